/*
 * Reads values from invoice-history header objects for table display. Both lookups pass straight
 * through to CommonObjectDataReader.
 */
package nl.braravel.billing.adapters.gebruiker;

import nl.braravel.fak.verzorgingsgebied.db.HistorieFactuurkop;
import nl.quarara.esp.util.CommonObjectDataReader;

class HistorieFactuurkopDataReader extends CommonObjectDataReader {
    final ConceptFacturenEditor screen;

    HistorieFactuurkopDataReader(ConceptFacturenEditor screen, Class clazz) {
        super(clazz);
        this.screen = screen;
    }

    @Override
    public Object getValue(Object obj, String key) throws Exception {
        // The cast throws ClassCastException for any object that is not a HistorieFactuurkop,
        // before the value is read.
        HistorieFactuurkop historieFactuurkop = (HistorieFactuurkop) obj;
        return super.getValue(obj, key);
    }

    @Override
    public Class getType(String key) throws Exception {
        return super.getType(key);
    }
}
