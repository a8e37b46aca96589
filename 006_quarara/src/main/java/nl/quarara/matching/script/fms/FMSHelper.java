/*
 * Calls the FMS programs on an IBM i host, each through an adapter built on the connection that
 * the LoginHelper holds. login signs on and checks the host release, and logout signs off and
 * reclaims resources. The lookups turn a dimension index into a data-type code with getDataType,
 * then run EKBYX adapters that page through code/description pairs or fetch a single pair.
 * formatId and unFormatId convert ids between their host-formatted form and their entered form.
 * The message field keeps the result of the last login and is read through getMessage.
 */
package nl.quarara.matching.script.fms;

import com.ibm.as400.access.CommandCall;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

import nl.quarara.api.fms.EkbyxfrAdapter;
import nl.quarara.esp.language.LanguageHelper;
import nl.quarara.fms.japi.EKO9XFRAdapter;
import nl.quarara.fms.japi.EKQFXFRAdapter;
import nl.quarara.fms.japi.EKYPXFRAdapter;
import nl.quarara.fms.japi.EKYSXFRAdapter;
import nl.quarara.fms.japi.FMSOAINIT_Adapter;
import nl.quarara.jeelog.Log;
import nl.quarara.matching.LoginHelper;
import nl.quarara.matching.db.MatchSource;
import nl.quarara.matching.fms.api.Ekqlxfr;
import nl.quarara.matching.language.TokenList;
import nl.quarara.util.AS400Enhanced;
import nl.quarara.util.NameValuePair;

// Designspec 7. FMS interfacing
// 7.1 Interface library (klasse FMSHelper)
// is aan te spreken door (1) het matchscript van de bron (2) als ReferenceField.
// Deze laatste toepassing (2) impliceert dat deze 'library' ook als RMI-object
// moet kunnen opereren teneinde methodes aan te kunnen bieden die door de
// client (ReferenceField) bij de server (FMSHelper) worden opgevraagd.
@SuppressWarnings("deprecation")
public class FMSHelper implements Serializable
{
	private static final long serialVersionUID = 6069867031220866032L;

	/**
	 * Set by login: the trimmed-blank sign-on answer on success, the translated error from
	 * investigate, or the version warning.
	 */
	private String message = null;
	private LoginHelper loginHelper;
	/**
	 * Lowest accepted host release. It is compared with String.compareTo, so the order is
	 * character by character, not numeric.
	 */
	private static final String VERSION = "R08M01011";
	public static final String ADMIN_ID = "adminId";

	// 7.1.1 Omzetcodes Financial Accounting. Stamkodes (lookup FMS)
	// 7.1.1.1 Codes lookup FMS
	//keys FMS 
	private static final String DATATYPE_AD ="AD";
	private static final String DATATYPE_DB ="DB";
	private static final String DATATYPE_RK ="RK";
	private static final String DATATYPE_KP ="KP";
	private static final String DATATYPE_KD ="KD";
	private static final String DATATYPE_AK ="AK";
	private static final String DATATYPE_PR ="PR";
	private static final String DATATYPE_DEB ="D";
	private static final String DATATYPE_CRED ="C";
	private static final String DATATYPE_REL ="R";
	
	/**
	 * Leaves loginHelper null, so every method that reaches getAS400 needs the other constructor.
	 */
	public FMSHelper()
	{
	}
	
	public FMSHelper(LoginHelper loginHelper)
	{
		this.loginHelper = loginHelper;
	}

	private AS400Enhanced getAS400()
	{
		return loginHelper.getAs400();
	}

	// 7.1.2 Operatie 'Aanmelden'
	// (FMSOAINIT) Gebruik deze methodes nooit in een sessie
	public String login(String operationArea, String administration, String bookYear) throws Exception
	{
		// Null arguments are sent to the sign-on program as empty strings.
		if (operationArea == null)
			operationArea = "";
		if (administration == null)
			administration = "";
		if (bookYear == null)
			bookYear = "";

		FMSOAINIT_Adapter initAdapter = new FMSOAINIT_Adapter(getAS400());
		message = initAdapter.aanmelden(operationArea, administration, bookYear);

		// A non-blank answer from sign-on is an error code. It is translated and returned at once,
		// and the version check is skipped.
		if (!"".equals(message.trim()))
		{
			message = investigate(message);
			return message;
		}
		// RTV reads the settings record of the current user. Its version indicator then selects
		// the version record read by EKYPX.
		EKYSXFRAdapter rtvAdapter = new EKYSXFRAdapter(getAS400());
		rtvAdapter.setAPIRtvAddChg("RTV");
		rtvAdapter.setGebruikerAsRestrictor(loginHelper.getUser());
		rtvAdapter.execute();

		EKYPXFRAdapter versieAdapter = new EKYPXFRAdapter(getAS400());
		versieAdapter.setVersieIndicatieAsRestrictor(rtvAdapter.getVersieIndicatie());
		versieAdapter.execute();
		// The comparison is lexicographic. A release such as "R08M01010" sorts before VERSION and
		// replaces the message with the warning, while any release starting "R09" passes.
		if (versieAdapter.getVersieReleasenummer().compareTo(VERSION) < 0)
		{
			message = LanguageHelper.getString("version_must_be_at_least") + ": " + VERSION;
		}

		return message;
	}

	/**
	 * Codes that investigate can use as their own language key. Each is seven characters and they
	 * are all distinct, so at most one can prefix a return code.
	 */
	private static final String[] CODES =
	{
		"FMS0141",
		"FMS0196",
		// Te verwachten codes
		"FMS0210",
		"FMS0178"
	};

	// 7.1.3 Conversie van returncodes aanmelden naar nederlands
	// Investigate message code (first 7 by FMS). See 7.1.3.1 for messages
	public String investigate(String returnCode)
	{
		// A blank or empty return code gives an empty message and no lookup.
		String message = "";

		if (returnCode.trim().length() == 0)
			return message;
		message = "FMSMessage";
		// Codes not in CODES fall back to the generic key "FMSMessage".
		for (int i = 0; i < CODES.length; i++)
			if (returnCode.startsWith(CODES[i]))
				message = CODES[i];

		TokenList tl = new TokenList();
		tl.addNonTranslatable(returnCode);
		// For example, "FMS0210 xyz" gives the translated text for key FMS0210 followed by "
		// (FMS0210 xyz)".
		message = LanguageHelper.getString(message) + " (" + returnCode + ")";
		return message;
	}

	public String getMessage()
	{
		return message;
	}

	// 7.1.4 Operatie 'Afmelden'
	public void logout(String operationArea, String administration, String bookYear)
	{
		// As in login, null arguments become empty strings.
		if (operationArea == null)
			operationArea = "";
		if (administration == null)
			administration = "";
		if (bookYear == null)
			bookYear = "";

		FMSOAINIT_Adapter initAdapter = new FMSOAINIT_Adapter(getAS400());
		initAdapter.afmelden(operationArea, administration, bookYear);

		// Reclaim resources of the called programs
		try
		{
			// Reclaims resources at the caller level. A failure here is only logged, so logout
			// completes even when the command fails.
			new CommandCall(getAS400()).run("RCLRSC LVL(*CALLER) OPTION(*NORMAL)");
		} catch (Exception e)
		{
			Log.error(e);
		}
	}

	public String getAdministrationDescription(String adminId) throws Exception
	{
		// Passes index -2 to the single-record lookup, the same index that getAdministrations
		// uses. An unknown id gives "".
		return getDescription(adminId, -2);
	}

	// 7.1.5 Opmaak operatie ‘Opmaak’ (EKO9X) 
	public String formatId(String id, int index) throws Exception
	{
		// Null or blank ids come back unchanged, with no host call.
		if (id == null || id.trim().length() == 0)
			return id;
		String stamkode = "";
		// Picks the master code for the EKO9X call. An index with no case here, such as
		// ADMINISTRATION, leaves the code empty.
		switch (index)
		{
			case FMSDimensionEnum.MAINACCOUNT :
				stamkode = DATATYPE_RK;
				break;
			case FMSDimensionEnum.DAYBOOK :
				stamkode = DATATYPE_DB;
				break;
			case FMSDimensionEnum.COSTCENTRE :
				stamkode = DATATYPE_KP;
				break;
			case FMSDimensionEnum.COSTUNIT :
				stamkode = DATATYPE_KD;
				break;
			case FMSDimensionEnum.ACTIVITY :
				stamkode = DATATYPE_AK;
				break;
			case FMSDimensionEnum.ACHIEVEMENT :
				stamkode = DATATYPE_PR;
				break;
			// Index 10 uses "D" here, as getDataType does for the same index.
			case FMSDimensionEnum.DEBTOR :
				stamkode = DATATYPE_DEB;
				break;
			case FMSDimensionEnum.CREDITOR :
				stamkode = DATATYPE_CRED;
				break;
			case FMSDimensionEnum.RELATION :
				stamkode = DATATYPE_REL;
				break;
		}
		// end switch

		EKO9XFRAdapter adapterOpmaak = new EKO9XFRAdapter(getAS400());
		// EKO9X formats the input id for that master code, and the formatted output is returned.
		adapterOpmaak.setStamkodeAsRestrictor(stamkode);
		adapterOpmaak.setUPDimensieInvoer(id);
		adapterOpmaak.execute();
		return adapterOpmaak.getUPDimensieUitvoer();
	}

	public int getIndex(String stamkode) throws Exception
	{
		// Maps part of the type codes back to indexes: "C" gives 11, "D" gives 10, "R" gives 12,
		// and any other code gives 999. A null code throws NullPointerException.
		int index = 999;
		if (stamkode.equals("C"))
			index = 11;
		else if (stamkode.equals("D"))
			index = 10;
		else if (stamkode.equals("R"))
			index = 12;
		return index;
	}
	
	// 7.1.6 Ontopmaken operatie ‘Ontopmaak’ (EKZ0X)
	public String unFormatId(String id, int index)
	{
		// Null or blank ids are returned as they are.
		if (id == null || id.trim().length() == 0)
			return id;

		try
		{
			// For numeric dimensions, leading zeros are dropped through parseInt, so " 00042 "
			// becomes "42". Any exception is swallowed and the trimmed id is returned: a failing
			// host call, text that is not numeric, or a value beyond int range.
			String[] dimensionAttributes = getDimensionAttributes(index);
			if (dimensionAttributes[0].equals("N"))
				return "" + Integer.parseInt(id.trim());

		} catch (Exception e)
		{
			// do nothing
		}

		return id.trim();
	}

	private boolean getBoolean(String value)
	{
		// Only "J", "O", "Y" or "1" count as true. Anything else, null included, is false.
		return "J".equals(value) || "O".equals(value) || "Y".equals(value) || "1".equals(value);
	}

	// 7.1.7 Operatie ‘Stambestanden bevragen’ (EKQ6X)
	public String[] getDimensionAttributes(int index) throws Exception
	{
		String[] result = null;
		EKQFXFRAdapter stamKodeAdapter = new EKQFXFRAdapter(getAS400());
		// Looks up the master code of the dimension. getDataType gives null for an index it does
		// not know.
		stamKodeAdapter.setStamkodeAsRestrictor(getDataType(index));
		stamKodeAdapter.execute();

		String type = "A";
		if (getBoolean(stamKodeAdapter.getStamkodeNumeriek()))
			type = "N";

		// Two elements: "N" or "A", then the length as a decimal string, for example {"N", "8"}.
		result = new String[]
		{
			type, "" + stamKodeAdapter.getStamkodeLengte().intValue(),
		};
		return result;
	}

	// 7.1.8 Operatie ophalen bestandsgegevens meerdere transacties (EKBYX)
	public Collection getNextCollection(Object previousObject, int max, String filter, String filterField, boolean position, int index) throws Exception
	{
		// max sets both the initial list capacity and the requested row count (P1SMNB).
		ArrayList result = new ArrayList(max);

		EkbyxfrAdapter ekbyxfrAdapter = createAdapter(index);
		ekbyxfrAdapter.setP1SMNB(new BigDecimal(max));
		// P1MHTT "1" asks for a first page. A blank value continues after the key in P1FZCI.
		if (previousObject == null)
			ekbyxfrAdapter.setP1MHTT("1");
		else
			ekbyxfrAdapter.setP1MHTT("");

		// Met een blank veld haal je geen records op
		if ("".equals(filter)) 
			filter = " ";
		
		NameValuePair pair;
		// Description search: it continues from the previous pair's name, or starts from a blank
		// key, and always sends the upper-cased filter with mode "2".
		if ("description".equals(filterField))
		{
			if (previousObject != null)
			{
				pair = (NameValuePair) previousObject;
				ekbyxfrAdapter.setP1FZCI(pair.getName());
			} else
			{
				ekbyxfrAdapter.setP1FZCI("");
			}
			ekbyxfrAdapter.setP1C3NZ(filter.toUpperCase());
			ekbyxfrAdapter.setP1MGTT("2");
		} else
		{
			// Key search: a continuation only sets the previous name as start key and keeps the
			// other fields as createAdapter left them. A first page starts at the upper-cased
			// filter, with mode "1" when position is true and blank otherwise.
			if (previousObject != null)
			{
				pair = (NameValuePair) previousObject;
				ekbyxfrAdapter.setP1FZCI(pair.getName());
			} else
			{
				ekbyxfrAdapter.setP1FZCI(filter.toUpperCase());
				ekbyxfrAdapter.setP1C3NZ("");
				if (position)
					ekbyxfrAdapter.setP1MGTT("1");
				else
					ekbyxfrAdapter.setP1MGTT("");
			}
		}
		if (ekbyxfrAdapter.execute())
		{
			// P1V3NO is the number of rows returned. Each row becomes a pair of code (FYCI) and
			// description (AZTM).
			int maxElem = ekbyxfrAdapter.getP1V3NO().intValue();
			for (int i = 0; i < maxElem; i++)
				result.add(new NameValuePair(ekbyxfrAdapter.getP2PARMW2FYCI(i), ekbyxfrAdapter.getP2PARMW2AZTM(i)));
			return result;
		} else
		{
			// A failed execute is raised as an Exception carrying the first host message.
			throw new Exception(ekbyxfrAdapter.getFirstMessage());
		}
	}

	// 7.1.9 Operatie ophalen bestandsgegevens enkele transactie (EKBYX)
	public NameValuePair getNameValuePair(String id, int index) throws Exception
	{
		EkbyxfrAdapter ekbyxfrAdapter = createAdapter(index);
		// Single-record read: the id is the key, mode "1", P1MHTT "2" and a row count of 1.
		ekbyxfrAdapter.setP1FZCI(id);
		ekbyxfrAdapter.setP1C3NZ("");
		ekbyxfrAdapter.setP1MGTT("1");
		ekbyxfrAdapter.setP1MHTT("2");
		ekbyxfrAdapter.setP1SMNB(new BigDecimal(1));

		NameValuePair pair;
		if (ekbyxfrAdapter.execute())
		{
			// No row returned means the key is unknown, and null is returned. getDescription turns
			// this into "".
			if (ekbyxfrAdapter.getP1V3NO().intValue() == 0)
			{
				return null;
			} else
			{

				pair = new NameValuePair(ekbyxfrAdapter.getP2PARMW2FYCI(0), ekbyxfrAdapter.getP2PARMW2AZTM(0));
				return pair;
			}
		} else
		{
			throw new Exception(ekbyxfrAdapter.getFirstMessage());
		}
	}

	public String getDescription(String id, int index) throws Exception
	{
		// Host failures propagate as exceptions. Only a missing record maps to the empty string.
		NameValuePair pair = getNameValuePair(id, index);
		if (pair == null)
		{
			return "";
		} else
		{
			return pair.getValue();
		}
	}

	private EkbyxfrAdapter createAdapter(int index) throws Exception
	{
		// Shared setup: the data type from the index, a blank start key, a page size of 100 and a
		// count of 0. Callers override what they need.
		EkbyxfrAdapter ekbyxfrAdapter = new EkbyxfrAdapter(getAS400());
		ekbyxfrAdapter.setP1O2TT(getDataType(index));
		ekbyxfrAdapter.setP1FZCI("");
		ekbyxfrAdapter.setP1SMNB(new BigDecimal(100));
		ekbyxfrAdapter.setP1V3NO(new BigDecimal(0));
		return ekbyxfrAdapter;
	}

	private String getDataType(int index)
	{
		// An index without a case returns null as the data type.
		String dataType = null;
		switch (index)
		{
			case FMSDimensionEnum.MAINACCOUNT :
				dataType = DATATYPE_RK;
				break;
			case FMSDimensionEnum.ADMINISTRATION :
				dataType = DATATYPE_AD;
				break;
			case FMSDimensionEnum.DAYBOOK :
				dataType = DATATYPE_DB;
				break;
			case FMSDimensionEnum.COSTCENTRE :
				dataType = DATATYPE_KP;
				break;
			case FMSDimensionEnum.COSTUNIT :
				dataType = DATATYPE_KD;
				break;
			case FMSDimensionEnum.ACTIVITY :
				dataType = DATATYPE_AK;
				break;
			case FMSDimensionEnum.ACHIEVEMENT :
				dataType = DATATYPE_PR;
				break;
			case FMSDimensionEnum.DEBTOR :
				dataType = DATATYPE_DEB;
				break;
			case FMSDimensionEnum.CREDITOR :
				dataType = DATATYPE_CRED;
				break;
			case FMSDimensionEnum.RELATION :
				dataType = DATATYPE_REL;
		}
		// end switch
		return dataType;
	}

	/**
	 * The first call requests a first page. Each following call continues from the last name of
	 * the previous batch until a batch returns zero rows.
	 */
	public Set getAdministrations() throws Exception
	{
		// Kept in a HashSet, so a name that comes back in two batches is stored once.
		Set result = new HashSet();
		String name = null;
		EkbyxfrAdapter ekbyxfrAdapter = createAdapter(-2);
		ekbyxfrAdapter.setP1MHTT("1");
		ekbyxfrAdapter.execute();
		while (ekbyxfrAdapter.getP1V3NO().intValue() > 0)
		{
			for (int i = 0; i < ekbyxfrAdapter.getP1V3NO().intValue(); i++)
			{
				name = ekbyxfrAdapter.getP2PARMW2FYCI(i);
				result.add(name);
			}
			ekbyxfrAdapter.setP1MHTT("");
			ekbyxfrAdapter.setP1FZCI(name);
			ekbyxfrAdapter.execute();
		}

		return result;
	}
	
	public String getDataBibliotheek(MatchSource matchSource)
	throws Exception
	{
		// The data library name comes from Ekqlxfr, built on the match source.
		Ekqlxfr api = new Ekqlxfr(matchSource);			
		return api.getDataLib();
	
	}
	
	public boolean isFMS(MatchSource matchSource)
	throws Exception
	{
		boolean isFMS = false;
		// Only the part of the fetch method before the first "/" is tested. "2/..." or "4/..." is
		// FMS, while "3/..." or "12" is not.
		String[] parm = matchSource.getFetchMethod().split("/");
		if (parm[0].equals("2") || parm[0].equals("4"))
		{
			isFMS = true;
		}
		return isFMS;
	}
}
