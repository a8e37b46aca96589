/*
 * Holds the booking context for general ledger postings of one match source. The constructor takes
 * book year, batch id and book period from the first journal and the day book from the match
 * source, and the getters return these as BigDecimal values. createDetailFields reads the
 * space-separated name=value pairs stored through setReturnValues and looks each name up as a
 * financial field on side A or B of the match source. getBookdate builds a Period on the same
 * match source on every call.
 */
package nl.quarara.matching.script;

import com.ibm.as400.data.PcmlException;

import java.math.BigDecimal;
import java.util.Collection;
import java.util.Iterator;

import nl.quarara.esp.util.MethodInvoker;
import nl.quarara.matching.boadapters.JournalBO;
import nl.quarara.matching.boadapters.SourceFieldBO;
import nl.quarara.matching.db.Journal;
import nl.quarara.matching.db.JournalDetail;
import nl.quarara.matching.db.MatchSource;
import nl.quarara.matching.enums.EventTypeEnum;
import nl.quarara.matching.ui.Period;

public class GeneralLedgerHelper {
	
	private BigDecimal batchNummer;	
	private MatchSource matchSource;
	private Collection<Journal> journals;
	private BigDecimal bookYear;
	private BigDecimal  bookPeriod ;
	private String returnValues; //bevat de regels uit de setupdocument ivm de koppeling van fisvelden
	
	private BigDecimal dayBook;
	private BigDecimal batchid;
	private int volgNummer;
        
    public GeneralLedgerHelper(MatchSource matchSource, Collection<Journal> journals) throws Exception {
        this.matchSource = matchSource;
		this.journals = journals;
		initialize();
    }
    
	private void initialize() throws PcmlException, Exception {
		Journal journal= null;
		Iterator<Journal> iter = this.journals.iterator();

		// Only the first journal in iteration order supplies year, batch and period, and later
		// journals are not read. An empty collection makes iter.next() throw
		// NoSuchElementException, so construction fails.
		journal = iter.next();
		
		
		setBookYear(journal.getBookYear());
		setBatchid(journal.getBatchId());
		setBookPeriod(new BigDecimal(journal.getBookPeriod()));
		
		setDayBook(matchSource.getJournal());
		
	}
	
	private void createDetailFields(JournalDetail journalDetail) throws PcmlException, Exception{
		clearDetailFields();

		EventTypeEnum.getValue(String.valueOf(journalDetail.getEventType()));
		int maxLength = 20;

		
		// setReturnValues must run first, because a null returnValues fails on trim(). A blank
		// string skips all parsing.
		if (!returnValues.trim().equals("")){
			/* splitsen op spatie */
			String[] values = returnValues.split(" ");
			
			for (int i = 0; i < values.length; i++) {
				String value = values[i];
				
				// Each pair is split on '=', so ACCOUNT='00123' gives the field name ACCOUNT and
				// the raw value '00123'. A token without '=', or the empty token left by two
				// adjacent blanks, has no index 1 and lands in the catch below.
				String[] returnValue = value.split("=");

				String fieldname = returnValue[0];
				String naam = "";
				// The event type of the detail decides which side resolves the field name. Group
				// "A" uses application and source A, group "B" uses B, and group "C" also uses A.
				// The groups are tested in that order, and an event type in none of them leaves
				// naam empty.
				if (JournalBO.getEventTypesForJournaling("A").contains(journalDetail.getEventType())){
				 naam = SourceFieldBO.getFinancialField(matchSource.getApplicationA(), matchSource.getSourceA(), fieldname, matchSource.getDBData());
				} else if (JournalBO.getEventTypesForJournaling("B").contains(journalDetail.getEventType())){
				 naam = SourceFieldBO.getFinancialField(matchSource.getApplicationB(), matchSource.getSourceB(), fieldname, matchSource.getDBData());
				}else if (JournalBO.getEventTypesForJournaling("C").contains(journalDetail.getEventType())){
					 naam = SourceFieldBO.getFinancialField(matchSource.getApplicationA(), matchSource.getSourceA(), fieldname, matchSource.getDBData());
				 	if (naam.trim().equals("")){
						 naam = SourceFieldBO.getFinancialField(matchSource.getApplicationA(), matchSource.getSourceA(), fieldname, matchSource.getDBData());
						 
					}
				}
									
				try{
					String waarde = returnValue[1].replace("'","");
					// Quotes are removed first and leading zeros stripped after, so '00123'
					// becomes 123 and '000' becomes an empty string.
					waarde = waarde.replaceFirst("^0*", "");

				}catch(ArrayIndexOutOfBoundsException e){
					System.out.println(returnValues);
					String s ="";
				}
				
			}
		
		}	

	}
    
	private void clearDetailFields() throws PcmlException, Exception {
	}
	

	/**
	 * converteer lege string naar lege bigdecimal
	 * @param field
	 * @return
	 */
	public BigDecimal convertString(String field) {
		// An empty string maps to zero. Null throws NullPointerException on equals, and other
		// non-numeric text makes the BigDecimal constructor throw NumberFormatException.
		if (field.equals("")) {
			return BigDecimal.ZERO;
		}
		else {
			return new BigDecimal(field);
		}
	}

	private void setBookYear(int bookYear) {
		String jaar = String.valueOf(bookYear);
		this.bookYear = BigDecimal.valueOf(bookYear);
	}

	private void setBookPeriod(BigDecimal bookPeriod) {
		this.bookPeriod = bookPeriod;
	}

	private void setDayBook(int dayBook) {
		this.dayBook = new BigDecimal(dayBook);
	}

 
	private void setBatchid(Long batchId) {
		this.batchid = new BigDecimal(batchId);
	}
    		
	public void setReturnValues(String returnValues) {
		this.returnValues = returnValues;
	}

	private String getFISField(String returnValues) {
		return "";
	}
	public void setApiValue(Object adapter, String columnName, String value) throws Exception {
		// a field without a financial column (no return field) is not passed on
		if (columnName == null)
			return;
		MethodInvoker.invokeSetter(adapter, columnName, value);
	}
	
	public BigDecimal getBatchid() {
		return batchid;
	}

	public BigDecimal getBookYear() {
		return bookYear;
	}

//	voor financials 2 digit jaar nodig 2016 -> 16
	public BigDecimal get2DigitBookYear() {
		// bookYear has scale 0, so its string is the plain year, and substring(2) drops the first
		// two characters: 2005 leaves "05", which becomes 5.
		String s = String.valueOf(bookYear);
		return new BigDecimal(s.substring(2));
	}
	
	public BigDecimal getBookPeriod() {
		return bookPeriod;
	}

	public BigDecimal getDayBook() {
		return dayBook;
	}

	public BigDecimal getBookdate() throws Exception {
		Period period = new Period(matchSource);
		return period.getBookdate();
	}
}
