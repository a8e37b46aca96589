/*
 * Hands out the persistence metadata of the tables this data layer maps, by overriding nothing but
 * getPersistenceMetaDataArray on top of DBManager. The array is filled once, when the class loads,
 * from the getInstance() of each PersistenceMetaData class in the impl package. Administratie_Impl
 * takes its own pmd field from the same getInstance() call, so metadata objects reach the business
 * objects and this manager through one route.
 */
package nl.braravel.fak.verzorgingsgebied.db;

import nl.braravel.fak.verzorgingsgebied.db.impl.PersistenceMetaDataAdministratie;
import nl.braravel.fak.verzorgingsgebied.db.impl.PersistenceMetaDataAutorisatieGebruiksgroep;
import nl.braravel.fak.verzorgingsgebied.db.impl.PersistenceMetaDataBTWGegevens;
import nl.braravel.fak.verzorgingsgebied.db.impl.PersistenceMetaDataBlok;
import nl.braravel.fak.verzorgingsgebied.db.impl.PersistenceMetaDataBloktekst;
import nl.braravel.fak.verzorgingsgebied.db.impl.PersistenceMetaDataBouwsteen;
import nl.braravel.fak.verzorgingsgebied.db.impl.PersistenceMetaDataDefinitiefFactuurnummer;
import nl.braravel.fak.verzorgingsgebied.db.impl.PersistenceMetaDataExterneMutatie;
import nl.braravel.fak.verzorgingsgebied.db.impl.PersistenceMetaDataFISBTW;
import nl.braravel.fak.verzorgingsgebied.db.impl.PersistenceMetaDataFactuur;
import nl.braravel.fak.verzorgingsgebied.db.impl.PersistenceMetaDataFactuurregel;
import nl.braravel.fak.verzorgingsgebied.db.impl.PersistenceMetaDataGebruiksgroep;
import nl.braravel.fak.verzorgingsgebied.db.impl.PersistenceMetaDataGebruiksgroepBoekjaar;
import nl.braravel.fak.verzorgingsgebied.db.impl.PersistenceMetaDataGebruiksgroepExtend;
import nl.braravel.fak.verzorgingsgebied.db.impl.PersistenceMetaDataHistorieBTW;
import nl.braravel.fak.verzorgingsgebied.db.impl.PersistenceMetaDataHistorieFactuurkop;
import nl.braravel.fak.verzorgingsgebied.db.impl.PersistenceMetaDataHistorieFactuurregel;
import nl.braravel.fak.verzorgingsgebied.db.impl.PersistenceMetaDataHistorieNAW;
import nl.braravel.fak.verzorgingsgebied.db.impl.PersistenceMetaDataHistorieSluittekstregel;
import nl.braravel.fak.verzorgingsgebied.db.impl.PersistenceMetaDataHistorieTekstblok;
import nl.braravel.fak.verzorgingsgebied.db.impl.PersistenceMetaDataKlantCategorie;
import nl.braravel.fak.verzorgingsgebied.db.impl.PersistenceMetaDataNAW;
import nl.braravel.fak.verzorgingsgebied.db.impl.PersistenceMetaDataNAWExtend;
import nl.braravel.fak.verzorgingsgebied.db.impl.PersistenceMetaDataPeriodegroep;
import nl.braravel.fak.verzorgingsgebied.db.impl.PersistenceMetaDataPeriodegroepDebiteuren;
import nl.braravel.fak.verzorgingsgebied.db.impl.PersistenceMetaDataPeriodegroepDebiteurenReg;
import nl.braravel.fak.verzorgingsgebied.db.impl.PersistenceMetaDataRedeCrediteren;
import nl.braravel.fak.verzorgingsgebied.db.impl.PersistenceMetaDataSluittekstregel;
import nl.braravel.fak.verzorgingsgebied.db.impl.PersistenceMetaDataStandaardFactuur;
import nl.braravel.fak.verzorgingsgebied.db.impl.PersistenceMetaDataStandaardFactuurregel;
import nl.braravel.fak.verzorgingsgebied.db.impl.PersistenceMetaDataStandaardSluittekst;
import nl.braravel.fak.verzorgingsgebied.db.impl.PersistenceMetaDataStandaardSluittekstRegel;
import nl.braravel.fak.verzorgingsgebied.db.impl.PersistenceMetaDataTekstblok;
import nl.braravel.fak.verzorgingsgebied.db.impl.PersistenceMetaDataTermijn;
import nl.braravel.fak.verzorgingsgebied.db.impl.PersistenceMetaDataVerslagBoeking;
import nl.braravel.fak.verzorgingsgebied.db.impl.PersistenceMetaDataVerwerkingsverslagBoeking;
import nl.quarara.jsql.sql.DBManager;
import nl.quarara.jsql.sql.PersistenceMetaData;

/**
 * Sets up the tables of the application key "verzorgingsgebied": the FAK files of the data library of a data environment (invoices, history, usage groups, standard texts).
 */
public class VerzorgingsgebiedDBManager extends DBManager {

	/**
	 * Filled in the static initialiser in the written order, which sorts by class name with upper
	 * case before lower case, so BTWGegevens comes before Blok and FISBTW before Factuur. If any
	 * getInstance() call throws, class initialisation fails, and every later use of
	 * VerzorgingsgebiedDBManager raises NoClassDefFoundError. A new metadata class takes part only
	 * once an entry is added here; an import alone does not list it.
	 */
	private static final PersistenceMetaData[] pmds = { PersistenceMetaDataAdministratie.getInstance(),
			PersistenceMetaDataAutorisatieGebruiksgroep.getInstance(),
			PersistenceMetaDataBTWGegevens.getInstance(),
			PersistenceMetaDataBlok.getInstance(),
			PersistenceMetaDataBloktekst.getInstance(),
			PersistenceMetaDataBouwsteen.getInstance(),
			PersistenceMetaDataDefinitiefFactuurnummer.getInstance(),
			PersistenceMetaDataExterneMutatie.getInstance(),
			PersistenceMetaDataFISBTW.getInstance(),
			PersistenceMetaDataFactuur.getInstance(),
			PersistenceMetaDataFactuurregel.getInstance(),
			PersistenceMetaDataGebruiksgroep.getInstance(),
			PersistenceMetaDataGebruiksgroepBoekjaar.getInstance(),
			PersistenceMetaDataGebruiksgroepExtend.getInstance(),
			PersistenceMetaDataHistorieBTW.getInstance(),
			PersistenceMetaDataHistorieFactuurkop.getInstance(),
			PersistenceMetaDataHistorieFactuurregel.getInstance(),
			PersistenceMetaDataHistorieNAW.getInstance(),
			PersistenceMetaDataHistorieSluittekstregel.getInstance(),
			PersistenceMetaDataHistorieTekstblok.getInstance(),
			PersistenceMetaDataKlantCategorie.getInstance(),
			PersistenceMetaDataNAW.getInstance(),
			PersistenceMetaDataNAWExtend.getInstance(),
			PersistenceMetaDataPeriodegroep.getInstance(),
			PersistenceMetaDataPeriodegroepDebiteuren.getInstance(),
			PersistenceMetaDataPeriodegroepDebiteurenReg.getInstance(),
			PersistenceMetaDataRedeCrediteren.getInstance(),
			PersistenceMetaDataSluittekstregel.getInstance(),
			PersistenceMetaDataStandaardFactuur.getInstance(),
			PersistenceMetaDataStandaardFactuurregel.getInstance(),
			PersistenceMetaDataStandaardSluittekst.getInstance(),
			PersistenceMetaDataStandaardSluittekstRegel.getInstance(),
			PersistenceMetaDataTekstblok.getInstance(),
			PersistenceMetaDataTermijn.getInstance(),
			PersistenceMetaDataVerslagBoeking.getInstance(),
			PersistenceMetaDataVerwerkingsverslagBoeking.getInstance() };

	/**
	 * Returns the one static array on every call and for every instance, not a copy, so a caller
	 * that stores into an element changes what all callers see; its length is always 36.
	 */
	public PersistenceMetaData[] getPersistenceMetaDataArray() {
		return pmds;
	}
}
