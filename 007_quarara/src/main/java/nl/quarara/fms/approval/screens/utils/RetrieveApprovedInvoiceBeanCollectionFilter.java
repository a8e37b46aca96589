/*
 * Single-method callback interface: exclude answers true or false for each
 * RetrieveApprovedInvoiceAllInOneBean it is given.
 */
package nl.quarara.fms.approval.screens.utils;

import nl.quarara.fms.common.api.bean.RetrieveApprovedInvoiceAllInOneBean;

public interface RetrieveApprovedInvoiceBeanCollectionFilter {
  public boolean exclude(final RetrieveApprovedInvoiceAllInOneBean bean);
}
