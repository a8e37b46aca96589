package com.ibm.as400.data;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.ServiceLoader;

import com.ibm.as400.access.AS400;
import com.ibm.as400.access.AS400Message;

/**
 * Stand-in for the IBM i host (IBM Toolbox for Java): calls a program on the stand-in host through
 * its parameters by name ("PGM.STRUCT.FIELD", with indices for arrays). No PCML document is read:
 * the document keeps every value that is set under its name and indices. No program runs on the
 * stand-in host, so a call succeeds with no messages and leaves every output field as the caller
 * set it, unless a stand-in for the program was registered with registerProgram: that one then
 * reads and sets the document's values. Sets of stand-in programs (e.g. the FMS programs) are
 * found once through java.util.ServiceLoader (META-INF/services/com.ibm.as400.data.ProgramCallDocument$ProgramSet)
 * and register theirs before the first program call.
 */
public class ProgramCallDocument {

	/**
	 * A stand-in for one program of the host.
	 */
	public interface Program {
		void call(ProgramCallDocument document) throws PcmlException;
	}

	/**
	 * A set of stand-in programs that registers them (found through java.util.ServiceLoader).
	 */
	public interface ProgramSet {
		void register();
	}

	private static final Map programs = new HashMap();
	private static boolean programSetsLoaded = false;

	private AS400 system;
	private String documentName;
	private Map values = new HashMap();
	private Map paths = new HashMap();

	public ProgramCallDocument(AS400 system, String documentName) throws PcmlException {
		this.system = system;
		this.documentName = documentName;
	}

	/** The host the document calls its programs on. */
	public AS400 getSystem() {
		return system;
	}

	public static void registerProgram(String program, Program standIn) {
		synchronized (programs) {
			programs.put(program.toUpperCase(), standIn);
		}
	}

	private static String key(String name, int[] indices) {
		return indices == null || indices.length == 0 ? name : name + Arrays.toString(indices);
	}

	public void setValue(String name, Object value) throws PcmlException {
		setValue(name, null, value);
	}

	public void setValue(String name, int[] indices, Object value) throws PcmlException {
		values.put(key(name, indices), value);
	}

	/** The value set under the name, or null if none was. */
	public Object getValue(String name) throws PcmlException {
		return getValue(name, null);
	}

	public Object getValue(String name, int[] indices) throws PcmlException {
		return values.get(key(name, indices));
	}

	/** The names (without indices) of the values set that start with the prefix. */
	public List getNames(String prefix) {
		List names = new ArrayList();
		Iterator keys = values.keySet().iterator();
		while (keys.hasNext()) {
			String key = (String) keys.next();
			if (key.startsWith(prefix) && key.indexOf('[') < 0) {
				names.add(key);
			}
		}
		return names;
	}

	/** The integrated file system path of the program, e.g. /QSYS.LIB/LIB.LIB/PGM.PGM. */
	public void setPath(String program, String path) throws PcmlException {
		paths.put(program, path);
	}

	public boolean callProgram(String program) throws PcmlException {
		try {
			system.connectService(AS400.COMMAND);
		}
		catch (Exception e) {
			throw new PcmlException(documentName + ": " + program + ": " + e.getMessage());
		}
		loadProgramSets();
		Program standIn;
		synchronized (programs) {
			standIn = (Program) programs.get(program.toUpperCase());
		}
		if (standIn != null) {
			standIn.call(this);
		}
		return true;
	}

	private static synchronized void loadProgramSets() {
		if (programSetsLoaded) {
			return;
		}
		programSetsLoaded = true;
		Iterator sets = ServiceLoader.load(ProgramSet.class, ProgramCallDocument.class.getClassLoader()).iterator();
		while (sets.hasNext()) {
			((ProgramSet) sets.next()).register();
		}
	}

	public AS400Message[] getMessageList(String program) throws PcmlException {
		return new AS400Message[0];
	}
}
