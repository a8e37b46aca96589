package nl.quarara.esp.adapter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Enumeration;

import com.ibm.as400.access.AS400;
import com.ibm.as400.access.ObjectDescription;
import com.ibm.as400.access.ObjectList;

import nl.quarara.esp.dataobject.DataObject;
import nl.quarara.esp.servlet.ESPSessionContext;
import nl.quarara.esp.uiobjects.CollectionReferenceField;
import nl.quarara.esp.uiobjects.CommonTable;

/**
 * A field for a user profile of the IBM i host (the connection the application keeps in the
 * session as "AS400"); the users are looked up once and kept until resetUserCollection.
 */
public class AS400UserReferenceField extends CollectionReferenceField
{
  private static final long serialVersionUID = 1L;

  private static Collection users;

  private boolean loaded;

  /**
   * The users are read when the field first needs them, as the application may put its
   * connection in the session after making the field.
   */
  public AS400UserReferenceField(DataObject dataObject) throws Exception
  {
    super("user", new ArrayList(), ObjectDescription.class, "name", null);
    setTableFields(new String[] { "name" });
    setTableHeaderLabels(new String[] { "user" });
  }

  private void load() throws Exception
  {
    if (!loaded)
    {
      setNewCollection(getUserCollection((AS400)ESPSessionContext.getSessionAttribute("AS400")));
      loaded = true;
    }
  }

  protected CommonTable createTable() throws Exception
  {
    load();
    return super.createTable();
  }

  public Object findObject(String value) throws Exception
  {
    load();
    return super.findObject(value);
  }

  public static synchronized void resetUserCollection()
  {
    users = null;
  }

  private static synchronized Collection getUserCollection(AS400 as400) throws Exception
  {
    if (users == null)
    {
      ArrayList list = new ArrayList();
      for (Enumeration e = getAS400Users(as400, null); e.hasMoreElements();)
        list.add(e.nextElement());
      users = Collections.unmodifiableList(list);
    }
    return users;
  }

  /**
   * The user profiles (ObjectDescription) of the host whose name matches (a generic name such
   * as "AB*"), all of them for null.
   */
  public static Enumeration getAS400Users(DataObject dataObject, String name) throws Exception
  {
    return getAS400Users((AS400)dataObject.getSessionAttribute("AS400"), name);
  }

  private static Enumeration getAS400Users(AS400 as400, String name) throws Exception
  {
    return new ObjectList(as400, "QSYS", name == null ? "*ALL" : name, "*USRPRF").getObjects();
  }
}
