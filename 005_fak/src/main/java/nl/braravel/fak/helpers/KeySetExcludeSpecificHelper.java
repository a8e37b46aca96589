/*
 * Adds this module's own keys to the exclusion key sets inherited from KeySetExcludeHelper. Each
 * getter adds its keys to the matching static set and returns that same set object, so every
 * caller shares it. Calling a getter again leaves the set unchanged, because Set.add ignores keys
 * already present.
 */
package nl.braravel.fak.helpers;

import java.util.Set;

import nl.braravel.billing.util.helpers.KeySetExcludeHelper;

public class KeySetExcludeSpecificHelper extends KeySetExcludeHelper {

	public static Set getFactuurExcludeKeySet() throws Exception {
		factuurExcludeKeySet.add("fktStatistiekkode3");
		return factuurExcludeKeySet;
	}

	/**
	 * Invoice lines get two extra keys, while invoices get one.
	 */
	public static Set getFactuurregelExcludeKeySet() throws Exception {
		factuurregelExcludeKeySet.add("fktRReserveStatus2");
		factuurregelExcludeKeySet.add("fktRStatistiekkode3");
		return factuurregelExcludeKeySet;
	}

	/**
	 * Historical invoices get two extra keys added.
	 */
	public static Set getHistorischeFactuurExcludeKeySet() throws Exception {
		historischeFactuurExcludeKeySet.add("hstFStatistiek3");
		historischeFactuurExcludeKeySet.add("hstFPreNotificatie");
		return historischeFactuurExcludeKeySet;
	}

	public static Set getHistorischeFactuurregelExcludeKeySet() throws Exception {
		historischeFactuurregelExcludeKeySet.add("hstRStatistiek3");
		return historischeFactuurregelExcludeKeySet;
	}

	public static Set getStandaardFactuurExcludeKeySet() throws Exception {
		standaardFactuurExcludeKeySet.add("stdFStatistiek3");
		return standaardFactuurExcludeKeySet;
	}

	public static Set getStandaardFactuurregelExcludeKeySet() throws Exception {
		standaardFactuurregelExcludeKeySet.add("stdFrStatistiek3");
		return standaardFactuurregelExcludeKeySet;
	}
	
	/**
	 * Returns the inherited set as it is, with no keys added.
	 */
	public static Set getStandaardSluittekstExcludeKeySet() throws Exception {
		return standaardSluittekstExcludeKeySet;
	}
	

}
