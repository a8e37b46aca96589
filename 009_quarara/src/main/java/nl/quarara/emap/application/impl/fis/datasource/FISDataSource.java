package nl.quarara.emap.application.impl.fis.datasource;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Collection;

import nl.quarara.api.PcmlAdapter;
import nl.quarara.emap.FISCompany;
import nl.quarara.emap.FisAS400Binding;
import nl.quarara.emap.application.DataSource;
import nl.quarara.emap.application.FilterInterface;
import nl.quarara.jeelog.Log;
import nl.quarara.util.AS400Enhanced;

/**
 * Base of the exports that read FIS2000: the administrations (company and branch) to read, the
 * check of a read program's answer, and reusable statement buffers.
 */
public abstract class FISDataSource implements DataSource {

	private ArrayList stringBuffers = new ArrayList();

	/**
	 * The administrations of FIS2000 (the central administration file DCIA of the data library)
	 * that the filters of the definition on "Bedrijfsnummer" and "Vestigingsnummer" let through.
	 */
	protected Collection getFISCompanies(FisAS400Binding binding, FilterInterface filter) throws Exception {
		ArrayList companies = new ArrayList();
		Connection connection = binding.getConnection();
		try {
			Statement statement = connection.createStatement();
			ResultSet resultSet = statement.executeQuery("SELECT IABEDR, IAVEST FROM " + binding.getDtaLib() + ".DCIA ORDER BY IABEDR, IAVEST");
			while (resultSet.next()) {
				BigDecimal company = resultSet.getBigDecimal("IABEDR");
				BigDecimal branch = resultSet.getBigDecimal("IAVEST");
				if (filter != null && (filter.ommit("Bedrijfsnummer", company) || filter.ommit("Vestigingsnummer", branch))) {
					continue;
				}
				companies.add(new FISCompany(company.intValue(), branch.intValue()));
			}
			resultSet.close();
			statement.close();
		} finally {
			connection.close();
		}
		return companies;
	}

	/**
	 * True when the read program answered with a record (a blank return code); false when it
	 * answered one of the expected codes (no more records, or a code the caller handles); an
	 * exception with the message of the host for a failed call or any other code.
	 */
	protected boolean succesfullyReadNext(boolean executed, String returnCode, String[] expectedCodes, PcmlAdapter adapter, AS400Enhanced as400) throws Exception {
		if (!executed) {
			throw new Exception(adapter.getFirstMessage());
		}
		if (returnCode == null || returnCode.trim().length() == 0) {
			return true;
		}
		for (int i = 0; i < expectedCodes.length; i++) {
			if (expectedCodes[i].equalsIgnoreCase(returnCode.trim())) {
				return false;
			}
		}
		Log.error("Unexpected return code " + returnCode + ": " + adapter.getFirstMessage());
		throw new Exception(returnCode + " " + adapter.getFirstMessage());
	}

	protected StringBuffer getStringBuffer() {
		if (stringBuffers.isEmpty()) {
			return new StringBuffer();
		}
		StringBuffer buffer = (StringBuffer) stringBuffers.remove(stringBuffers.size() - 1);
		buffer.setLength(0);
		return buffer;
	}

	protected void returnStringBuffer(StringBuffer buffer) {
		stringBuffers.add(buffer);
	}
}
