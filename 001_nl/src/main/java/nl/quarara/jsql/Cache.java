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
	 * Map with the key text of the cached object as key and the object as value.
	 */
	private ConcurrentHashMap cache = new ConcurrentHashMap();

	public Cache() {
	}

	public Object cache(Object o) {
		if (o == null) {
			return o;
		}
		// Keys are the objects' key texts, so two distinct objects never share an entry.
		Object key = key(o);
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
			cache.remove(key(it.next()));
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

		cache.remove(key(o));
	}

	public Object get(Object o) {
		Object c = cache == null || o == null ? null : cache.get(key(o));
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

	/**
	 * The key of a business object is its key text; any other argument (the key text a manager
	 * looks up) is the key itself.
	 */
	private static Object key(Object o) {
		return o instanceof BusinessObject_Impl ? ((BusinessObject_Impl) o).getCacheKey() : o;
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
