/*
 * Single-method callback interface: exclude answers true or false for each RetrieveInvoiceBean
 * given.
 */
package nl.quarara.fms.approval.screens.utils;

import nl.quarara.fms.common.api.bean.RetrieveInvoiceBean;

public interface RetrieveInvoiceBeanCollectionFilter {
  public boolean exclude(final RetrieveInvoiceBean bean);
}
