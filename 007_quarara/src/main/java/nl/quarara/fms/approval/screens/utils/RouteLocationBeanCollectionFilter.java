/*
 * Single-method callback interface: exclude answers true or false for a bean passed as any Object.
 */
package nl.quarara.fms.approval.screens.utils;

public interface RouteLocationBeanCollectionFilter {
  public boolean exclude(final Object bean);
}
