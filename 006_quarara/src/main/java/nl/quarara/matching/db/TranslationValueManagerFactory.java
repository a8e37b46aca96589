/*
 * Supplies TranslationValueManager instances by delegating to TranslationValueManager_Impl, with
 * or without a DBData, so callers stay on the interface type.
 */
package nl.quarara.matching.db;

public class TranslationValueManagerFactory {

	public static TranslationValueManager getInstance() {
		return nl.quarara.matching.db.impl.TranslationValueManager_Impl.getInstance();
	}

	public static TranslationValueManager getInstance(nl.quarara.jsql.DBData dbd) {
		return nl.quarara.matching.db.impl.TranslationValueManager_Impl.getInstance(dbd);
	}

}
