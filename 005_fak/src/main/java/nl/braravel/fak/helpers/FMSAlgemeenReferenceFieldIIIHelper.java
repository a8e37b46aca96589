/*
 * Looks up master data for reference fields through two API wrappers: getNextCollection fetches a
 * page of code pairs and getCodeName fetches the description of one code. Each has three
 * overloads. One gets the API from its factory's default instance, one gets it bound to a given
 * AS400 connection, and one takes a ready-made API object. The first two delegate to the third,
 * which sets the request fields, calls invoke and then reads the result getters. The API object
 * holds its state from the setters through invoke to the getters, so every setter must run before
 * invoke.
 */
package nl.braravel.fak.helpers;

import com.ibm.as400.access.AS400;

import java.math.BigDecimal;
import java.util.ArrayList;

import nl.quarara.fms.common.api.RetrieveMasterDataWithAdministrationAndBookyearAndExtraKey;
import nl.quarara.fms.common.api.RetrieveMasterDataWithAdministrationAndBookyearAndExtraKeyFactory;
import nl.quarara.fms.common.api.RetrieveMasterDataWithAdministrationAndBookyearAndExtraKeyIII;
import nl.quarara.fms.common.api.RetrieveMasterDataWithAdministrationAndBookyearAndExtraKeyIIIFactory;
import nl.quarara.fms.common.beans.NumberNameBean;

public class FMSAlgemeenReferenceFieldIIIHelper extends ReferenceFieldHelper {

    public FMSAlgemeenReferenceFieldIIIHelper() {
        super();
    }

    /**
     * Uses the factory's default API instance and passes every argument unchanged to the
     * API-taking overload.
     */
    public static ArrayList getNextCollection(String orgineleGebruiker, String afwijkendeAdministratie,
                                              String afwijkendBoekjaar, String gegevensSoort, NumberNameBean key, String filter, String filterField, boolean position, int max) throws Exception {

        RetrieveMasterDataWithAdministrationAndBookyearAndExtraKeyIII api = RetrieveMasterDataWithAdministrationAndBookyearAndExtraKeyIIIFactory.getInstance();
        return getNextCollection(api ,orgineleGebruiker,afwijkendeAdministratie,afwijkendBoekjaar,gegevensSoort,key,filter,filterField,position,max);

    }

    /**
     * Same as the overload above, except that the API instance is bound to the given AS400
     * connection.
     */
    public static ArrayList getNextCollection(AS400 as400, String orgineleGebruiker, String afwijkendeAdministratie,
                                              String afwijkendBoekjaar, String gegevensSoort, NumberNameBean key, String filter, String filterField, boolean position, int max) throws Exception {

        RetrieveMasterDataWithAdministrationAndBookyearAndExtraKeyIII api = RetrieveMasterDataWithAdministrationAndBookyearAndExtraKeyIIIFactory.getInstance(as400);
        return getNextCollection(api ,orgineleGebruiker,afwijkendeAdministratie,afwijkendBoekjaar,gegevensSoort,key,filter,filterField,position,max);

    }

    /**
     * Fills a list with at most max NumberNameBean pairs. Administration and bookyear are sent
     * exactly as given. The position flag chooses between starting from a key and filtering.
     */
    public static ArrayList getNextCollection(RetrieveMasterDataWithAdministrationAndBookyearAndExtraKeyIII api, String orgineleGebruiker, String afwijkendeAdministratie,
                                              String afwijkendBoekjaar, String gegevensSoort, NumberNameBean key, String filter, String filterField, boolean position, int max) throws Exception {

        // The record count is sent as a BigDecimal built from the decimal string, so a max of 25
        // becomes 25 with scale 0.
        api.setAantalRecords(new BigDecimal(Integer.toString(max)));
        api.setAPIGegevenssoort(gegevensSoort);
        api.setOrgineleGebruiker(orgineleGebruiker);
        api.setAdministratie(afwijkendeAdministratie);
        api.setBoekjaar(afwijkendBoekjaar);

        // In position mode the first-record flag is "1" and the filter text serves as the key.
        // Filter and FilterRubrieknummer are not set in this branch.
        if(position) {
            api.setEersteRecord("1");
            // Up to 30 characters of the filter are sent as the starting key, as in the
            // filter branch.
            api.setKEYCode130lang(substring(filter,0,30));
        }
        else {
            // In filter mode the filter applies to the field numbered filterField. A non-null key
            // adds its number as the key code; with a null key no key code is set.
            api.setFilter(substring(filter,0,30));
            api.setFilterRubrieknummer(filterField);
            if (key!=null) {
                api.setKEYCode130lang(key.getNumber());
            }
        }
        ArrayList collection =new ArrayList();
        api.invoke();
        // Rows are read only when the API returns a non-blank key, otherwise the list stays empty.
        // With 3 records found, indexes 0 to 2 each become a bean built from key 1 and key 2.
        if (api.getKEYCode130lang().trim().length() > 0) {
            for (int i = 0; i < api.getAantalGevondenRecords().intValue(); i++) {
                collection.add(new NumberNameBean(api.getCodeKey130lang(i), api.getCodeKey230lang(i)));
            }
        }

        return collection;
    }


    /**
     * Uses the factory's default API instance for a single-code lookup.
     */
    public static String getCodeName(String orgineleGebruiker, String afwijkendeAdministratie,
                                     String afwijkendBoekjaar, String gegevensSoort, String codeNumber, boolean readOnly) throws Exception {

        RetrieveMasterDataWithAdministrationAndBookyearAndExtraKey api = RetrieveMasterDataWithAdministrationAndBookyearAndExtraKeyFactory.getInstance();
        return getCodeName(orgineleGebruiker,api, afwijkendeAdministratie, afwijkendBoekjaar, gegevensSoort, codeNumber, readOnly);
    }

    public static String getCodeName(String orgineleGebruiker, AS400 as400, String afwijkendeAdministratie,
                                     String afwijkendBoekjaar, String gegevensSoort, String codeNumber, boolean readOnly) throws Exception {

        RetrieveMasterDataWithAdministrationAndBookyearAndExtraKey api = RetrieveMasterDataWithAdministrationAndBookyearAndExtraKeyFactory.getInstance(as400);
        return getCodeName(orgineleGebruiker,api, afwijkendeAdministratie, afwijkendBoekjaar, gegevensSoort, codeNumber, readOnly);
    }

    /**
     * Returns the description of one code. It returns "" when the code is blank, when the API
     * reports a return code, or when nothing is found.
     */
    public static String getCodeName(String orgineleGebruiker, RetrieveMasterDataWithAdministrationAndBookyearAndExtraKey api, String afwijkendeAdministratie, String afwijkendBoekjaar, String gegevensSoort, String codeNumber, boolean readOnly) throws Exception {


        // Blank input returns early, before any API call, so both null and "  " give "".
        if (codeNumber == null || codeNumber.trim().length() == 0) {
            return "";
        }

        api.setAantalRecords(new BigDecimal(1));
        api.setAPIGegevenssoort(gegevensSoort);

        // This flag is the only request field that differs between read-only and editable lookups.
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
        // Success needs both an empty return code and a found count other than zero. Only the
        // first description, at index 0, is used.
        if(api.getReturnCode().trim().length() == 0 && !api.getAantalGevondenRecords().equals(new BigDecimal(0))) {
            return api.getCodeOmschrijving(0);
        } else {
            return "";
        }
    }
}
