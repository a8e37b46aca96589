/*
 * A serializable value holder for a template keyed by a match source id and an event type. It also
 * carries five groups of account strings: debit, credit, accept, accept price and accept rate.
 * Each group has a base account and five numbered Dim values. Every field starts at zero or the
 * empty string, so a new instance returns no null until a setter stores one. Getters and setters
 * only read and write fields, with no checks, conversion or side effects, so callers may fill the
 * bean in any order.
 */
package nl.quarara.matching.db;

import java.io.Serializable;

/**
 * The annotation only silences warnings about unused members and access that could be narrowed; it
 * changes nothing at run time.
 */
@SuppressWarnings({"unused", "WeakerAccess"})
public class JrnTemplateDataBean implements Serializable
{
	// Together with eventType this is the same pair that JrnTemplatePK holds; the bean does not
	// check that the pair is unique or valid, and zero is just the unset default.
	protected int		matchSourceId						= 0;
	protected int		eventType							= 0;
	// String fields default to the empty string rather than null, so code reading an untouched
	// bean can call String methods without a null check; that stops holding once a setter is
	// passed null.
	protected String	accountDebit						= "";
	protected String	accountDebitDim1					= "";
	protected String	accountDebitDim2					= "";
	protected String	accountDebitDim3					= "";
	protected String	accountDebitDim4					= "";
	protected String	accountDebitDim5					= "";
	// The credit group mirrors the debit group field for field: one base account followed by Dim1
	// to Dim5.
	protected String	accountCredit						= "";
	protected String	accountCreditDim1					= "";
	protected String	accountCreditDim2					= "";
	protected String	accountCreditDim3					= "";
	protected String	accountCreditDim4					= "";
	protected String	accountCreditDim5					= "";
	// The accept, accept price and accept rate groups keep the same six-field shape, so the five
	// groups hold thirty account strings in all.
	protected String	accountAccept						= "";
	protected String	accountAcceptDim1					= "";
	protected String	accountAcceptDim2					= "";
	protected String	accountAcceptDim3					= "";
	protected String	accountAcceptDim4					= "";
	protected String	accountAcceptDim5					= "";
	protected String	accountAcceptPrice					= "";
	protected String	accountAcceptPriceDim1				= "";
	protected String	accountAcceptPriceDim2				= "";
	protected String	accountAcceptPriceDim3				= "";
	protected String	accountAcceptPriceDim4				= "";
	protected String	accountAcceptPriceDim5				= "";
	protected String	accountAcceptRate					= "";
	protected String	accountAcceptRateDim1				= "";
	protected String	accountAcceptRateDim2				= "";
	protected String	accountAcceptRateDim3				= "";
	protected String	accountAcceptRateDim4				= "";
	protected String	accountAcceptRateDim5				= "";
	// Fixed serialization id: a serialized instance only reads back into a class declaring this
	// same value, so changing it makes stored or transmitted instances fail with
	// InvalidClassException.
	private static final long	serialVersionUID				= -4247907355025624164L;

	// Leaves every field at its declared default; super() only runs Object's constructor.
	public JrnTemplateDataBean()
	{
		super();
	}
	
	// Each getter returns its field as stored, without trimming or defaulting, so an empty string
	// means either never set or set to empty.
	public int getMatchSourceId()
	{
		return matchSourceId;
	}

	public int getEventType()
	{
		return eventType;
	}

	public String getAccountDebit()
	{
		return accountDebit;
	}

	public String getAccountDebitDim1()
	{
		return accountDebitDim1;
	}

	public String getAccountDebitDim2()
	{
		return accountDebitDim2;
	}

	public String getAccountDebitDim3()
	{
		return accountDebitDim3;
	}

	public String getAccountDebitDim4()
	{
		return accountDebitDim4;
	}

	public String getAccountDebitDim5()
	{
		return accountDebitDim5;
	}

	// The returned String is the stored reference, but String is immutable, so a caller cannot
	// change the bean through it.
	public String getAccountCredit()
	{
		return accountCredit;
	}

	public String getAccountCreditDim1()
	{
		return accountCreditDim1;
	}

	public String getAccountCreditDim2()
	{
		return accountCreditDim2;
	}

	public String getAccountCreditDim3()
	{
		return accountCreditDim3;
	}

	public String getAccountCreditDim4()
	{
		return accountCreditDim4;
	}

	public String getAccountCreditDim5()
	{
		return accountCreditDim5;
	}

	public String getAccountAccept()
	{
		return accountAccept;
	}

	public String getAccountAcceptDim1()
	{
		return accountAcceptDim1;
	}

	public String getAccountAcceptDim2()
	{
		return accountAcceptDim2;
	}

	public String getAccountAcceptDim3()
	{
		return accountAcceptDim3;
	}

	public String getAccountAcceptDim4()
	{
		return accountAcceptDim4;
	}

	public String getAccountAcceptDim5()
	{
		return accountAcceptDim5;
	}

	public String getAccountAcceptPrice()
	{
		return accountAcceptPrice;
	}

	public String getAccountAcceptPriceDim1()
	{
		return accountAcceptPriceDim1;
	}

	public String getAccountAcceptPriceDim2()
	{
		return accountAcceptPriceDim2;
	}

	public String getAccountAcceptPriceDim3()
	{
		return accountAcceptPriceDim3;
	}

	public String getAccountAcceptPriceDim4()
	{
		return accountAcceptPriceDim4;
	}

	public String getAccountAcceptPriceDim5()
	{
		return accountAcceptPriceDim5;
	}

	public String getAccountAcceptRate()
	{
		return accountAcceptRate;
	}

	public String getAccountAcceptRateDim1()
	{
		return accountAcceptRateDim1;
	}

	public String getAccountAcceptRateDim2()
	{
		return accountAcceptRateDim2;
	}

	public String getAccountAcceptRateDim3()
	{
		return accountAcceptRateDim3;
	}

	public String getAccountAcceptRateDim4()
	{
		return accountAcceptRateDim4;
	}

	public String getAccountAcceptRateDim5()
	{
		return accountAcceptRateDim5;
	}

	// Setters accept any int, including zero and negative numbers, with no range check.
	public void setMatchSourceId(int _matchSourceId)
	{
		matchSourceId = _matchSourceId;
	}

	public void setEventType(int _eventType)
	{
		eventType = _eventType;
	}

	// String setters store the argument as given, null included, so after setAccountDebit(null)
	// getAccountDebit returns null rather than the empty default.
	public void setAccountDebit(String _accountDebit)
	{
		accountDebit = _accountDebit;
	}

	public void setAccountDebitDim1(String _accountDebitDim1)
	{
		accountDebitDim1 = _accountDebitDim1;
	}

	public void setAccountDebitDim2(String _accountDebitDim2)
	{
		accountDebitDim2 = _accountDebitDim2;
	}

	public void setAccountDebitDim3(String _accountDebitDim3)
	{
		accountDebitDim3 = _accountDebitDim3;
	}

	public void setAccountDebitDim4(String _accountDebitDim4)
	{
		accountDebitDim4 = _accountDebitDim4;
	}

	public void setAccountDebitDim5(String _accountDebitDim5)
	{
		accountDebitDim5 = _accountDebitDim5;
	}

	public void setAccountCredit(String _accountCredit)
	{
		accountCredit = _accountCredit;
	}

	public void setAccountCreditDim1(String _accountCreditDim1)
	{
		accountCreditDim1 = _accountCreditDim1;
	}

	public void setAccountCreditDim2(String _accountCreditDim2)
	{
		accountCreditDim2 = _accountCreditDim2;
	}

	public void setAccountCreditDim3(String _accountCreditDim3)
	{
		accountCreditDim3 = _accountCreditDim3;
	}

	public void setAccountCreditDim4(String _accountCreditDim4)
	{
		accountCreditDim4 = _accountCreditDim4;
	}

	public void setAccountCreditDim5(String _accountCreditDim5)
	{
		accountCreditDim5 = _accountCreditDim5;
	}

	public void setAccountAccept(String _accountAccept)
	{
		accountAccept = _accountAccept;
	}

	public void setAccountAcceptDim1(String _accountAcceptDim1)
	{
		accountAcceptDim1 = _accountAcceptDim1;
	}

	public void setAccountAcceptDim2(String _accountAcceptDim2)
	{
		accountAcceptDim2 = _accountAcceptDim2;
	}

	public void setAccountAcceptDim3(String _accountAcceptDim3)
	{
		accountAcceptDim3 = _accountAcceptDim3;
	}

	public void setAccountAcceptDim4(String _accountAcceptDim4)
	{
		accountAcceptDim4 = _accountAcceptDim4;
	}

	public void setAccountAcceptDim5(String _accountAcceptDim5)
	{
		accountAcceptDim5 = _accountAcceptDim5;
	}

	public void setAccountAcceptPrice(String _accountAcceptPrice)
	{
		accountAcceptPrice = _accountAcceptPrice;
	}

	public void setAccountAcceptPriceDim1(String _accountAcceptPriceDim1)
	{
		accountAcceptPriceDim1 = _accountAcceptPriceDim1;
	}

	public void setAccountAcceptPriceDim2(String _accountAcceptPriceDim2)
	{
		accountAcceptPriceDim2 = _accountAcceptPriceDim2;
	}

	public void setAccountAcceptPriceDim3(String _accountAcceptPriceDim3)
	{
		accountAcceptPriceDim3 = _accountAcceptPriceDim3;
	}

	public void setAccountAcceptPriceDim4(String _accountAcceptPriceDim4)
	{
		accountAcceptPriceDim4 = _accountAcceptPriceDim4;
	}

	public void setAccountAcceptPriceDim5(String _accountAcceptPriceDim5)
	{
		accountAcceptPriceDim5 = _accountAcceptPriceDim5;
	}

	// Like every setter here, this changes only its own field, and the last call wins.
	public void setAccountAcceptRate(String _accountAcceptRate)
	{
		accountAcceptRate = _accountAcceptRate;
	}

	public void setAccountAcceptRateDim1(String _accountAcceptRateDim1)
	{
		accountAcceptRateDim1 = _accountAcceptRateDim1;
	}

	public void setAccountAcceptRateDim2(String _accountAcceptRateDim2)
	{
		accountAcceptRateDim2 = _accountAcceptRateDim2;
	}

	public void setAccountAcceptRateDim3(String _accountAcceptRateDim3)
	{
		accountAcceptRateDim3 = _accountAcceptRateDim3;
	}

	public void setAccountAcceptRateDim4(String _accountAcceptRateDim4)
	{
		accountAcceptRateDim4 = _accountAcceptRateDim4;
	}

	public void setAccountAcceptRateDim5(String _accountAcceptRateDim5)
	{
		accountAcceptRateDim5 = _accountAcceptRateDim5;
	}
}
