/*
 * Reloads groups from the database, copies groups together with their user rows, and deletes
 * groups. Copying is compensating: when a copy fails partway, the groups and user rows already
 * created are deleted before the exception is rethrown. Deletion removes the user rows matching
 * the group code through a generated filter before deleting the group itself.
 */
package nl.quarara.fms.approval.helpers;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import nl.quarara.fms.common.db.Group;
import nl.quarara.fms.common.db.GroupDataBean;
import nl.quarara.fms.common.db.GroupManagerFactory;
import nl.quarara.fms.common.db.GroupPK;
import nl.quarara.fms.common.db.GroupUsers;
import nl.quarara.fms.common.db.GroupUsersDataBean;
import nl.quarara.fms.common.db.GroupUsersManager;
import nl.quarara.fms.common.db.GroupUsersManagerFactory;

public class GroupDBHelper {

    /**
     * A null group gives null; otherwise a fresh copy is read by its composite key of group key
     * and group code.
     */
    public static Group getNewFromDataBase(Group group) throws Exception {
        if (group == null)
            return null;
        // Haal de groep opnieuw op uit de database
        GroupPK pk = new GroupPK();
        pk.setGroepSleutel(group.getGroepSleutel());
        pk.setGroupCode(group.getGroupCode());
        return GroupManagerFactory.getInstance().findByPrimaryKey(pk);
    }
    
    /**
     * Copies each selected group in list order; on the first failure every copy made so far is
     * deleted and the original exception is rethrown.
     */
    public static void copyLiabilities(ArrayList selectedLiabilities) throws Exception {
        ArrayList newLiabilities = new ArrayList(selectedLiabilities.size());
        try {
            Iterator iter = selectedLiabilities.iterator();
            while (iter.hasNext()) {
                newLiabilities.add(copyGroup((Group) iter.next()));
            }
        } catch (Exception e) {
            if (newLiabilities != null)
                deleteGroupsFOVP(newLiabilities);
            throw e;
        }
    }
    
    public static Group copyGroup(Group originalGroup) throws Exception {
        Group newGroup = null;
        
        try {
            // The new group is created from the original's data bean, so it carries the same field
            // values as the original.
            GroupDataBean GroupBean = originalGroup.getGroupDataBean();
            //##TODO Kijken of er een check nodig is of dit id al aangemaakt is
            newGroup = GroupManagerFactory.getInstance().create(GroupBean);

            // Accounts
            Collection originalUsersVPFO = originalGroup.getGroupUsersCollection(null);
            GroupUsersManager userFOVPManager = GroupUsersManagerFactory.getInstance();
            // One user row is created for each user row of the original, again from the original's
            // data bean.
            Iterator iter = originalUsersVPFO.iterator();
            while (iter.hasNext()) {
                GroupUsers originalGroupUserFOVP = (GroupUsers) iter.next();
                GroupUsersDataBean groupUserFOVPBean = originalGroupUserFOVP.getGroupUsersDataBean();
                userFOVPManager.create(groupUserFOVPBean);
            }
            
            return newGroup;
        } catch (Exception e) {
            // Only a group that was actually created is rolled back; this also removes any user
            // rows already created under its group code.
            if (newGroup != null)
                deleteGroup(newGroup);
            throw e;
        }
    }

    public static void deleteGroupsFOVP(ArrayList liabilities) throws Exception {
        Iterator iter = liabilities.iterator();
        while (iter.hasNext()) {
            deleteGroup((Group) iter.next());
        }
    }

    /**
     * User rows are deleted before the group so no user rows are left pointing at a removed group.
     */
    public static void deleteGroup(Group group) throws Exception {
        StringBuffer buffer = new StringBuffer();
        // Accounts verwijderen
        GroupUsersManagerFactory.getInstance().generalDelete(createFilter(buffer, "groupCode", group.getGroupCode()));

        //Group verwijderen
        group.delete();
    }

    /**
     * Resets the shared buffer first, so it can be reused; code O'Neil gives the filter groupCode
     * = 'O''Neil' followed by a space.
     */
    private static String createFilter(StringBuffer buffer, String GROUPCODE, String code) {
        buffer.setLength(0);
        buffer.append(GROUPCODE);
        buffer.append(" = '");
        // quotes in the value are doubled so it stays inside the literal
        buffer.append(code == null ? null : code.replace("'", "''"));
        buffer.append("' ");

        return buffer.toString();
    }
}
