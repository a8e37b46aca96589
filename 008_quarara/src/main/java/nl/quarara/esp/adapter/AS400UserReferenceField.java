package nl.quarara.esp.adapter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Enumeration;

import com.ibm.as400.access.AS400;
import com.ibm.as400.access.ObjectDescription;
import com.ibm.as400.access.ObjectList;

import nl.quarara.esp.dataobject.DataObject;
import nl.quarara.esp.uiobjects.CollectionReferenceField;

/**
 * A field for a user profile of the IBM i host (the connection the application keeps in the
 * session as "AS400"); the users are looked up once and kept until resetUserCollection.
 */
public class AS400UserReferenceField extends CollectionReferenceField
{
  private static final long serialVersionUID = 1L;

  private static Collection users;

  public AS400UserReferenceField(DataObject dataObject) throws Exception
  {
    super("user", getUserCollection(dataObject), ObjectDescription.class, "name", null);
  }

  public static synchronized void resetUserCollection()
  {
    users = null;
  }

  private static synchronized Collection getUserCollection(DataObject dataObject) throws Exception
  {
    if (users == null)
    {
      ArrayList list = new ArrayList();
      for (Enumeration e = getAS400Users(dataObject, null); e.hasMoreElements();)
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
    AS400 as400 = (AS400)dataObject.getSessionAttribute("AS400");
    return new ObjectList(as400, "QSYS", name == null ? "*ALL" : name, "*USRPRF").getObjects();
  }
}
