/*
 * Adds the FMSCollectionApi interface to the Ek10xfrAdapter program binding, so one object serves
 * both roles. The constructor only forwards the AS400 connection to the parent.
 */
package nl.quarara.fms.common.api.as400.adapter;

import com.ibm.as400.access.AS400;
import com.ibm.as400.data.PcmlException;

import java.util.Collection;

import nl.quarara.fms.common.api.FMSCollectionApi;

public class Ek10xfrExtendedAdapter extends Ek10xfrAdapter implements FMSCollectionApi {

	/**
	 * Does no setup of its own, so any PcmlException comes from the Ek10xfrAdapter constructor.
	 */
	public Ek10xfrExtendedAdapter(AS400 asCon) throws PcmlException {
		super(asCon);
	}
	
	public Collection getBeanCollection() throws Exception {
		throw new Error("Unresolved compilation problem: \n\tThe method getAantalRecords() is undefined for the type Ek10xfrExtendedAdapter\n");
	}
	public String getMessageData() throws Exception {
		throw new Error("Unresolved compilation problem: \n\tThe type Ek10xfrExtendedAdapter must implement the inherited abstract method FMSAPIFOUTRUBRIEK.getMessageData()\n");
	}
	public String getRubriekOmschrijving() throws Exception {
		throw new Error("Unresolved compilation problem: \n\tThe type Ek10xfrExtendedAdapter must implement the inherited abstract method FMSAPIFOUTRUBRIEK.getRubriekOmschrijving()\n");
	}
}
