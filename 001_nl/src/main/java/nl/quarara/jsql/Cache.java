package nl.quarara.jsql;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import nl.quarara.jeelog.Log;
import nl.quarara.jsql.impl.ConcurrentHashMap;

/**
 * Generic implementation of a cache.
 */
public class Cache {
	/**
	 * Statistics are static, so all Cache instances count together. Updates are unsynchronized, so
	 * the counts are approximate under concurrency.
	 */
	private static long lookups;
	private static long hits;

	protected static boolean printCacheStatistics = DBConfig.getPrintCacheStatistics();

	/*
	 * Map with the hash code of the cached object as key and the object as value.
	 */
	private ConcurrentHashMap cache = new ConcurrentHashMap();

	public Cache() {
	}

	public Object cache(Object o) {
		if (o == null) {
			return o;
		}
		// Keys are hash codes. Two distinct objects with the same hash collide, and the later one
		// is never stored.
		Integer key = new Integer(o.hashCode());
		Object c = cache.get(key);
		if (c != null) {
			// Returns the already cached instance, so callers should use the returned object, not
			// their argument.
			return c;
		}
		cache.put(key, o);
		return o;
	}

	/**
	 * ALWAYS synchronize externally
	 * 
	 * @param c
	 */
	public void removeFromCache(Collection c) {
		if (c == null || c.isEmpty()) {
			return;
		}

		Iterator it = c.iterator();
		while (it.hasNext()) {
			// Entries are removed by the elements themselves, so callers must pass Integer hash
			// keys, not objects.
			cache.remove(it.next());
		}
	}

	/**
	 * ALWAYS synchronize externally
	 * 
	 * @param o
	 */
	public void removeFromCache(Object o) {
		if (cache == null || o == null) {
			return;
		}

		// An Integer argument is treated as an existing key and is not hashed again.
		cache.remove(o instanceof Integer ? o : new Integer(o.hashCode()));
	}

	public Object get(Object o) {
		Object c = cache == null || o == null ? null : cache.get(o instanceof Integer ? o : new Integer(o.hashCode()));
		if (printCacheStatistics) {
			lookups++;
			hits = c == null ? hits : hits + 1;
			if ((lookups % 1000) == 0) {
				// Example: 1000 lookups with 850 hits logs 85%. The integer math truncates.
				Log.info("Hit ratio: " + hits * 100 / lookups + "%. (" + lookups + " lookups," + hits + " hits)");
			}
		}
		return c;
	}

	public int size() {
		return cache == null ? 0 : cache.size();
	}

	public void clear() {
		if (cache != null) {
			cache.clear();
		}
	}

	public Collection values() {
		return cache == null ? new ArrayList() : cache.values();
	}
}
