package com.ibm.as400.access;

/**
 * Stand-in for the IBM i host (IBM Toolbox for Java): a program parameter with input data and an
 * output length. The stand-in host's programs leave a parameter as the caller passed it (its output
 * data is the input data, padded with EBCDIC blanks to the output length), unless a stand-in
 * program gives it other data (ProgramCall).
 */
public class ProgramParameter {

	private byte[] inputData;
	private int outputDataLength;
	private byte[] outputData;

	public ProgramParameter(byte[] inputData, int outputDataLength) {
		this.inputData = inputData;
		this.outputDataLength = outputDataLength;
	}

	void called() {
		called(inputData);
	}

	/** The output of the call: the data, padded with EBCDIC blanks to the output length. */
	void called(byte[] data) {
		outputData = new byte[outputDataLength];
		for (int i = 0; i < outputDataLength; i++) {
			outputData[i] = data != null && i < data.length ? data[i] : (byte) 0x40;
		}
	}

	public byte[] getOutputData() {
		return outputData;
	}
}
