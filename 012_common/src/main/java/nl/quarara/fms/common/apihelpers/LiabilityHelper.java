/*
 * Turns stored commitments into FMS postings. sendLiabilities creates one transaction per
 * Liability and then one mutation per line, all in one batch, and marks each commitment as
 * history. Line amounts come from getLineAmount, which falls back to getQuantityTimesPrice when no
 * amount was entered. Stored whole numbers are turned back into decimals by moving the point by
 * the formatter decimals.
 */
package nl.quarara.fms.common.apihelpers;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;

import nl.quarara.fms.common.api.CreateMutationLiability;
import nl.quarara.fms.common.api.CreateMutationLiabilityFactory;
import nl.quarara.fms.common.api.CreateTransactionLiability;
import nl.quarara.fms.common.api.CreateTransactionLiabilityFactory;
import nl.quarara.fms.common.api.FMSConnectionHelper;
import nl.quarara.fms.common.api.QuantityFormatter;
import nl.quarara.fms.common.api.AmountFormatter;
import nl.quarara.fms.common.db.Liability;
import nl.quarara.fms.common.db.LiabilityLine;

/**
 * Sends commitments to FMS: one batch, one transaction per commitment and one mutation per line.
 * A sent commitment moves to the history.
 */
public class LiabilityHelper {

	/**
	 * @param year book year of the batch
	 * @param period period of the batch
	 * @param batchDescription where the batch comes from (the mutations' origin, Herkomst)
	 */
	public static void sendLiabilities(ArrayList liabilities, String year, String period, String batchDescription) throws Exception {
		// Starts at zero. The batch number read back after each transaction is sent with every
		// later call, so the transactions and mutations share one batch.
		BigDecimal batchnummer = new BigDecimal(0);
		// A blank or null period is sent as 0. A non-numeric period makes the BigDecimal
		// constructor throw NumberFormatException.
		BigDecimal periode = new BigDecimal(period == null || period.trim().length() == 0 ? "0" : period.trim());
		int transaktie = 0;
		for (Iterator iter = liabilities.iterator(); iter.hasNext();) {
			Liability liability = (Liability) iter.next();
			// Transactions are numbered 1, 2, 3 in list order, and each mutation repeats the
			// number of its transaction.
			transaktie++;
			CreateTransactionLiability transaction = CreateTransactionLiabilityFactory.getInstance();
			transaction.setAdministratie(liability.getAdministration());
			transaction.setBatchnummer(batchnummer);
			transaction.setVPTRTransaktieVolgnr(new BigDecimal(transaktie));
			transaction.setVPTRBoekjaar(year);
			transaction.setVPTRPeriode(periode);
			transaction.setVPTRRelStamkode(liability.getMasterCode());
			transaction.setVPTRRelatie(MasterCodeFormatHelper.getFormattedMasterCode(liability.getMasterCode(), liability.getCreditorNumber()));
			transaction.setVPTROmschrijving(liability.getDescription());
			transaction.setVPTRStuknummer(liability.getReference());
			// An order form number of 0 means no order form, so the flag is "N"; any other number
			// gives "J".
			transaction.setVPTROpdrachtbonMaken(liability.getOrderFormNumber() == 0 ? "N" : "J");
			transaction.setVPTROpdrachtbonnummer(new BigDecimal(liability.getOrderFormNumber()));
			transaction.invoke(null);
			// The batch number must be read here, before the mutations, because they have to carry
			// it.
			batchnummer = transaction.getBatchnummer();

			// Mutation numbers restart at 1 for each transaction.
			int mutatie = 0;
			for (Iterator lines = liability.getLinesCollection(null).iterator(); lines.hasNext();) {
				LiabilityLine line = (LiabilityLine) lines.next();
				mutatie++;
				CreateMutationLiability mutation = CreateMutationLiabilityFactory.getInstance();
				mutation.setAdministratie(liability.getAdministration());
				mutation.setBatchnummer(batchnummer);
				mutation.setVPTRTransaktieVolgnr(new BigDecimal(transaktie));
				mutation.setVPMUMutatieVolgnr(new BigDecimal(mutatie));
				mutation.setVPMUBoekjaar(year);
				mutation.setVPMUPeriode(periode);
				mutation.setVPMURekening(line.getDimension1());
				mutation.setVPMUKostenplaats(line.getDimension2());
				mutation.setVPMUKostendrager(line.getDimension3());
				mutation.setVPMUAktiviteit(line.getDimension4());
				mutation.setVPMUPrestatie(line.getDimension5());
				mutation.setVPMUKombinatie(line.getBookingCombination());
				mutation.setVPMUBTWTarief(line.getVatCode());
				mutation.setVPMURelStamkode(liability.getMasterCode());
				mutation.setVPMURelatie(MasterCodeFormatHelper.getFormattedMasterCode(liability.getMasterCode(), liability.getCreditorNumber()));
				mutation.setVPMUOmschrijving(line.getDescription());
				// For example, a stored quantity of 2500 with 3 quantity decimals is sent as
				// 2.500.
				mutation.setVPMUAantal(new BigDecimal(line.getQuantity()).movePointLeft(QuantityFormatter.DECIMALS));
				mutation.setVPMUPrijs(new BigDecimal(line.getPrice()).movePointLeft(AmountFormatter.DECIMALS));
				// The line's budget is sent when it is nonzero; only a budget of 0 falls back to
				// the line amount.
				mutation.setVPMUBedrag(new BigDecimal(line.getBudget() != 0 ? line.getBudget() : getLineAmount(line)).movePointLeft(AmountFormatter.DECIMALS));
				mutation.setVPMUOpdrachtBonnummer(new BigDecimal(liability.getOrderFormNumber()));
				mutation.setVPMUHerkomst(batchDescription);
				mutation.setGebruikerOnderhoud(FMSConnectionHelper.getActiveUserId());
				mutation.invoke(null);
			}
			// Set only after all mutations of this commitment are sent. If any call throws, this
			// commitment and all later ones stay unmarked.
			liability.setHistory("1");
		}
	}

	/**
	 * The amount of a line: the amount entered, else quantity times price.
	 */
	public static long getLineAmount(LiabilityLine line) throws Exception {
		if (line.getAmount() != 0) {
			return line.getAmount();
		}
		// longValue loses nothing here, because the product was already rounded to scale 0.
		return getQuantityTimesPrice(line.getQuantity(), line.getPrice()).longValue();
	}

	/**
	 * Quantity (with the quantity decimals) times price (cents): the amount in cents, exactly and
	 * rounded half up. Example: quantity 2500 and price 300 with 3 quantity decimals give 750.
	 */
	public static BigDecimal getQuantityTimesPrice(long quantity, long price) {
		// The product is exact, and then the point moves left by the quantity decimals and the
		// result rounds half up. For example, 2500 × 301 = 752500, which with 3 decimals is
		// 752.500 and rounds to 753.
		return new BigDecimal(quantity).multiply(new BigDecimal(price)).movePointLeft(FMSConnectionHelper.getQuantityDecimals())
				.setScale(0, BigDecimal.ROUND_HALF_UP);
	}
}
