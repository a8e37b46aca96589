package nl.braravel.fak.api;

/**
 * Common contract of every FAK program API: the call itself and the return code the program
 * leaves. A plain invoke does not judge the return code; callers read it with getReturnCode, or
 * hand a ReturnCodeHandler to invoke that decides which codes are errors.
 */
public interface FAKAPI {
	public void invoke() throws Exception;
	public void invoke(ReturnCodeHandler returnCodeHandler) throws Exception;
	public String getReturnCode() throws Exception;
}
