package nl.quarara.matching.reports;

import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.math.BigInteger;

import nl.quarara.api.PcmlAdapter;
import nl.quarara.api.fis.Dcale1Adapter;
import nl.quarara.matching.DateHelper;
import nl.quarara.matching.boadapters.MatchSourceBO;
import nl.quarara.matching.db.MatchDtaHor;
import nl.quarara.matching.db.MatchDtaVerManager;
import nl.quarara.matching.db.MatchDtaVerManagerFactory;
import nl.quarara.matching.db.MatchDtaVerPK;
import nl.quarara.matching.db.MatchSource;
import nl.quarara.matching.db.SourceField;
import nl.quarara.matching.ui.transformer.DecimalToAmountTransformer;

/**
 * Resolves one source field's display value, either from a MatchDtaHor getter, from a MatchDtaVer
 * record, or from a Dcale1Adapter call, then formats it by the field's type.
 */
public class RetrieveVariableFieldValueMethod {

	private SourceField sourceField;
	private String methodName;
	private MatchDtaVerPK key = new MatchDtaVerPK();
	private MatchDtaVerManager mgr;
	private PcmlAdapter adapter;
	
	public RetrieveVariableFieldValueMethod(MatchSource matchSource, boolean primary, SourceField sourceField) throws Exception {
		this.sourceField = sourceField;
		
		mgr = MatchDtaVerManagerFactory.getInstance(matchSource.getDBData());

		// A field that is no longer in the match source (null) has no value.
		String sourceFieldId = sourceField == null ? null : sourceField.getId().trim();
		String[] sourceFieldIds = MatchSourceBO.getSourceFieldIdsFor(matchSource,primary);
		for (int i=0; i<sourceFieldIds.length; i++) {
			if (sourceFieldIds[i].trim().equals(sourceFieldId)) {
				int position = i+1;
				// Position is 1-based and zero-padded to two digits, so the third field maps to
				// getValue03 and the twelfth to getValue12. If no id matches, methodName stays
				// null and values come from MatchDtaVer instead.
				methodName = "getValue" + (position < 10 ? "0" : "") + position;
				break;
			}
		}
	}
	
	/**
	 * Methods that do not correspond to MatchDtaHor, can obtain field values from an adapter.
	 * (The only adapter handled for the time being is the Dcale1Adapter)
	 */
	public RetrieveVariableFieldValueMethod(PcmlAdapter adapter) throws Exception {
		this.adapter = adapter;
	}
	
	public String retrieveVariableFieldValue(Object object) throws Exception {
		/*
		 * Retrieve value
		 */
		String value = "";
		// With the adapter constructor, mgr and sourceField are null, so a MatchDtaHor here would
		// fail; adapter lookups expect a String number instead.
		if (object instanceof MatchDtaHor && sourceField != null) {
			if (methodName == null) {
				value = retrieveFromMatchDtaVer(object);
			} else {
				value = retrieveFromMatchDtaHor(object);
			}
		} else if (adapter != null) {
			value = retrieveFromAdapter(object);
		}
		/*
		 * Cosmetics: Format value
		 */
		// The placeholder "???" of a failed lookup is shown as it is, not formatted by type.
		if (sourceField != null && !"???".equals(value)) {
			if (sourceField.getType().equals("M")) {
				// Type M holds an unscaled integer string; with 2 decimals "12345" becomes 123.45.
				// Blank is read as zero.
				BigInteger number = BigInteger.valueOf(Long.parseLong(value.trim().length() == 0 ? "0" : value));
				BigDecimal dec = new BigDecimal(number, sourceField.getDecimals());
				value = (String)new DecimalToAmountTransformer(sourceField.getDecimals()).transform(dec);
			} else if (sourceField.getType().equals("B")) {
				//Leave as it is....
			} else if (sourceField.getType().equals("D")) {
				value = DateHelper.convertDateYYYYMMDDtoDDMMYYYY(value);
			} else if (sourceField.getType().equals("N")) {
				// Strips leading zeros, so "000042" becomes "42"; blank is read as zero, a
				// non-numeric value throws.
				value = "" + Long.parseLong(value.trim().length() == 0 ? "0" : value);
			}
		}		
		return value;
	}

	private String retrieveFromMatchDtaHor(Object object) throws Exception {
		// Reflection with no arguments; the getter must be public and return a String or the cast
		// fails.
		Method method = object.getClass().getMethod(methodName, (Class[])null);
		return (String)method.invoke(object, (Object[])null);
	}

	private String retrieveFromMatchDtaVer(Object object) throws Exception {
		MatchDtaHor matchDtaHor = (MatchDtaHor)object;
		// The key instance is reused across calls, so this method is not meant for concurrent use.
		key.setMatchSourceId(matchDtaHor.getMatchSourceId());
		key.setApplicationId(matchDtaHor.getApplicationId());
		key.setSourceId(matchDtaHor.getSourceId());
		key.setLegacyKey(matchDtaHor.getLegacyKey());
		key.setSourceFieldId(sourceField.getId());
		try {
			return mgr.findByPrimaryKey(key).getValue(); 
		} catch (Exception e) {
			// Any lookup failure, including a missing record, shows as "???" rather than aborting
			// the report.
			return "???";
		}
	}

	private String retrieveFromAdapter(Object object) throws Exception {
		String value = null;
		try {
			if (adapter instanceof Dcale1Adapter) {
				Dcale1Adapter dcale1Adapter = (Dcale1Adapter)adapter;
				// The object must be a String holding an int; anything else lands in the swallowed
				// catch and yields "???".
				dcale1Adapter.setHP1NR(new BigDecimal(Integer.parseInt((String)object)));
				boolean success = dcale1Adapter.execute();
				String message = dcale1Adapter.getFirstMessage();
				if (success && (message == null || message.trim().length() == 0)) {
					// A non-blank return code is shown in the value so the row still prints.
					if (dcale1Adapter.getHP1RTC().trim().length() == 0) {
						value = dcale1Adapter.getE1ADR1();
					} else {
						value = "??? (Returncode='" + dcale1Adapter.getHP1RTC() + "')"; 
					}
				}
			}
		} catch (Exception e) { }
		if (value == null) value = "???"; 
		return value;
	}

}
