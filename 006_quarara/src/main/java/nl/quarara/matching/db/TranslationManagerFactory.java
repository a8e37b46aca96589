/*
 * Returns TranslationManager instances from TranslationManager_Impl, either default or bound to
 * the given DBData, so callers see only the interface.
 */
package nl.quarara.matching.db;

public class TranslationManagerFactory {

	public static TranslationManager getInstance() {
		return nl.quarara.matching.db.impl.TranslationManager_Impl.getInstance();
	}

	public static TranslationManager getInstance(nl.quarara.jsql.DBData dbd) {
		return nl.quarara.matching.db.impl.TranslationManager_Impl.getInstance(dbd);
	}

}
