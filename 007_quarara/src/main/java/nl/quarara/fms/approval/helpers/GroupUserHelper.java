/*
 * Deletes group user rows one at a time, either singly or for every entry of a list given in
 * order.
 */
package nl.quarara.fms.approval.helpers;

import java.util.ArrayList;
import java.util.Iterator;

import nl.quarara.fms.common.db.GroupUsers;

public class GroupUserHelper {

    public static void deleteGroupUsersFOVP(ArrayList groupUsersFOVP) throws Exception {
        Iterator iter = groupUsersFOVP.iterator();
        while (iter.hasNext()) {
            deleteGroupUser((GroupUsers) iter.next());
        }
    }
    
    /**
     * Deletes only this user row; a failure stops any list deletion above with earlier rows
     * already removed.
     */
    public static void deleteGroupUser(GroupUsers groupUser) throws Exception {
        new StringBuffer();

        /* Accounts moeten hier niet verwijderd hoeven worden */
        groupUser.delete();
    }
}
