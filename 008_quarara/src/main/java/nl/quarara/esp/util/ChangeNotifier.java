package nl.quarara.esp.util;

/**
 * Marks a UIObject whose state changes are reported to the ChangeListeners among its parents
 * (see UIObject.notifyChangeListeners).
 */
public interface ChangeNotifier {
}
