package nl.quarara.esp.helpers;

import nl.quarara.esp.servlet.ESPSessionContext;
import nl.quarara.esp.uiobjects.FilterAction;
import nl.quarara.vegas.Setting;
import nl.quarara.vegas.SettingsStore;

/**
 * Stores a named setting of the user (a chart, a filter) in the settings store of the session.
 */
public abstract class UserSettingsHelper
{
  /**
   * Saves the value under the keys of the setting it replaces, or, for a new one, under its name
   * (split into key1 and key2 as the store's keys are short).
   */
  public static void store(Setting setting, String function, String type, String name, String value) throws Exception
  {
    SettingsStore store = ESPSessionContext.getSettingsStore();
    String[] keys = setting != null ? new String[] { setting.getKey1(), setting.getKey2() } : FilterAction.splitNameInKey1AndKey2(name);
    store.setValue(value, function, type, keys[0], keys[1]);
  }
}
