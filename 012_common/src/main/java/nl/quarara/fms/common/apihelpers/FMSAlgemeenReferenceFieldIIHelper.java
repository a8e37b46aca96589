/*
 * Works like the general master-data lookup, but on the call variant with a ten-position key. It
 * has no original-user input and no AS400 overloads, so each method takes its call object from the
 * default factory. getNextCollection fills a pick list of code/description pairs, and getCodeName
 * returns one description.
 */
package nl.quarara.fms.common.apihelpers;

import java.math.BigDecimal;
import java.util.ArrayList;

import nl.quarara.fms.common.api.RetrieveMasterDataWithAdministrationAndBookyearAndExtraKeyII;
import nl.quarara.fms.common.api.RetrieveMasterDataWithAdministrationAndBookyearAndExtraKeyIIFactory;
import nl.quarara.fms.common.beans.NumberNameBean;

public class FMSAlgemeenReferenceFieldIIHelper extends ReferenceFieldHelper {

	public static ArrayList getNextCollection(
			String afwijkendeAdministratie,
			String afwijkendBoekjaar,
			String gegevensSoort, 
			NumberNameBean key, 
			String filter,
			String filterField,
			boolean position,
			int max) throws Exception {
		RetrieveMasterDataWithAdministrationAndBookyearAndExtraKeyII api = RetrieveMasterDataWithAdministrationAndBookyearAndExtraKeyIIFactory.getInstance();
		// The inputs split as in the general helper. Position mode sends the start of the filter
		// as the key code with first-record mode "1". Otherwise the filter (up to 30 positions),
		// the filter field number and the optional key are sent.
		api.setAantalRecords(new BigDecimal(Integer.toString(max)));
		api.setAPIGegevenssoort(gegevensSoort);
		api.setAdministratie(afwijkendeAdministratie);
		api.setBoekjaar(afwijkendBoekjaar);
		if (position) {
			api.setEersteRecord("1");
			//Filter selectie op eerste 10 posities van filter
			api.setKEYCode10lang(substring(filter, 0, 10));
		} else {
			api.setFilter(substring(filter, 0, 30));
			api.setFilterRubrieknummer(filterField);
			if (key != null) {
				api.setKEYCode10lang(key.getNumber());
			}
		}
		ArrayList collection = new ArrayList();
		api.invoke();
		// Rows are read only when a non-blank ten-position key code comes back, and the row count
		// is the found-record count.
		if (api.getKEYCode10lang().trim().length() > 0) {
			for (int i=0; i < api.getAantalGevondenRecords().intValue(); i++) {
				collection.add(new NumberNameBean(api.getCode10lang(i), api.getCodeOmschrijving(i)));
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
		// A null or blank code gives "" without a call; this lookup asks for one record in
		// first-record mode "2".
		if (codeNumber == null || codeNumber.trim().length() == 0) {
			return "";
		} else {
			RetrieveMasterDataWithAdministrationAndBookyearAndExtraKeyII api = RetrieveMasterDataWithAdministrationAndBookyearAndExtraKeyIIFactory.getInstance();
			api.setAantalRecords(new BigDecimal(1));
			api.setAPIGegevenssoort(gegevensSoort);
			api.setEersteRecord("2");
			api.setAdministratie(afwijkendeAdministratie);
			api.setBoekjaar(afwijkendBoekjaar);
			api.setKEYCode10lang(codeNumber);
			api.invoke();
			// The description is returned only when the return code is blank and the found count
			// is non-zero; otherwise "" is returned.
			if (api.getReturnCode().trim().length() == 0 && !api.getAantalGevondenRecords().equals(new BigDecimal(0))) {
				return api.getCodeOmschrijving(0);
			} else {
				return "";
			}
		}
	}
}
