package nl.braravel.billing.dbhelpers;

import java.lang.reflect.Method;
import java.util.Collection;
import java.util.Iterator;

import nl.braravel.billing.util.BillingEditor;
import nl.braravel.fak.verzorgingsgebied.db.Bouwsteen;
import nl.braravel.fak.verzorgingsgebied.db.Factuur;
import nl.braravel.fak.verzorgingsgebied.db.Factuurregel;
import nl.braravel.fak.verzorgingsgebied.db.FactuurregelDataBean;
import nl.braravel.fak.verzorgingsgebied.db.FactuurregelManagerFactory;
import nl.braravel.fak.verzorgingsgebied.db.FactuurregelPK;
import nl.quarara.esp.uiobjects.InputComponent;

/**
 * The kinds of invoice lines (fktRSoortRegel): "#" a text block line, "S", "1" and "2" subtotal
 * lines, "A" and "B" lines of an external party; and what a line takes from a building block.
 */
public class FactuurregelHelper {

	private static String trim(String value) {
		return value == null ? "" : value.trim();
	}

	public static boolean isTekstblokRegel(Factuurregel factuurregel) throws Exception {
		return "#".equals(trim(factuurregel.getFktRSoortRegel()));
	}

	public static boolean isTekstblokRegel(FactuurregelDataBean factuurregel) throws Exception {
		return "#".equals(trim(factuurregel.getFktRSoortRegel()));
	}

	public static boolean isSubtotaalRegel(FactuurregelDataBean factuurregel) throws Exception {
		String soort = trim(factuurregel.getFktRSoortRegel());
		return "S".equals(soort) || "1".equals(soort) || "2".equals(soort);
	}

	public static boolean isARegel(FactuurregelDataBean factuurregel) throws Exception {
		return "A".equals(trim(factuurregel.getFktRSoortRegel()));
	}

	/**
	 * True when one of the lines was rejected by the line check of FAK.
	 */
	public static boolean bevatEenOfMeerFouten(Collection factuurregels) throws Exception {
		if (factuurregels == null) {
			return false;
		}
		for (Iterator iterator = factuurregels.iterator(); iterator.hasNext();) {
			Object regel = iterator.next();
			String foutcode = regel instanceof Factuurregel ? ((Factuurregel) regel).getFktRFoutcode() : ((FactuurregelDataBean) regel).getFktRFoutcode();
			if (trim(foutcode).length() > 0) {
				return true;
			}
		}
		return false;
	}

	public static FactuurregelDataBean resetFoutstatus(FactuurregelDataBean factuurregel) throws Exception {
		factuurregel.setFktRFoutcode("");
		return factuurregel;
	}

	/**
	 * The stored line the data bean holds the key of.
	 */
	public static Factuurregel getFactuurregelFromDataBean(FactuurregelDataBean factuurregel) throws Exception {
		FactuurregelPK key = new FactuurregelPK();
		key.setFktConceptNummer(factuurregel.getFktConceptNummer());
		key.setFktRNummer(factuurregel.getFktRNummer());
		key.setFktRSubnummer(factuurregel.getFktRSubnummer());
		return FactuurregelManagerFactory.getInstance().findByPrimaryKey(key);
	}

	/**
	 * A text block line carries the debtor of the invoice in its first individual mutation
	 * field and the line number in its second, by which its text lines are found again.
	 */
	public static void vulMutatieIndividueelVeldenVoorTekstblokRegel(Factuur factuur, FactuurregelDataBean factuurregel) throws Exception {
		factuurregel.setFktRMutatieIndiv1(toLong(factuur.getFktDebiteurnummer()));
		factuurregel.setFktRMutatieIndiv2(toLong(factuurregel.getFktRNummer()));
	}

	private static long toLong(String value) {
		String digits = trim(value);
		return digits.length() == 0 ? 0L : Long.parseLong(digits);
	}

	/**
	 * Fills the fields of the line screen with the values of the building block: each line field
	 * fktRX takes the value of the building block field bwstX.
	 */
	public static void kopieerVanuitBouwsteenNaarScherm(Bouwsteen bouwsteen, BillingEditor editor) throws Exception {
		Method[] methods = bouwsteen.getClass().getMethods();
		for (int i = 0; i < methods.length; i++) {
			Method getter = methods[i];
			String name = getter.getName();
			if (!name.startsWith("getBwst") || getter.getParameterTypes().length != 0) {
				continue;
			}
			InputComponent ic = editor.getInputComponent("fktR" + name.substring("getBwst".length()));
			if (ic != null) {
				Object value = getter.invoke(bouwsteen, new Object[0]);
				ic.setValueAsString(value == null ? "" : String.valueOf(value).trim());
			}
		}
	}
}
