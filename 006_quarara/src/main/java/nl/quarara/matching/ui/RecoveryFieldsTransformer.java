/*
 * Replaces the value for the key "type" with RecoveryTypeEnum.getValue("xxx") and passes every
 * other value through unchanged.
 */
package nl.quarara.matching.ui;

import nl.quarara.esp.util.KeyedTransformer;
import nl.quarara.matching.enums.RecoveryTypeEnum;

public class RecoveryFieldsTransformer implements KeyedTransformer
{
  private static final long serialVersionUID = 7698318618184927370L;

  public Object transform( Object o, Object key )
  {
    if( key.equals( "type" ) )
      return RecoveryTypeEnum.getValue( "xxx" );
    return o;
  }
}
