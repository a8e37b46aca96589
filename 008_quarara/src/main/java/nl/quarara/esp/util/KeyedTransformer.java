package nl.quarara.esp.util;

import java.io.Serializable;

/**
 * A Transformer that also gets the key (column or field name) of the value, so one instance can
 * treat each column its own way.
 */
public interface KeyedTransformer extends Serializable {

	public Object transform(Object object, Object key);
}
