/*
 * Sends one posting proposal per written record to an AS400 program through DcpmetAdapter, and
 * sends a closing call on shutdown. The binding given to the constructor is logged in by init, and
 * both the per-record adapter and the closing adapter run on that AS400 session, so init must run
 * before write or close. Each write fills a new adapter from the collected values, looked up by
 * their column titles, adds a few fixed control parameters, executes it, and turns a failed
 * execution or a non-blank return code into a RuntimeException. Close sends the closing call and
 * then logs the binding out.
 */
package nl.quarara.emap.application.impl.fis.datatarget;

import nl.quarara.api.fis.DcpmetAdapter;
import nl.quarara.emap.FisAS400Binding;
import nl.quarara.emap.application.AbstractDataTarget;
import nl.quarara.emap.db.ActionData;
import nl.quarara.jeelog.Log;
import nl.quarara.util.AS400Enhanced;

public class PostingProposalDataTarget extends AbstractDataTarget {
   ActionData wrapper;
   FisAS400Binding fisBinding;
   AS400Enhanced as400;
   /**
    * Holds only the adapter built by closeAccount; createPostingProposal works with its own local
    * adapter instead.
    */
   DcpmetAdapter dcpmetAdapter;
   
   /**
    * Only stores the binding; no login happens until init.
    */
   public PostingProposalDataTarget(FisAS400Binding binding) throws Exception {
      fisBinding = binding;
   }

   /**
    * Logs in and keeps the returned session for every later adapter call; calling init again logs
    * in again and replaces the kept session.
    */
   @Override
   public void init(ActionData wrapper) throws Exception {
      Log.debug("init");
      this.wrapper = wrapper;
      as400 = fisBinding.login();
   }

   /**
    * The level argument is not used. Values are cleared only after the proposal was accepted,
    * because an exception from createPostingProposal skips the clear and leaves the record's
    * values in place.
    */
   @Override
   public void write(String level) throws Exception {
      Log.debug("write");
      createPostingProposal();
      values.clear();
   }

   private void createPostingProposal() throws Exception {
      // A fresh adapter per record means no parameter set for an earlier record carries over into
      // this one.
      DcpmetAdapter dcpmetAdapter = new DcpmetAdapter(as400);
      // The fixed control parameters come first; every following D5 field is taken from the
      // collected values by its column title.
      dcpmetAdapter.setPISTK1("M");
      dcpmetAdapter.setPISTK2("3");
      dcpmetAdapter.setPIWORK("T");
      dcpmetAdapter.setD5RSRT("D5");
      dcpmetAdapter.setD5STA(" ");
      // Bedrijfsnummer is the only field read through the mandatory getter; every other field goes
      // through the plain getBigDecimal or getString lookups.
      dcpmetAdapter.setD5BEDR(getMandatoryBigDecimal("Bedrijfsnummer"));
      dcpmetAdapter.setD5VEST(getBigDecimal("Vestigingsnummer"));
      dcpmetAdapter.setD5KDCD(getBigDecimal("Stamsoort"));
      dcpmetAdapter.setD5NR(getBigDecimal("D/C-nummer"));
      dcpmetAdapter.setD5SRT(getString("3"));
      dcpmetAdapter.setD5TRKD(getString("Transactiekode"));
      dcpmetAdapter.setD5TROM(getString("Transactie omschrijving"));
      dcpmetAdapter.setD5BDT(getBigDecimal("Uitvoeren-vanaf datum"));
      dcpmetAdapter.setD5EDT(getBigDecimal("Uitvoeren-t/m datum"));
      dcpmetAdapter.setD5FREQ(getBigDecimal("Frequentie"));
      dcpmetAdapter.setD5FTRM(getString("Frequentie-termijn"));
      dcpmetAdapter.setD5RCRT(getString("Rekening courant J/N"));
      dcpmetAdapter.setD5SNR1(getBigDecimal("Schermnummer Detail"));
      dcpmetAdapter.setD5SNR2(getBigDecimal("Schermnummer Regel"));
      dcpmetAdapter.setD5SRTS(getString("Soort schermen"));
      dcpmetAdapter.setD5BKJR(getBigDecimal("Boekjaar"));
      dcpmetAdapter.setD5MVLG(getBigDecimal("Mutatievolgnummer"));
      dcpmetAdapter.setD5BED(getBigDecimal("Bedrag"));
      dcpmetAdapter.setD5AANT(getBigDecimal("Aantal"));
      dcpmetAdapter.setD5OMS(getString("Omschrijving"));
      dcpmetAdapter.setD5OMS2(getString("Omschrijving 2"));
      dcpmetAdapter.setD5DNR(getBigDecimal("Kostendragernr"));
      dcpmetAdapter.setD5PNR(getBigDecimal("Kostenplaatsnr"));
      dcpmetAdapter.setD5REK(getBigDecimal("Rekeningnr"));
      dcpmetAdapter.setD5STN(getBigDecimal("Stuknummer"));
      dcpmetAdapter.setD5BDAT(getBigDecimal("Boekstukdatum"));
      dcpmetAdapter.setD5VDAT(getBigDecimal("Vervaldatum"));
      dcpmetAdapter.setD5REFN(getBigDecimal("Referentie periodeverdeling"));
      dcpmetAdapter.setD5KOR(getString("*  Correctieboek. J/N"));
      dcpmetAdapter.setD5KPC(getBigDecimal("Percentage-code"));
      dcpmetAdapter.setD5VALK(getBigDecimal("Valutacode"));
      dcpmetAdapter.setD5APC(getBigDecimal("Afw. percentage"));
      dcpmetAdapter.setD5BVG(getBigDecimal("Bedrag vr. geld"));
      dcpmetAdapter.setD5BDR(getBigDecimal("Afwijkend bedrijf"));
      dcpmetAdapter.setD5VST(getBigDecimal("Afwijkende vestiging"));
      dcpmetAdapter.setD5PCR(getBigDecimal("Afwijkende perc.rekening"));
      dcpmetAdapter.setD5APER(getBigDecimal("Afw. periode"));
      dcpmetAdapter.setD5APCB(getBigDecimal("Afw. perc.bedr."));
      dcpmetAdapter.setD5ABJR(getBigDecimal("Afw. boekjaar"));
      dcpmetAdapter.setD5PTOT(getBigDecimal("Periode t/m"));
      dcpmetAdapter.setD5BJRT(getBigDecimal("Boekjaar t/m"));
      dcpmetAdapter.setD5TREK(getBigDecimal("Tegenrekening"));
      dcpmetAdapter.setD5COMP(getBigDecimal("Extra comptabel bedrag"));
      dcpmetAdapter.setD5IND1(getString("Individueel-1"));
      dcpmetAdapter.setD5IND2(getString("Individueel-2"));
      dcpmetAdapter.setD5IND3(getString("Individueel-3"));
      dcpmetAdapter.setD5BTW2(getBigDecimal("BTW bedrag 2"));
      dcpmetAdapter.setD5DOKN(getBigDecimal("Factuurnummer"));
      dcpmetAdapter.setD5KDMS(getString("Code maatstaf"));
      dcpmetAdapter.setD5IFR1(getString("Interface rubriek 1"));
      dcpmetAdapter.setD5IFR2(getString("Interface rubriek 2"));
      dcpmetAdapter.setD5IFR3(getString("Interface rubriek 3"));
      dcpmetAdapter.setD5IFR4(getString("Interface rubriek 4"));
      dcpmetAdapter.setD5IFR5(getString("Interface rubriek 5"));
      dcpmetAdapter.setD5IFR6(getString("Interface rubriek 6"));
      dcpmetAdapter.setD5KTB(getString("Code tegenboek. J/N"));
      dcpmetAdapter.setD5KAM(getString("Altern.mut. J/N (sch 2)"));
      dcpmetAdapter.setD5KFB(getString("Code fact.betalen"));
      dcpmetAdapter.setD5GIRO(getBigDecimal("Gironummer"));
      dcpmetAdapter.setD5STN1(getBigDecimal("Statistieknummer 1"));
      dcpmetAdapter.setD5STN2(getBigDecimal("Statistieknummer 2"));
      dcpmetAdapter.setD5STN3(getBigDecimal("Statistieknummer 3"));
      dcpmetAdapter.setD5BETK(getString("Betalingskenmerk"));
      dcpmetAdapter.setD5KEN1(getString("Kenmerk 1"));
      dcpmetAdapter.setD5VOM1(getString("Vervolg omschrijving 1"));
      dcpmetAdapter.setD5KEN2(getString("Kenmerk 2"));
      dcpmetAdapter.setD5VOM2(getString("Vervolg omschrijving 2"));
      dcpmetAdapter.setD5BETX(getString("FM Betalingskenmerk lang"));
      dcpmetAdapter.setD5IREF(getString("ISO-referentie"));
      dcpmetAdapter.setD5AKRT(getString("Accorderingsroute"));
      dcpmetAdapter.setD5BCMB(getBigDecimal("Boekingscombinatie"));
      dcpmetAdapter.setD5DOSS(getBigDecimal("Dossiernummer"));
      dcpmetAdapter.setD5LAND(getString("Landcode"));
      dcpmetAdapter.setD5BLOK(getString("Blokkeringscode"));
      dcpmetAdapter.setD5AANM(getString("Aanmaningsnummer"));
      dcpmetAdapter.setD5BVLG(getBigDecimal("Bankvolgnummer"));
      dcpmetAdapter.setD5PGRK(getString("Percentage G-Rekening"));
      dcpmetAdapter.setD5ICTK(getString("Obt code"));
      dcpmetAdapter.setD5FKTB(getBigDecimal("Factuurbedrg"));
      dcpmetAdapter.setD5BGRK(getBigDecimal("Bedrag G-Rekening"));
      dcpmetAdapter.setD5VPL7(getBigDecimal("Verpl.nr / regelnr 7 pos."));
      dcpmetAdapter.setD5SKR2(getString("Code soort korting 2 pos."));
      dcpmetAdapter.setD5DCID(getString("Document id."));
      dcpmetAdapter.setD5CODB(getString("Code basisvaluta"));
      // First of two failure checks: if execute reports failure, the adapter's first message
      // becomes the exception text.
      if (!dcpmetAdapter.execute()) {
         throw new RuntimeException(dcpmetAdapter.getFirstMessage());
      }
      // Second check: the call ran but returned a code; only a code that is non-blank after
      // trimming counts as an error, so an all-space code means success, and the error text
      // combines the reported field with its message.
      if (dcpmetAdapter.getPIRTNC().trim().length() > 0) {
         throw new RuntimeException("dcpmetAdapter: " + dcpmetAdapter.getPIFFLD() + " " + dcpmetAdapter.getPIFTXT());
      }
   }

   @Override
   public void close() {
      Log.debug("close");
      // Closing runs best effort: a failed close call is held back so that logout still runs and
      // is thrown afterwards, while a failed logout is swallowed.
      RuntimeException closeFailure = null;
      try {
         closeAccount();
      } catch (Exception e) {
         closeFailure = new RuntimeException(e.getMessage(), e);
      } finally {
         try {
            fisBinding.logout();
         } catch (Exception e) {
         }
      }
      // The binding is dropped even when the closing call failed, before that failure is rethrown.
      fisBinding = null;
      if (closeFailure != null) {
         throw closeFailure;
      }
   }

   private void closeAccount() throws Exception {
      // Uses the session from init, and sets no parameter other than PISTK1 before executing.
      dcpmetAdapter = new DcpmetAdapter(as400);
      // close
      dcpmetAdapter.setPISTK1("C");
      if (!dcpmetAdapter.execute()) {
         throw new RuntimeException(dcpmetAdapter.getFirstMessage());
      }
      // Same return-code rule as for a posting: a non-blank trimmed code becomes an exception
      // naming the field and its text.
      if (dcpmetAdapter.getPIRTNC().trim().length() > 0) {
         throw new RuntimeException("dcpmetAdapter: " + dcpmetAdapter.getPIFFLD() + " " + dcpmetAdapter.getPIFTXT());
      }
   }
}
