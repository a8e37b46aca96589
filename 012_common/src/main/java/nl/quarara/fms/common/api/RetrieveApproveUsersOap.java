package nl.quarara.fms.common.api;

import java.math.BigDecimal;

/**
 * Same shape as RetrieveApproveUsers but without ADMINISTRKEY. Only VERZGEBCODE, STUURCODE and
 * AANTALRECORDS can be set; GEBRUIKER and GEBRUIKERNAAM are read back by index only.
 */
public interface RetrieveApproveUsersOap  extends FMSAPI {

	/**
	 * Getter for property VERZGEBCODE.
	 *
	 * @return Value of property VERZGEBCODE.
	 */
	public abstract String getVERZGEBCODE() throws Exception;

	/**
	 * Setter for property VERZGEBCODE.
	 *
	 * @param VERZGEBCODE New value of property VERZGEBCODE.
	 */
	public abstract void setVERZGEBCODE(String VERZGEBCODE) throws Exception;

	/**
	 * Getter for property STUURCODE.
	 *
	 * @return Value of property STUURCODE.
	 */
	public abstract String getSTUURCODE() throws Exception;

	/**
	 * Setter for property STUURCODE.
	 *
	 * @param STUURCODE New value of property STUURCODE.
	 */
	public abstract void setSTUURCODE(String STUURCODE) throws Exception;

	/**
	 * Getter for property AANTALRECORDS.
	 *
	 * @return Value of property AANTALRECORDS.
	 */
	public abstract BigDecimal getAANTALRECORDS() throws Exception;

	/**
	 * Setter for property AANTALRECORDS.
	 *
	 * @param AANTALRECORDS New value of property AANTALRECORDS.
	 */
	public abstract void setAANTALRECORDS(BigDecimal AANTALRECORDS) throws Exception;

	/**
	 * Indexed getter for property GEBRUIKER.
	 *
	 * @param index
	 * @return Value of property GEBRUIKER.
	 */
	public abstract String getGEBRUIKER(int index) throws Exception;

	/**
	 * Indexed getter for property GEBRUIKERNAAM.
	 *
	 * @param index
	 * @return Value of property GEBRUIKERNAAM.
	 */
	public abstract String getGEBRUIKERNAAM(int index) throws Exception;

}
