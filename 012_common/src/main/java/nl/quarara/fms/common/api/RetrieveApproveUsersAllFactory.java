/*
 * Builds EkjexfrAdapter-backed RetrieveApproveUsersAll objects and pages through their results.
 * getApproveUsersCollection sets the user, the operation area and a page size, and makes a first
 * call marked "E". It then repeats calls marked "V" until a short or empty page, wrapping each row
 * in a RetrieveApproveUsersAllBean.
 */
package nl.quarara.fms.common.api;

import com.ibm.as400.access.AS400;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;

import nl.quarara.fms.common.api.as400.adapter.EkjexfrAdapter;
import nl.quarara.fms.common.api.bean.RetrieveApproveUsersAllBean;

public class RetrieveApproveUsersAllFactory implements Serializable {

    /**
     * Getter for property instance.
     * @return Value of property instance.
     */
    public static RetrieveApproveUsersAll getInstance() throws Exception {
        return getInstance(FMSConnectionHelper.getAS400Connection());
    }

    /**
     * Getter for property instance.
     * @return Value of property instance.
     */
    public static RetrieveApproveUsersAll getInstance(AS400 conn) throws Exception {
        return new EkjexfrAdapter(conn);
    }

    public static Collection getApproveUsersCollection(String activeUser) throws Exception {
        int i;
        boolean moreAdministrations = false;
        boolean eof = false;
        ArrayList collection = new ArrayList();

        RetrieveApproveUsersAll api = RetrieveApproveUsersAllFactory.getInstance();
        api.setActieveGebruiker(activeUser);
        api.setVerzorgingsgebied(FMSConnectionHelper.getOperationArea());
        // This page size of 100 must match the 100 tested below. Otherwise a full page would be
        // taken as the last one, or a short page would trigger another call.
        api.setAantalRecordsOphalen(new BigDecimal("100"));

        // eerste aanroep
        api.setEersteVolgendeAanroep("E");
        api.invoke();

        while (api.getAantalRecordsOpgehaald().intValue() != 0 && !eof) {
            // get all records;
            for (i = 0; i < api.getAantalRecordsOpgehaald().intValue(); i++) {
                collection.add(new RetrieveApproveUsersAllBean(api, i));
            }
            // laatste records gehaald
            if (api.getAantalRecordsOpgehaald().intValue() < 100) {
                eof = true;
            }
            // volgende aanroep
            else {
                api.setEersteVolgendeAanroep("V");
                api.invoke();
            }
        }
        return collection;
    }
}
