/*
 * Looks up master-data codes and their descriptions through a remote program call object. It
 * returns either a page of code/description pairs for a pick list or the single description for
 * one code. Each public method comes in three overloads: one takes the call object from the
 * default factory, one builds it on a given AS400 connection, and both hand it to the overload
 * that takes the call object itself. That last overload sets every input, calls invoke() and only
 * then reads the outputs.
 */
package nl.quarara.fms.common.apihelpers;

import com.ibm.as400.access.AS400;

import java.math.BigDecimal;
import java.util.ArrayList;

import nl.quarara.fms.common.api.RetrieveMasterDataWithAdministrationAndBookyearAndExtraKey;
import nl.quarara.fms.common.api.RetrieveMasterDataWithAdministrationAndBookyearAndExtraKeyFactory;
import nl.quarara.fms.common.beans.NumberNameBean;

public class FMSAlgemeenReferenceFieldHelper extends ReferenceFieldHelper {

	/**
	 * Takes the call object from the default factory and delegates; the overload that takes the
	 * call object explains the parameters.
	 */
	public static ArrayList getNextCollection(
			String orgineleGebruiker,
			String afwijkendeAdministratie,
			String afwijkendBoekjaar,
			String gegevensSoort, 
			NumberNameBean key, 
			String filter,
			String filterField,
			boolean position,
			int max) throws Exception {
		RetrieveMasterDataWithAdministrationAndBookyearAndExtraKey api = RetrieveMasterDataWithAdministrationAndBookyearAndExtraKeyFactory.getInstance();
		return getNextCollection(api, orgineleGebruiker, afwijkendeAdministratie , afwijkendBoekjaar, gegevensSoort, key, filter, filterField, position, max);
	}
	
	/**
	 * Same as the overload above, but the call object is built on the given AS400 connection.
	 */
	public static ArrayList getNextCollection(
			AS400 as400, 
			String orgineleGebruiker,
			String afwijkendeAdministratie,
			String afwijkendBoekjaar,
			String gegevensSoort, 
			NumberNameBean key, 
			String filter,
			String filterField,
			boolean position, 
			int max) throws Exception {
		RetrieveMasterDataWithAdministrationAndBookyearAndExtraKey api = RetrieveMasterDataWithAdministrationAndBookyearAndExtraKeyFactory.getInstance(as400);
		return getNextCollection(api, orgineleGebruiker, afwijkendeAdministratie , afwijkendBoekjaar, gegevensSoort, key, filter, filterField, position, max);
	}

	public static ArrayList getNextCollection(
			RetrieveMasterDataWithAdministrationAndBookyearAndExtraKey api,
			String orgineleGebruiker, 
			String afwijkendeAdministratie,
			String afwijkendBoekjaar,
			String gegevensSoort, 
			NumberNameBean key, 
			String filter,
			String filterField, 
			boolean position, 
			int max) throws Exception {
		// max becomes the number of records asked for and is passed through its decimal string, so
		// 25 becomes BigDecimal 25.
		api.setAantalRecords(new BigDecimal(Integer.toString(max)));
		api.setAPIGegevenssoort(gegevensSoort);
		api.setOrgineleGebruiker(orgineleGebruiker);
		api.setAdministratie(afwijkendeAdministratie);
		api.setBoekjaar(afwijkendBoekjaar);
		// In position mode the start of the filter is sent as the key code with first-record mode
		// "1", and filterField and key are not used. Otherwise the filter text, cut to 30
		// positions, is sent with the field number filterField, and key's number is sent as the
		// key code when a key is given.
		if (position) {
			api.setEersteRecord("1");
			//Filter selectie op eerste 9 posities van filter
			api.setKEYCode(substring(filter, 0, 9));
		} else {
			api.setFilter(substring(filter, 0, 30));
			api.setFilterRubrieknummer(filterField);
			if (key != null) {
				api.setKEYCode(key.getNumber());
			}
		}
		ArrayList collection = new ArrayList();
		api.invoke();
		// Rows are read only when the call returns a non-blank key code; otherwise the empty list
		// is returned. Each found record i gives a bean of code i and its description, up to the
		// returned found count rather than max.
		if (api.getKEYCode().trim().length() > 0) {
			for (int i=0; i < api.getAantalGevondenRecords().intValue(); i++) {
				collection.add(new NumberNameBean(api.getCode(i), api.getCodeOmschrijving(i)));
			}
			return collection;
		} else {
			return collection;
		}
	}
	
	/**
	 * Single-description lookup using the call object from the default factory.
	 */
	public static String getCodeName(			
			String orgineleGebruiker,
			String afwijkendeAdministratie,
			String afwijkendBoekjaar,
			String gegevensSoort, 
			String codeNumber,
			boolean readOnly) throws Exception {
		RetrieveMasterDataWithAdministrationAndBookyearAndExtraKey api = RetrieveMasterDataWithAdministrationAndBookyearAndExtraKeyFactory.getInstance();
		return getCodeName(orgineleGebruiker, api, afwijkendeAdministratie, afwijkendBoekjaar, gegevensSoort, codeNumber, readOnly);
	}
	
	/**
	 * Single-description lookup on the given AS400 connection; this overload and the one above
	 * take orgineleGebruiker before the connection or call object.
	 */
	public static String getCodeName(			
			String orgineleGebruiker,
			AS400 as400,
			String afwijkendeAdministratie,
			String afwijkendBoekjaar,
			String gegevensSoort, 
			String codeNumber,
			boolean readOnly) throws Exception {
		RetrieveMasterDataWithAdministrationAndBookyearAndExtraKey api = RetrieveMasterDataWithAdministrationAndBookyearAndExtraKeyFactory.getInstance(as400);
		return getCodeName(orgineleGebruiker, api, afwijkendeAdministratie, afwijkendBoekjaar, gegevensSoort, codeNumber, readOnly);
	}
	
	public static String getCodeName(	
			String orgineleGebruiker,
			RetrieveMasterDataWithAdministrationAndBookyearAndExtraKey api,
			String afwijkendeAdministratie,
			String afwijkendBoekjaar,
			String gegevensSoort, 
			String codeNumber,
			boolean readOnly) throws Exception {
		// A null or blank code returns "" without calling the program.
		if (codeNumber == null || codeNumber.trim().length() == 0) {
			return "";
		} else {
			api.setAantalRecords(new BigDecimal(1));
			api.setAPIGegevenssoort(gegevensSoort);
			// readOnly selects first-record mode "3", otherwise "4"; in both cases only one record
			// is asked for.
			if (readOnly) {
				api.setEersteRecord("3");
			} else {
				api.setEersteRecord("4");
			}
			api.setAdministratie(afwijkendeAdministratie);
			api.setBoekjaar(afwijkendBoekjaar);
			api.setKEYCode(codeNumber);
			api.setOrgineleGebruiker(orgineleGebruiker);
			api.invoke();
			// The description is returned only when the return code is blank and at least one
			// record came back; a non-blank return code or zero records gives "".
			if (api.getReturnCode().trim().length() == 0 && !api.getAantalGevondenRecords().equals(new BigDecimal(0))) {
				return api.getCodeOmschrijving(0);
			} else {
				return "";
			}
		}
	}
}
