package nl.quarara.matching;

import java.util.HashMap;

import nl.quarara.matching.db.SourceField;

public class MMCache {
  private static final String SOURCE_FIELD_MAP = "SourceField_HashMap";

  private static class ESPThreadLocalSessionContext extends InheritableThreadLocal {
    @Override
    protected Object initialValue() {
      return new HashMap<String, Object>();
    }

    // A thread started from another one begins with a cache of its own; a copy of the parent's
    // map would still share the maps stored in it.
    @Override
    protected Object childValue(Object parentValue) {
      return new HashMap<String, Object>();
    }

    @SuppressWarnings("unchecked")
    private HashMap<String, Object> map() {
      return (HashMap<String, Object>) get();
    }

    public void set(String key, Object object) {
      map().put(key, object);
    }

    public Object get(String key) {
      return map().get(key);
    }

    public void clear(String key) {
      map().remove(key);
    }
    
    public void clear() {
      map().clear();
    }

  }

  private static ESPThreadLocalSessionContext cacheContext = new ESPThreadLocalSessionContext();

  public static void clear() {
    cacheContext.clear();
  }
  
  public static SourceField getSourceField(String key) {
    return getSourceFieldMap().get(key);
  }

  public static void putSourceField(String key, SourceField sourceField) {
      getSourceFieldMap().put(key, sourceField);
  }
  
  // Creates the SourceField map in the cache context on first use
  @SuppressWarnings("unchecked")
  private static HashMap<String, SourceField> getSourceFieldMap() {
    HashMap<String, SourceField> map = (HashMap<String, SourceField>)cacheContext.get(SOURCE_FIELD_MAP);
    if (map == null) {
      map = new HashMap<String, SourceField>();
      cacheContext.set(SOURCE_FIELD_MAP, map);
    }
    
    return map;
  }

  
}
