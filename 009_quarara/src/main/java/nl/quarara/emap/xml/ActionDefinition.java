/*
 * Holds one kind of mapping definition and answers questions about it by exact comparison and set
 * membership. The application tests compare the application string exactly. The extension test
 * asks whether the kind is offered in a given form. Each option method tells whether its option
 * word was listed for the kind. The class has no setters, so an instance keeps what its
 * constructor was given.
 */
package nl.quarara.emap.xml;

import java.io.Serializable;
import java.util.HashSet;

/**
 * A kind of mapping definition: its name, application, the forms it is offered in (SendCSV,
 * SendXML, RetrieveCSV, RetrieveXML) and the options its definitions have.
 */
public class ActionDefinition implements Serializable {

	private static final long serialVersionUID = 1L;

	private String name;
	private String application;
	/**
	 * Plain string sets. ActionDefinitionsReader passes empty sets rather than null when an
	 * attribute is blank, so the lookups below do not throw for instances it builds.
	 */
	private HashSet extensions;
	private HashSet options;

	public ActionDefinition(String name, String application, HashSet extensions, HashSet options) {
		this.name = name;
		this.application = application;
		this.extensions = extensions;
		this.options = options;
	}

	public String getName() {
		return name;
	}

	public String getApplication() {
		return application;
	}

	/**
	 * The lookup is case-sensitive: "sendCSV" does not match a listed "SendCSV".
	 */
	public boolean hasExtension(String actionExtension) {
		return extensions.contains(actionExtension);
	}

	/**
	 * The constant stands on the left, so a null application yields false instead of an exception;
	 * the same holds for the other application tests.
	 */
	public boolean isFIS() {
		return "FIS2000".equals(application);
	}

	public boolean isFMS() {
		return "FMS".equals(application);
	}

	public boolean isFAKFIS() {
		return "FAKFIS".equals(application);
	}

	public boolean isFAKFMS() {
		return "FAKFMS".equals(application);
	}

	public boolean isCMSPRS() {
		return "CMSPRS".equals(application);
	}

	public boolean isEMIS() {
		return "EMIS".equals(application);
	}

	/** Exports that select on the relation file (selection tab). */
	public boolean SQL() {
		return options.contains("SQL");
	}

	public boolean hasUserId() {
		return options.contains("hasUserId");
	}

	public boolean directExcutable() {
		return options.contains("directExcutable");
	}

	public boolean suppressZeroLines() {
		return options.contains("suppressZeroLines");
	}

	public boolean combineFiles() {
		return options.contains("combineFiles");
	}

	public boolean retrieveAccount() {
		return options.contains("retrieveAccount");
	}

	public boolean actualExecutedBookingBatchDate() {
		return options.contains("actualExecutedBookingBatchDate");
	}

	public boolean exclude0Invoices() {
		return options.contains("exclude0Invoices");
	}

	public boolean uniqueDC() {
		return options.contains("uniqueDC");
	}

	public boolean Aconto() {
		return options.contains("Aconto");
	}

	public boolean amendable() {
		return options.contains("amendable");
	}

	public boolean erasable() {
		return options.contains("erasable");
	}

	public boolean abort() {
		return options.contains("abort");
	}

	public boolean register() {
		return options.contains("register");
	}

	public boolean module() {
		return options.contains("module");
	}

	public boolean batchType() {
		return options.contains("batchType");
	}

	public boolean origin() {
		return options.contains("origin");
	}

	/**
	 * ActionDefinitionProcess checks this when a definition is created, to decide whether to
	 * record the group indicator column.
	 */
	public boolean invoiceConstant() {
		return options.contains("invoiceConstant");
	}
}
