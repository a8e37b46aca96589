package nl.quarara.jsql.impl;

/**
 * Thread safe map used by the object cache.
 */
public class ConcurrentHashMap extends java.util.concurrent.ConcurrentHashMap {

	private static final long serialVersionUID = 1L;

}
