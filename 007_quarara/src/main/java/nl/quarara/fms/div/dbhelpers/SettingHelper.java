/*
 * Loads the setting record keyed by the current connection's administration, through the setting
 * manager's primary-key lookup.
 */
package nl.quarara.fms.div.dbhelpers;

import nl.quarara.fms.common.api.FMSConnectionHelper;
import nl.quarara.fms.common.db.Setting;
import nl.quarara.fms.common.db.SettingManagerFactory;

public class SettingHelper
{

    public static Setting getSetting() throws Exception {
        return SettingManagerFactory.getInstance().findByPrimaryKey(FMSConnectionHelper.getAdministration());
    }

}
