/*
 * Looks up the payment state of one creditor invoice over JDBC with the IBM Toolbox driver. Both
 * constructors copy the invoice's keys and amount from their bean, then call getData. getData
 * fills the shared fmsDataLibrary and con fields before the two private query methods read them,
 * so those methods only work inside getData. The payment query sums the paid amounts and takes the
 * latest date from DCFICPP, and the IBAN query reads DCESREL0. The getters then format the
 * balance, the paid amount and the date.
 */
package nl.quarara.fms.common.beans;

import java.io.Serializable;
import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import nl.quarara.fms.common.FMSDBConfigProperties;
import nl.quarara.fms.common.api.FMSConnectionHelper;
import nl.quarara.fms.common.api.bean.RetrieveApprovedInvoiceAllInOneBean;
import nl.quarara.fms.common.api.bean.RetrieveInvoiceBean;
import nl.quarara.fms.common.helpers.AmountHelper;
import nl.quarara.fms.common.uiobjects.uitransformers.FMSDateAndTimeTransformer;

public final class PaymentInfo implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * Each instance holds its own schema name. Each getData call sets it to the
	 * current operation area's schema.
	 */
	private transient String fmsDataLibrary;
	/**
	 * These keys become the query parameters through String.valueOf, so a null key is bound as the
	 * text "null".
	 */
	private String administratie;
	private String relStamkode;
	private String relatie;
	private BigDecimal fKKPFaktuurStuknummer;
	private BigDecimal fKKPFaktuurbedrag;
	private String valuta;
	String iban;
	String laatste_betaaldatum;
	/**
	 * Starts at zero so getSaldo and getBetaald_bedrag still work when the payment query finds no
	 * paid amount.
	 */
	BigDecimal betaald_bedrag = BigDecimal.ZERO;
	BigDecimal saldo = BigDecimal.ZERO;
	/**
	 * Open only while getData runs; it is transient, so it is never serialized.
	 */
	transient Connection con;

	public PaymentInfo(RetrieveApprovedInvoiceAllInOneBean invoiceBean) throws Exception {
    	this.administratie = invoiceBean.getAdministratie();;
    	this.relStamkode = invoiceBean.getRelStamkode();
    	this.relatie = invoiceBean.getRelatie();
    	this.fKKPFaktuurStuknummer = invoiceBean.getFKKPFaktuurStuknummer();
    	this.fKKPFaktuurbedrag = invoiceBean.getFKKPFaktuurbedrag();
    	this.valuta = invoiceBean.getValuta();
    	getData();
	}

	public PaymentInfo(RetrieveInvoiceBean invoiceBean) throws Exception {
    	this.administratie = invoiceBean.getAdministratie();;
    	this.relStamkode = invoiceBean.getRelStamkode();
    	this.relatie = invoiceBean.getRelatie();
    	this.fKKPFaktuurStuknummer = invoiceBean.getFKKPFaktuurStuknummer();
    	this.fKKPFaktuurbedrag = invoiceBean.getFKKPFaktuurbedrag();
    	this.valuta = invoiceBean.getValuta();
    	getData();
	}

	
	
	/**
	 * Opens a fresh connection on each call and runs the payment query before the IBAN query. The
	 * connection is closed after both queries, also when one of them fails.
	 */
	public void getData() throws Exception {
		fmsDataLibrary = FMSConnectionHelper.getDBDataOperationAreaLibrary().getSchema();
	    Class.forName("com.ibm.as400.access.AS400JDBCDriver");

	    // Assigned before the try, so if getConnection throws there is no connection to close.
	    con = DriverManager.getConnection(FMSDBConfigProperties.getURL(), FMSDBConfigProperties.getUser(), FMSDBConfigProperties.getPassword());
	    
	    try {
	    	setPaymentInfo();
	    	setIban();	
	    } finally {
	    	con.close();
	    }
	}
	
	public String getIban (){
		return iban;
	}

	private void setIban() throws Exception {	
		StringBuffer selectStatement = new StringBuffer();
	    // The schema name is concatenated into the SQL because identifiers cannot be bound; the
	    // three key values are bound parameters.
	    selectStatement.append("SELECT ESQ6TK FROM  ");
	    selectStatement.append(fmsDataLibrary);
	    selectStatement.append(".DCESREL0 ");
	    selectStatement.append("WHERE ");
	    selectStatement.append("ESAACD = ?");
	    selectStatement.append(" AND ");
	    selectStatement.append("ESTRST=?");
	    selectStatement.append(" AND ");
	    selectStatement.append("ESWZCD=?");
	    
	    PreparedStatement statement = con.prepareStatement(selectStatement.toString());
	    statement.setString(1, String.valueOf(administratie));
	    statement.setString(2, String.valueOf(relStamkode));
	    statement.setString(3, String.valueOf(relatie));
	    ResultSet rs = statement.executeQuery();
	    // If several rows match, the last one read wins; with no row, iban keeps its earlier
	    // value, which is null on the first call.
	    while (rs.next()) {
	    	iban = rs.getString("ESQ6TK");
	    } 
	    rs.close();
	}
	
	private void setPaymentInfo() throws Exception {
		StringBuffer selectStatement = new StringBuffer();
	    // An aggregate without GROUP BY yields exactly one row, even when no payment matches; both
	    // SUM and MAX are then SQL NULL.
	    selectStatement.append("SELECT sum(FIF4VA) as paid , MAX(FIA2DT) AS last FROM  ");
	    selectStatement.append(fmsDataLibrary);
	    selectStatement.append(".DCFICPP ");
	    selectStatement.append("WHERE ");
	    selectStatement.append("FIAACD=?");
	    selectStatement.append(" AND ");
	    selectStatement.append("FITRST=?");
	    selectStatement.append(" AND ");
	    selectStatement.append("FIWZCD=?");
	    selectStatement.append(" AND ");
	    selectStatement.append("FIL1NB=?");
	    
	    PreparedStatement statement = con.prepareStatement(selectStatement.toString());
	    statement.setString(1, String.valueOf(administratie));
	    statement.setString(2, String.valueOf(relStamkode));
	    statement.setString(3, String.valueOf(relatie));
	    // BigDecimal's string form keeps its scale, so a document number of 12345 binds as
	    // "12345", but a number of 12345.0 binds as "12345.0".
	    statement.setString(4, String.valueOf(fKKPFaktuurStuknummer));
	    ResultSet rs = statement.executeQuery();
	    while (rs.next()) {
		    // getInt returns 0 for SQL NULL, so with no payments the date string becomes "0".
		    laatste_betaaldatum = Integer.toString(rs.getInt("last"));
		    // Checked so that a NULL sum leaves the earlier amount, zero at first, in place.
		    if (rs.getBigDecimal("paid") != null) {
		    	betaald_bedrag = rs.getBigDecimal("paid");
		    }
	    } 
	    rs.close();
	}
    
    public String getSaldo() throws Exception{
    	// Adds the summed payments to the invoice amount: an amount of 100.00 with a summed FIF4VA
    	// of -40.00 gives 60.00. The invoice amount must not be null.
    	BigDecimal saldo = fKKPFaktuurbedrag.add(betaald_bedrag);
    	return AmountHelper.getFormattedAmount(administratie, valuta, saldo);
    }
    
    public String getLaatste_betaaldatum(){
    	return FMSDateAndTimeTransformer.getFormattedDateFromDB10Pos(laatste_betaaldatum);
    }
    
    public String getBetaald_bedrag() throws Exception{
    	// Negates the sum before formatting, so a summed -40.00 is shown as 40.00.
    	return AmountHelper.getFormattedAmount(administratie, valuta, betaald_bedrag.multiply(new BigDecimal(-1)));
    }
}
