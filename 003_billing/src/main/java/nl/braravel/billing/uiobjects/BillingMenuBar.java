/*
 * Builds the billing menu bar in its constructor: three menus for users, application
 * administration and system administration, then a log-off action. Each item is an Action that
 * names its adapter class as a string and targets "main".
 */
package nl.braravel.billing.uiobjects;

import nl.quarara.esp.uiobjects.Action;
import nl.quarara.esp.uiobjects.LogoffAction;
import nl.quarara.esp.uiobjects.Menu;
import nl.quarara.esp.uiobjects.MenuBar;

/**
 * The menu of the billing screens (menu-bar of the ESP configuration "billing"): the screens of
 * the users, of the application administrator and of the system administrator. The screens are
 * named by class, so that the menu does not depend on them.
 */
public class BillingMenuBar extends MenuBar {

	private static final long serialVersionUID = 1L;

	/**
	 * Package prefix joined to each relative adapter name, so "gebruiker.ConceptFacturenAdapter"
	 * becomes "nl.braravel.billing.adapters.gebruiker.ConceptFacturenAdapter". The names are plain
	 * strings, so the compiler does not catch a moved or renamed adapter class.
	 */
	private static final String ADAPTERS = "nl.braravel.billing.adapters.";

	public BillingMenuBar() {
		Menu gebruiker = new Menu("menu-facturen");
		// Items are added in the order written. The third adapter sits directly in the adapters
		// package, with no subpackage.
		gebruiker.addMenuItem(new Action("adapter-conceptfacturen", ADAPTERS + "gebruiker.ConceptFacturenAdapter", "main"));
		gebruiker.addMenuItem(new Action("adapter-historische-facturen", ADAPTERS + "gebruiker.HistorischeFacturenAdapter", "main"));
		gebruiker.addMenuItem(new Action("adapter-invoice-processes", ADAPTERS + "InvoiceProcessAdapter", "main"));
		addMenu(gebruiker);

		// Application administration menu with nineteen screens, each in the applicatiebeheer
		// subpackage.
		Menu beheer = new Menu("menu-applicatiebeheer");
		beheer.addMenuItem(new Action("adapter-gebruiksgroepen", ADAPTERS + "applicatiebeheer.GebruiksgroepAdapter", "main"));
		beheer.addMenuItem(new Action("adapter-gebruiksgroepboekjaren", ADAPTERS + "applicatiebeheer.GebruiksgroepBoekjaarAdapter", "main"));
		beheer.addMenuItem(new Action("adapter-mailtemplates", ADAPTERS + "applicatiebeheer.MailTemplatesAdapter", "main"));
		beheer.addMenuItem(new Action("adapter-ingis-settings", ADAPTERS + "applicatiebeheer.IngisSettingsAdapter", "main"));
		// A different class from the user menu's HistorischeFacturenAdapter: it has the same
		// simple name but lives in applicatiebeheer and has its own label.
		beheer.addMenuItem(new Action("adapter-historische-facturen-beheer", ADAPTERS + "applicatiebeheer.HistorischeFacturenAdapter", "main"));
		beheer.addMenuItem(new Action("adapter-company-data", ADAPTERS + "applicatiebeheer.CompanyDataAdapter", "main"));
		beheer.addMenuItem(new Action("adapter-everbinding-settings", ADAPTERS + "applicatiebeheer.EverbindingSettingsAdapter", "main"));
		beheer.addMenuItem(new Action("adapter-factuurtemplates", ADAPTERS + "applicatiebeheer.FactuurTemplatesAdapter", "main"));
		beheer.addMenuItem(new Action("adapter-fakimages", ADAPTERS + "applicatiebeheer.FAKImagesAdapter", "main"));
		beheer.addMenuItem(new Action("adapter-briefpapier", ADAPTERS + "applicatiebeheer.BriefpapierAdapter", "main"));
		beheer.addMenuItem(new Action("adapter-stickyattachments", ADAPTERS + "applicatiebeheer.StickyAttachmentsAdapter", "main"));
		beheer.addMenuItem(new Action("adapter-routetabellen", ADAPTERS + "applicatiebeheer.RoutetabellenAdapter", "main"));
		beheer.addMenuItem(new Action("adapter-gebruikers-accorderen", ADAPTERS + "applicatiebeheer.GebruikersAccorderenAdapter", "main"));
		beheer.addMenuItem(new Action("adapter-redenen-afkeuren", ADAPTERS + "applicatiebeheer.RedenenAfkeurenAdapter", "main"));
		beheer.addMenuItem(new Action("adapter-redenen-wachten", ADAPTERS + "applicatiebeheer.RedenenWachtenAdapter", "main"));
		beheer.addMenuItem(new Action("adapter-klantcategorieen", ADAPTERS + "applicatiebeheer.KlantCategorieenAdapter", "main"));
		beheer.addMenuItem(new Action("adapter-periodegroepen", ADAPTERS + "applicatiebeheer.PeriodegroepenAdapter", "main"));
		beheer.addMenuItem(new Action("adapter-standaardfacturen", ADAPTERS + "applicatiebeheer.StandaardFacturenAdapter", "main"));
		beheer.addMenuItem(new Action("adapter-application-settings", ADAPTERS + "applicatiebeheer.ApplicationSettingsAdapter", "main"));
		addMenu(beheer);

		// The system administration menu holds a single item.
		Menu systeem = new Menu("menu-systeembeheer");
		systeem.addMenuItem(new Action("adapter-autorisatie-gebruikers", ADAPTERS + "systeembeheer.AutorisatieGebruikerAdapter", "main"));
		addMenu(systeem);

		// Log-off is added with addAction after the three menus, not as an item of any of them.
		addAction(new LogoffAction());
	}
}
