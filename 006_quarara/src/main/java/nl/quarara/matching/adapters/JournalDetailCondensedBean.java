/*
 * Holds one journal detail condensed to an account, five dimension values and an amount. The
 * fields are set once in the constructor and only read back through getters.
 */
package nl.quarara.matching.adapters;

import java.math.BigDecimal;

public class JournalDetailCondensedBean
{
	private String account;
	private String dim1;
	private String dim2;
	private String dim3;
	private String dim4;
	private String dim5;
	private BigDecimal amount;
	
	/**
	 * Only indices 0 to 4 of dim are read, so the array needs at least five elements. Any further
	 * elements are ignored.
	 */
	public JournalDetailCondensedBean(String account, String[] dim, BigDecimal amount) throws Exception
	{
		this.account = account;
		this.dim1 = dim[0];
		this.dim2 = dim[1];
		this.dim3 = dim[2];
		this.dim4 = dim[3];
		this.dim5 = dim[4];
		this.amount = amount;
	}
	
	public String getAccount() throws Exception
	{
		return account;
	}

	public String getDim1() throws Exception
	{
		return dim1;
	}

	public String getDim2() throws Exception
	{
		return dim2;
	}

	public String getDim3() throws Exception
	{
		return dim3;
	}

	public String getDim4() throws Exception
	{
		return dim4;
	}

	public String getDim5() throws Exception
	{
		return dim5;
	}

	public BigDecimal getAmount() throws Exception
	{
		return amount;
	}
}
