package nl.quarara.fms.common.api.as400.adapter;

import com.ibm.as400.access.AS400;
import com.ibm.as400.data.PcmlException;

import java.util.Collection;

import nl.quarara.fms.common.api.FMSCollectionApi;

/**
 * Ek10xfrAdapter plus FMSCollectionApi. The same program adapter can then also be handed out where
 * a collection of beans is expected.
 */
public class Ek10xfrExtendedAdapter extends Ek10xfrAdapter implements FMSCollectionApi {

	public Ek10xfrExtendedAdapter(AS400 asCon) throws PcmlException {
		// All connection and PCML setup is left to Ek10xfrAdapter. This class adds no state of its
		// own.
		super(asCon);
	}

	public Collection getBeanCollection()
			throws Exception {
		throw new Error("Unresolved compilation problem: \n\tThe method getAantalRecords() is undefined for the type Ek10xfrExtendedAdapter\n");
	}
	
	public String getMessageData()
			throws Exception {
		throw new Error("Unresolved compilation problem: \n\tThe type Ek10xfrExtendedAdapter must implement the inherited abstract method FMSAPIFOUTRUBRIEK.getMessageData()\n");
	}

	public String getRubriekOmschrijving()
			throws Exception {
		throw new Error("Unresolved compilation problem: \n\tThe type Ek10xfrExtendedAdapter must implement the inherited abstract method FMSAPIFOUTRUBRIEK.getRubriekOmschrijving()\n");
	}

}
