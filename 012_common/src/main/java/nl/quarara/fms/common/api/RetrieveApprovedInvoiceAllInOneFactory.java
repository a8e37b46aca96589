/*
 * Creates RetrieveApprovedInvoiceAllInOne instances. The no-argument getInstance takes its AS400
 * connection from FMSConnectionHelper; the overload wraps a given connection in an EkfhxfrAdapter.
 */
package nl.quarara.fms.common.api;

import com.ibm.as400.access.AS400;

import java.io.Serializable;

import nl.quarara.fms.common.api.as400.adapter.EkfhxfrAdapter;

public class RetrieveApprovedInvoiceAllInOneFactory implements Serializable {

    public static RetrieveApprovedInvoiceAllInOne getInstance() throws Exception {
        return getInstance(FMSConnectionHelper.getAS400Connection());
    }

    public static RetrieveApprovedInvoiceAllInOne getInstance(AS400 conn) throws Exception {
        return new EkfhxfrAdapter(conn);
    }
}
