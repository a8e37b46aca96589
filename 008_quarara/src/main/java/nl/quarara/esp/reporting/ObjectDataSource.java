/*
 * Exposes an object graph to reporting as named values and types, and walks nested collections
 * through a stack of iteration entries. Each entry holds a list and a cursor. hasNext pushes an
 * entry for the collection at a path, advances it on later calls and pops it once exhausted, so
 * each value is read against the element every level currently points at. Plain keys are read from
 * the top element; slash paths can start further down the stack with leading ".." tokens. Reading
 * and type lookup go to per-class readers kept in a shared static cache.
 */
package nl.quarara.esp.reporting;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Stack;
import java.util.StringTokenizer;

import nl.quarara.esp.util.CommonDataMapper;
import nl.quarara.esp.util.ObjectDataReader;

public class ObjectDataSource implements DataSource {
  private static final long serialVersionUID = 1L;

  /**
   * Shared by all instances and reached only through the synchronized lookup below; holds one
   * reader per class, created on first use.
   */
  private static HashMap objectDataReaders = new HashMap();

  private Stack stack = new Stack();

  /**
   * A single object is advanced at once so the root entry points at it; a collection or array root
   * stays before its first element until hasNext("") is called.
   */
  public ObjectDataSource(Object object) throws Exception {
    this.stack.push(new StackEntry("", object));
    if (!(object instanceof Collection) && !(object instanceof Object[]))
      hasNext("");
  }

  public Object getValue(String key) throws Exception {
    if (key.indexOf('/') < 0)
      return getValue(((StackEntry)this.stack.peek()).getObject(), key);
    // Each leading ".." moves one level further down the stack of iterated entries
    StringTokenizer tokenizer = new StringTokenizer(key, "/");
    // i counts how far below the top the first name is read: 1 means the top entry, and each ".."
    // adds one. For "../name" the ".." makes i 2, so name is read from the element at size-2, one
    // entry below the top.
    int i = 1;
    Object o = null;
    while (tokenizer.hasMoreTokens()) {
      String token = tokenizer.nextToken();
      if ("..".equals(token)) {
        // A ".." after a name has been read is rejected.
        if (i == 0)
          throw new Exception("Invalid path: " + key);
        i++;
      } else {
        if (i > 0) {
          o = ((StackEntry)this.stack.elementAt(this.stack.size() - i)).getObject();
          i = 0;
        }
        o = getValue(o, token);
      }
    }
    // A path made only of ".." tokens ends with i still set; for "../.." i is 3 and the object
    // comes from the entry at size-4.
    if (i != 0) {
      o = ((StackEntry)this.stack.elementAt(this.stack.size() - (i + 1))).getObject();
    }
    return o;
  }

  public Object getValue(Object object, String key) throws Exception {
    return getObjectDataReader(object).getValue(object, key);
  }

  /**
   * Walks the path like getValue, but after the first step it asks the readers for declared types
   * of classes, so no values below that step are read.
   */
  public Class getType(String key) throws Exception {
    if (key.indexOf('/') < 0)
      return getType(((StackEntry)this.stack.peek()).getObject(), key);
    StringTokenizer tokenizer = new StringTokenizer(key, "/");
    int i = 1;
    Class clss = null;
    while (tokenizer.hasMoreTokens()) {
      String token = tokenizer.nextToken();
      if ("..".equals(token)) {
        if (i == 0)
          throw new Exception("Invalid path: " + key);
        i++;
      } else {
        if (i > 0) {
          clss = ((StackEntry)this.stack.elementAt(this.stack.size() - i)).getObject().getClass();
          i = 0;
        }
        clss = getType(clss, token);
      }
    }
    if (i != 0) {
      clss = ((StackEntry)this.stack.elementAt(this.stack.size() - (i + 1))).getObject().getClass();
    }
    return clss;
  }

  public Class getType(Object object, String key) throws Exception {
    return getType(object.getClass(), key);
  }

  public Class getType(Class clss, String key) throws Exception {
    return getObjectDataReader(clss).getType(key);
  }

  /**
   * A path equal to the top entry's key advances that entry, and pops it with false once
   * exhausted. Any other path is resolved and pushed as a new entry only if it has at least one
   * element, so a null or empty value pushes nothing.
   */
  public boolean hasNext(String path) throws Exception {
    StackEntry stackEntry = (StackEntry)this.stack.peek();
    if (equals(path, stackEntry.getKey())) {
      if (stackEntry.next())
        return true;
      this.stack.pop();
      return false;
    }
    Object o = getValue(path);
    if (o == null)
      return false;
    StackEntry newStackEntry = new StackEntry(path, o);
    if (newStackEntry.next()) {
      this.stack.push(newStackEntry);
      return true;
    }
    return false;
  }

  /**
   * Null-safe string comparison.
   */
  private boolean equals(String string1, String string2) {
    return string1 == null ? (string2 == null) : string1.equals(string2);
  }

  private static ObjectDataReader getObjectDataReader(Object object) {
    return getObjectDataReader(object.getClass());
  }

  private static synchronized ObjectDataReader getObjectDataReader(Class clss) {
    ObjectDataReader reader = (ObjectDataReader)objectDataReaders.get(clss);
    if (reader == null) {
      reader = CommonDataMapper.getInstance(clss);
      objectDataReaders.put(clss, reader);
    }
    return reader;
  }

  /**
   * One iteration level: the path it was opened for, its elements as a list and a cursor that
   * starts before the first element.
   */
  private static class StackEntry {
    String key;

    ArrayList list;

    int index = -1;

    StackEntry(String key, Object o) {
      this.key = key;
      // An ArrayList is used as given, not copied; other collections and arrays are copied into a
      // new list, and any other object becomes a one-element list.
      if (o instanceof ArrayList) {
        this.list = (ArrayList)o;
      } else if (o instanceof Collection) {
        this.list = new ArrayList((Collection)o);
      } else if (o instanceof Object[]) {
        Object[] objectArray = (Object[])o;
        this.list = new ArrayList(objectArray.length);
        for (int i = 0; i < objectArray.length; i++)
          this.list.add(objectArray[i]);
      } else {
        this.list = new ArrayList(1);
        this.list.add(o);
      }
    }

    private String getKey() {
      return this.key;
    }

    private Object getObject() {
      return (this.list.size() < this.index) ? null : this.list.get(this.index);
    }

    /**
     * Moves the cursor only while another element remains, so after the end it stays on the last
     * element.
     */
    private boolean next() {
      if (this.index + 1 >= this.list.size())
        return false;
      this.index++;
      return true;
    }
  }
}
