/*
 * Supplies a BeanMeta that describes no fields: both lookups, for all fields or for one by name,
 * return null.
 */
package nl.quarara.fms.approval.screens.budgethouder;

import java.io.Serializable;

import nl.quarara.fms.common.api.meta.BeanFieldMeta;
import nl.quarara.fms.common.api.meta.BeanMeta;

public class DummyBeanMeta implements BeanMeta, Serializable{

  @Override
  public BeanFieldMeta[] getBeanFieldMeta() {
    return null;
  }

  @Override
  public BeanFieldMeta getBeanFieldMeta(String name) {
    return null;
  }

}
