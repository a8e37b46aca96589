/*
 * Builds a new ApcpxfrAdapter on every getInstance call, bound to the AS400 connection from
 * BillingConnectionHelper, and returns it typed only as Apcpxfr.
 */
package nl.braravel.fak.api;

import java.io.Serializable;

import nl.braravel.billing.connection.BillingConnectionHelper;
import nl.braravel.fak.api.as400.adapter.ApcpxfrAdapter;

public class ApcpxfrFactory implements Serializable {

	public Apcpxfr getInstance() throws Exception {
		return (new ApcpxfrAdapter(BillingConnectionHelper.getAS400Connection()));
	}

}
