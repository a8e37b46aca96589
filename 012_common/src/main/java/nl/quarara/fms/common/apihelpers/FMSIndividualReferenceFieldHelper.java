/*
 * Looks up individual master-data records through the call variant with a 130-position key. It
 * returns either a list of key/value pairs or the value of one key. Overloads without a connection
 * take theirs from FMSConnectionHelper.getAS400Connection() and pass it to the overload that takes
 * an AS400. That overload creates the call object, sets the inputs, invokes it and reads the
 * results. Unlike the code lookups, each pair holds the record key and its record value rather
 * than a code description.
 */
package nl.quarara.fms.common.apihelpers;

import com.ibm.as400.access.AS400;

import java.math.BigDecimal;
import java.util.ArrayList;

import nl.quarara.fms.common.api.FMSConnectionHelper;
import nl.quarara.fms.common.api.RetrieveMasterDataWithAdministrationAndBookyearAndExtraKeyIII;
import nl.quarara.fms.common.api.RetrieveMasterDataWithAdministrationAndBookyearAndExtraKeyIIIFactory;
import nl.quarara.fms.common.beans.NumberNameBean;

public class FMSIndividualReferenceFieldHelper extends ReferenceFieldHelper {

	public static ArrayList getNextCollection(
			String orgineleGebruiker,
			String afwijkendeAdministratie,
			String afwijkendBoekjaar,
			String gegevensSoort, 
			NumberNameBean key, 
			String filter,
			String filterField,
			boolean position,
			int max
	) throws Exception {
		// Delegates using the connection from FMSConnectionHelper.
		return getNextCollection(FMSConnectionHelper.getAS400Connection(), orgineleGebruiker, afwijkendeAdministratie , afwijkendBoekjaar, gegevensSoort, key, filter, filterField, position, max);
	}
	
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
			int max
	) throws Exception {
		RetrieveMasterDataWithAdministrationAndBookyearAndExtraKeyIII api = RetrieveMasterDataWithAdministrationAndBookyearAndExtraKeyIIIFactory.getInstance(as400);
		api.setAantalRecords(new BigDecimal(Integer.toString(max)));
		api.setAPIGegevenssoort(gegevensSoort);
		api.setOrgineleGebruiker(orgineleGebruiker);
		api.setAdministratie(afwijkendeAdministratie);
		api.setBoekjaar(afwijkendBoekjaar);
		// In position mode up to 30 positions of the filter are sent as the 130-position key with
		// first-record mode "1". Otherwise the same 30-position filter text, the filter field
		// number and the optional key number are sent.
		if (position) {
			api.setEersteRecord("1");
			api.setKEYCode130lang(substring(filter, 0, 30));
		} else {
			api.setFilter(substring(filter, 0, 30));
			api.setFilterRubrieknummer(filterField);
			if (key != null) {
				api.setKEYCode130lang(key.getNumber());
			}
		}
		ArrayList collection = new ArrayList();
		api.invoke();
		// Pairs are read only when a non-blank key comes back; each found record i gives its key
		// and its record value.
		if (api.getKEYCode130lang().trim().length() > 0) {
			for (int i=0; i < api.getAantalGevondenRecords().intValue(); i++) {
				collection.add(new NumberNameBean(api.getCodeKey130lang(i), api.getRecordWaarde130lang(i)));
			}
			return collection;
		} else {
			return collection;
		}
	}
	
	public static String getCodeName(			
			String afwijkendeAdministratie,
			String afwijkendBoekjaar,
			String gegevensSoort, 
			String codeNumber) throws Exception {
		return getCodeName(FMSConnectionHelper.getAS400Connection(), afwijkendeAdministratie , afwijkendBoekjaar, gegevensSoort, codeNumber);
	}
	
	public static String getCodeName(
			AS400 as400,
			String afwijkendeAdministratie,
			String afwijkendBoekjaar,
			String gegevensSoort, 
			String codeNumber) throws Exception {
		// A null or blank key returns "" without a call; otherwise one record is asked for in
		// first-record mode "3".
		if (codeNumber == null || codeNumber.trim().length() == 0) {
			return "";
		} else {
			RetrieveMasterDataWithAdministrationAndBookyearAndExtraKeyIII api = RetrieveMasterDataWithAdministrationAndBookyearAndExtraKeyIIIFactory.getInstance(as400);
			api.setAantalRecords(new BigDecimal(1));
			api.setAPIGegevenssoort(gegevensSoort);
			api.setEersteRecord("3");
			api.setAdministratie(afwijkendeAdministratie);
			api.setBoekjaar(afwijkendBoekjaar);
			api.setKEYCode130lang(codeNumber);
			api.invoke();
			// Returns the record value of the first record when the return code is blank and
			// something was found, and "" otherwise.
			if (api.getReturnCode().trim().length() == 0 && !api.getAantalGevondenRecords().equals(new BigDecimal(0))) {
				return api.getRecordWaarde130lang(0);
			} else {
				return "";
			}
		}
	}
}
