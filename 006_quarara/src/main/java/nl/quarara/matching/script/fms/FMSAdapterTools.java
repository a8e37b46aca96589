package nl.quarara.matching.script.fms;

import java.io.Serializable;

import nl.quarara.fms.japi.EKI1XFRAdapter;
import nl.quarara.fms.japi.FMS_Message_Adapter;
import nl.quarara.util.AS400Enhanced;

public class FMSAdapterTools implements Serializable {
	private static final long serialVersionUID = 4810420603665719134L;
	public static final String MINTEKEN = "-";
	private FMS_Message_Adapter fmsmessageadapter;
	private AS400Enhanced as400;

	public FMSAdapterTools(AS400Enhanced as400) {
		setAs400(as400);
	}

	/**
	 * Geeft omschrijving bij standaard FMS berichtcode terug
	 */
	public String getError(String sErrorcode) {
		String sErrormessage = sErrorcode;
		if (!sErrorcode.trim().equalsIgnoreCase("")) {
			sErrormessage = getMessage(sErrorcode);
			if ("".equals(sErrormessage)) {
				sErrormessage = "[" + sErrorcode + "]";
			}
		}
		return sErrormessage;
	}

	/**
	 * Voor het beantwoorden van de vraag of er sprake is van een FMS-fout
	 */
	public static boolean isError(String sErrormessage) {
		return !"".equals(sErrormessage.trim());
	}

	/**
	 * Decodeert een standaard FMS berichtcode
	 */
	public String getMessage(String sErrorcode) {
		if (fmsmessageadapter == null) {
			// FMS fout omzetten in leesbare melding.
			fmsmessageadapter = new FMS_Message_Adapter(getAs400());
		}
		fmsmessageadapter.setMessageId(sErrorcode.trim());
		fmsmessageadapter.execute();
		String message = fmsmessageadapter.getFirstLevelMessageText();
		if (message.trim().length() == 0)
			return sErrorcode;
		else
			return message;
	}

	/**
	 * @return Returns the as400.
	 */
	public AS400Enhanced getAs400() {
		return as400;
	}

	/**
	 * @param as400
	 *            The as400 to set.
	 */
	private void setAs400(AS400Enhanced as400) {
		this.as400 = as400;
	}

	/**
	 * Verwijdert de AS400 instantie en de bijbehorende message adapter.
	 */
	public void removeAs400() {
		as400 = null;
		fmsmessageadapter = null;
	}

	/**
	 * Bepaal de (lokale) datum-notatie van een machine
	 *
	 */
	protected String getDateFormat() throws Exception {
		boolean batcherror = false;
		EKI1XFRAdapter eki1xfradapter = new EKI1XFRAdapter(getAs400());
		String sDatumnotatie = "";
		try {
			eki1xfradapter.execute();
			batcherror = isError(getError(eki1xfradapter.getP0RTN())) || batcherror;
			sDatumnotatie = eki1xfradapter.getDatumNotatieAktueel();
		} catch (Exception e) {
			batcherror = true;
		} finally {
			if (batcherror) {
				throw new Exception(getError(eki1xfradapter.getP0RTN()));
			}
		}
		return sDatumnotatie;
	}
}
