package nl.quarara.vegas.suite;

/**
 * Told of a suite event: contextInitialized, settingsReloaded, saveSettings or settingsSaved.
 */
public interface SuiteEventListener
{
  public void onEvent(String eventType);
}
