/*
 * Single-method callback interface: exclude answers true or false for each
 * RetrieveInvoiceGrafiekenBean given.
 */
package nl.quarara.fms.approval.screens.utils;

import nl.quarara.fms.common.api.bean.RetrieveInvoiceGrafiekenBean;

public interface RetrieveInvoiceGrafiekenBeanCollectionFilter {
  public boolean exclude(final RetrieveInvoiceGrafiekenBean bean);
}
