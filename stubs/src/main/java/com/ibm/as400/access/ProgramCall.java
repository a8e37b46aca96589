package com.ibm.as400.access;

import java.beans.PropertyVetoException;
import java.io.IOException;

import com.ibm.as400.data.PcmlException;
import com.ibm.as400.data.ProgramCallDocument;

/**
 * Stand-in for the IBM i host (IBM Toolbox for Java): calls a program on the stand-in host. The
 * call succeeds with no messages and leaves every parameter as the caller passed it (see
 * ProgramParameter), unless a stand-in program is registered under the program's name
 * (ProgramCallDocument.registerProgram): that one is called with a document that holds the bytes
 * of parameter i under the program's name with index i, and what it sets there is the
 * parameter's output.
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
		String name = program.substring(program.lastIndexOf('/') + 1);
		name = name.indexOf('.') < 0 ? name : name.substring(0, name.indexOf('.'));
		try {
			ProgramCallDocument document = new ProgramCallDocument(system, name);
			for (int i = 0; i < parameterList.length; i++) {
				parameterList[i].called();
				document.setValue(name, new int[] { i }, parameterList[i].getOutputData());
			}
			document.callProgram(name);
			for (int i = 0; i < parameterList.length; i++) {
				parameterList[i].called((byte[]) document.getValue(name, new int[] { i }));
			}
		}
		catch (PcmlException e) {
			throw new ErrorCompletingRequestException(e.getMessage());
		}
		return true;
	}

	public AS400Message[] getMessageList() {
		return new AS400Message[0];
	}
}
