package com.ibm.as400.access;

import java.beans.PropertyVetoException;
import java.io.IOException;

/**
 * Stand-in for the IBM i host (IBM Toolbox for Java): calls a program on the stand-in host. No
 * program runs there: the call succeeds with no messages and leaves every parameter as the caller
 * passed it (see ProgramParameter).
 */
public class ProgramCall {

	private AS400 system;
	private String program;
	private ProgramParameter[] parameterList = new ProgramParameter[0];

	public ProgramCall(AS400 system) {
		this.system = system;
	}

	public void setProgram(String program, ProgramParameter[] parameterList) throws PropertyVetoException {
		this.program = program;
		this.parameterList = parameterList;
	}

	public boolean run() throws AS400SecurityException, ErrorCompletingRequestException, IOException, InterruptedException,
			ObjectDoesNotExistException {
		system.signon();
		system.getJob().log("", "CALL PGM(" + program + ")", 0);
		for (int i = 0; i < parameterList.length; i++) {
			parameterList[i].called();
		}
		return true;
	}

	public AS400Message[] getMessageList() {
		return new AS400Message[0];
	}
}
