/*
 * Copies the two values of one row from a RetrieveApproveUsersOap result into a small serializable
 * holder. The constructor reads them once and keeps no reference to the api object, so the bean
 * stays valid and serializable after the api is gone.
 */
package nl.quarara.fms.common.api.bean;

import java.io.Serializable;

import nl.quarara.fms.common.api.RetrieveApproveUsersOap;

/**
 * One approving user, as row i of a RetrieveApproveUsersOap call returned it.
 */
public class RetrieveApproveUsersOapBean implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * The value of each constant is the exact name of its field, not the getter suffix, so a code
	 * that looks a field up by this string breaks if the field is renamed without its constant.
	 */
	public final static String GEBRUIKER = "gEBRUIKER";
	public final static String GEBRUIKERNAAM = "gEBRUIKERNAAM";

	private String gEBRUIKER;
	private String gEBRUIKERNAAM;

	/**
	 * The row index i is passed straight to the api getters and is not checked here, so what an
	 * out-of-range i does depends on the api; any exception from a getter leaves no bean.
	 */
	public RetrieveApproveUsersOapBean(RetrieveApproveUsersOap api, int i) throws Exception {
		gEBRUIKER = api.getGEBRUIKER(i);
		gEBRUIKERNAAM = api.getGEBRUIKERNAAM(i);
	}

	public String getGEBRUIKER() {
		return gEBRUIKER;
	}

	public void setGEBRUIKER(String gEBRUIKER) {
		this.gEBRUIKER = gEBRUIKER;
	}

	public String getGEBRUIKERNAAM() {
		return gEBRUIKERNAAM;
	}

	public void setGEBRUIKERNAAM(String gEBRUIKERNAAM) {
		this.gEBRUIKERNAAM = gEBRUIKERNAAM;
	}
}
