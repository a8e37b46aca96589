/*
 * Answers authorisation questions from strings of "##"-separated entries such as
 * "Delete=true##3=false". The button, menu and match-source checks each build a "name=true" entry
 * and look for an exact match. getAuthorisedMatchSources collects the names set to true instead.
 * The lookups resolve user, user group and UserGroupAut, returning null when any step throws.
 */
package nl.quarara.matching.ui;

import java.util.ArrayList;
import java.util.Collection;

import nl.quarara.jsql.DBData;
import nl.quarara.matching.db.MMUser;
import nl.quarara.matching.db.MMUserGroup;
import nl.quarara.matching.db.MMUserGroupManagerFactory;
import nl.quarara.matching.db.MMUserManagerFactory;
import nl.quarara.matching.db.MatchSource;
import nl.quarara.matching.db.UserGroupAut;
import nl.quarara.matching.db.UserGroupAutManagerFactory;
import nl.quarara.util.NameValuePair;

public abstract class UserAutHelper
{
  public static final String SEPARATOR = "##";
  
    /**
     * Gives the match source id as a string, and "" for any other object.
     */
    public static String getKey(Object object)
    throws Exception
  {
    if (object instanceof MatchSource)
    {
      return "" + ((MatchSource)object).getMatchSourceId();
    }

    return "";
  }
  
  public static boolean isAuthorisedForButton(String authorisations, String buttonName)
    throws Exception
  {
    if (authorisations == null)
    {
      return false;
    }
    // A null string denies; otherwise the button is allowed only by an exact "name=true" entry.
    StringBuffer sb = new StringBuffer(buttonName).append("=true");
    return containsEntry(authorisations, sb.toString());
  }
  
  public static boolean isAuthorisedForMenu(String authorisations, NameValuePair menuOption)
    throws Exception
  {
    if (authorisations == null)
    {
      return false;
    }
    StringBuffer sb = new StringBuffer(menuOption.getName()).append("=true");
    return containsEntry(authorisations, sb.toString());
  }
  
  public static boolean isAuthorisedForMatchSource(String authorisations, int matchSourceId)
    throws Exception
  {
    if (authorisations == null)
    {
      return false;
    }
    // Match sources are checked by numeric id, e.g. 3 looks for "3=true".
    StringBuffer sb = new StringBuffer().append(matchSourceId).append("=true");
    return containsEntry(authorisations, sb.toString());
  }
  
  /**
   * Each entry is trimmed before an exact, case-sensitive comparison, so " 3=true " matches but
   * "3=TRUE" does not.
   */
  private static boolean containsEntry(String authorisations, String entry)
  {
    String[] auts = authorisations.split(SEPARATOR);
    for (int i = 0; i < auts.length; i++)
    {
      if (auts[i].trim().equals(entry))
      {
        return true;
      }
    }
    return false;
  }
   
  public static Collection<String> getAuthorisedMatchSources(MMUser user, DBData dbData)
    throws Exception
  {
    Collection<String> authorisations = new ArrayList<String>();
    // No group authorisation record gives an empty collection.
    UserGroupAut userGroupAut = getUserGroupAutFor(user.getId(), dbData);
    if (userGroupAut != null)
    {
      String aut = userGroupAut.getAutMatchSource();
      String[] auts = aut.split(SEPARATOR);
      for (int i = 0; i < auts.length; i++)
      {
        // Takes the part before "=" only when its value is true, so sources set to false are skipped.
        String[] parts = auts[i].trim().split("=");
        // An entry with no "=" or a second "=" splits into a length other than 2 and is skipped.
        if (parts.length == 2 && parts[1].equals("true"))
        {
          authorisations.add(parts[0]);
        }
      }
    }
    return authorisations;    
  }
  
  public static MMUserGroup getUserGroupFor(String userId)
    throws Exception
  {
    try
    {
      // Any failure, such as an unknown user, yields null instead of an exception.
      MMUser user = MMUserManagerFactory.getInstance().findByPrimaryKey(userId);
      return getUserGroupFor(user);
    }
    catch (Exception e)
    {
      return null;
    }
  }
   
  public static MMUserGroup getUserGroupFor(MMUser user)
    throws Exception
  {
    try
    {
      return MMUserGroupManagerFactory.getInstance().findByPrimaryKey(user.getUserGroup());
    }
    catch (Exception e)
    {
      return null;
    }
  }
    
  public static UserGroupAut getUserGroupAutFor(String userId, DBData dbData)
    throws Exception
  {
    try
    {
      MMUserGroup userGroup = getUserGroupFor(userId);
      // A null group throws inside the try and also yields null.
      return UserGroupAutManagerFactory.getInstance(dbData).findByPrimaryKey(userGroup.getId());
    }
    catch (Exception e)
    {
      return null;
    }    
  }
  
  public static UserGroupAut getUserGroupAutFor(MMUserGroup userGroup, DBData dbData)
    throws Exception
  {
    try
    {
      // Looks up by the given group's id in the given database; failures yield null.
      return UserGroupAutManagerFactory.getInstance(dbData).findByPrimaryKey(userGroup.getId());
    }
    catch (Exception e)
    {
      return null;
    }    
  }
}
