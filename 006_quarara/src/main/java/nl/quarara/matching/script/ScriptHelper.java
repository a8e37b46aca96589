/*
 * Runs stored scripts for one side of a match source and, for import fill scripts of type "F",
 * then reads the import file. Each script's {…} placeholders are filled from the match source, the
 * record being processed or a looked-up field value. The text is then split on semicolons, and
 * each statement goes by its prefix to an AS400 CL command, a ScriptClass built by reflection, or
 * SQL. User-entered values ({@n}) skip that first pass and are put into each statement separately,
 * as bound parameters for SQL or as escaped text for CL. Output scripts clear their earlier
 * ScriptOutput rows, run, and return the new rows as key/value pairs.
 */
package nl.quarara.matching.script;

import com.ibm.as400.access.AS400Message;
import com.ibm.as400.access.CommandCall;

import java.lang.reflect.Constructor;
import java.sql.PreparedStatement;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import nl.quarara.esp.language.LanguageHelper;
import nl.quarara.esp.servlet.ESPSessionContext;
import nl.quarara.esp.uiobjects.UserErrorMessage;
import nl.quarara.jeelog.Log;
import nl.quarara.jsql.DBData;
import nl.quarara.jsql.DBPersistenceManager;
import nl.quarara.jsql.ExecutableQuery;
import nl.quarara.jsql.QueryFactory;
import nl.quarara.jsql.sql.DBConnection;
import nl.quarara.matching.AppDBConfigProperties;
import nl.quarara.matching.AppDBPersistenceManager;
import nl.quarara.matching.Constants;
import nl.quarara.matching.LoginHelper;
import nl.quarara.matching.boadapters.ApplicationSettingBO;
import nl.quarara.matching.db.MatchDtaHor;
import nl.quarara.matching.db.MatchDtaVer;
import nl.quarara.matching.db.MatchDtaVerManagerFactory;
import nl.quarara.matching.db.MatchSource;
import nl.quarara.matching.db.Script;
import nl.quarara.matching.db.ScriptManagerFactory;
import nl.quarara.matching.db.ScriptOutput;
import nl.quarara.matching.db.ScriptOutputManagerFactory;
import nl.quarara.matching.db.ScriptPK;
import nl.quarara.matching.db.impl.MatchDtaVerManager_Impl;
import nl.quarara.matching.db.impl.ScriptOutputManager_Impl;
import nl.quarara.matching.script.fms.FMSHelper;
import nl.quarara.matching.ui.Describable;
import nl.quarara.matching.xml.ExtReader;
import nl.quarara.matching.xml.XmlReader;

public class ScriptHelper
{
	/**
	 * Session attribute name read by executeUserButton to get the record whose legacy key and
	 * field values fill the script's placeholders.
	 */
	public static String RECORD_TO_PROCESS = "_@_RECORD_TO_PROCESS_@_";

	/**
	 * Picks the script for one side: primary uses the A application, source and scripts, otherwise
	 * B. Type "F" or "G" selects the first or second import script with the side's in-schedule
	 * flag; any other type selects the export script with the out-schedule flag. Example: primary
	 * with "G" runs getScriptA2In() and checks getSchedAIn().
	 */
	public static void execute(MatchSource matchSource, boolean primary, boolean scheduled, String scriptType) throws Exception
	{
		String applicationId;
		String sourceId;
		String scriptName;
		boolean includeInSchedule;
		if (primary)
		{
			applicationId = matchSource.getApplicationA();
			sourceId = matchSource.getSourceA();
			if (scriptType.equals("F"))
			{
				scriptName = matchSource.getScriptA1In();
				includeInSchedule = matchSource.getSchedAIn();
			}
			else if (scriptType.equals("G"))
			{
				scriptName = matchSource.getScriptA2In();
				includeInSchedule = matchSource.getSchedAIn();
			}
			else
			{
				scriptName = matchSource.getScriptAOut();
				includeInSchedule = matchSource.getSchedAOut();
			}
		}
		else
		{
			applicationId = matchSource.getApplicationB();
			sourceId = matchSource.getSourceB();
			if (scriptType.equals("F"))
			{
				scriptName = matchSource.getScriptB1In();
				includeInSchedule = matchSource.getSchedBIn();
			}
			else if (scriptType.equals("G"))
			{
				scriptName = matchSource.getScriptB2In();
				includeInSchedule = matchSource.getSchedBIn();
			}
			else
			{
				scriptName = matchSource.getScriptBOut();
				includeInSchedule = matchSource.getSchedBOut();
			}
		}

		// A scheduled run skips a script not flagged for the schedule, while a manual run goes
		// ahead regardless of the flag.
		if (scheduled && !includeInSchedule)
		{
			return;
		}

		// A blank script name means no script is configured, so the method does nothing.
		if (scriptName.trim().length() > 0)
		{
			try
			{
			    ScriptPK key = new ScriptPK();
				key.setApplicationId(applicationId);
				key.setSourceId(sourceId);
				key.setType(scriptType);
				key.setId(scriptName);
				StringBuffer info = new StringBuffer();
				if (scriptType.equals("F") || scriptType.equals("G"))
				{
					info.append(LanguageHelper.getString("Label.fillImportfile"));
				}
				else
				{
					info.append(LanguageHelper.getString("Label.processExportfile"));
				}
			    info.append(" ");
			    info.append(primary ? matchSource.getDescriptionA() : matchSource.getDescriptionB());
			    // The thirty spaces of padding and the cut at 50 keep the state text at most 50
			    // characters. Example: a 12-character label, a space and a 10-character
			    // description give 23 + 30 = 53 characters, cut to 50.
			    info.append("                              ");
			    if (info.length() <= 50)
			    {
				    matchSource.setStateInfo(info.toString());
			    }
			    else
			    {
				    matchSource.setStateInfo(info.substring(0, 50));
			    }

			    Script script = ScriptManagerFactory.getInstance(matchSource.getDBData()).findByPrimaryKey(key);
			    // The script's commands run first; only for type "F" is the import file read
			    // afterwards, and "G" or export scripts stop here.
			    executeCommands(matchSource, script, null, null);

			    if (scriptType.equals("F"))  // Lees import-file
			    {
					// A non-empty XML_IN application setting selects the XML reader; an empty one
					// falls back to ExtReader, which also receives the scheduled flag.
					String xmlFilename = ApplicationSettingBO.getValue(0, applicationId, "", "XML_IN", matchSource.getDBData());
					if (xmlFilename.length() == 0)
					{
						ExtReader reader = new ExtReader(matchSource, applicationId, sourceId, scheduled);
						reader.execute();
					}
					else
					{
						XmlReader reader = new XmlReader(matchSource, applicationId, sourceId);
						reader.execute();
					}
				}
			}
			catch (Exception e)
			{
				// Any failure, including the script lookup, is printed and rethrown as a
				// UserErrorMessage that names the script.
				e.printStackTrace();
				String msg = LanguageHelper.getString("script_execution_error") + " '" + scriptName + "': " + e.getMessage();
				throw new UserErrorMessage(msg);
			}
	    }
	}

	public static void executeRecoveryScript(MatchSource matchSource, Script script) throws Exception
	{
		executeCommands(matchSource, script, new String[] {}, null);
	}


	/**
	 * Same as a recovery run but with a record, so {#LEGACYKEY} and field-name placeholders
	 * resolve against matchDtaHor.
	 */
	public static void executeFillScriptPostProcess(MatchSource matchSource, Script script, MatchDtaHor matchDtaHor) throws Exception
	{
		executeCommands(matchSource, script, new String[] {}, matchDtaHor);
	}


	/**
	 * Runs the statements of a script in order; nothing is caught per statement, so the first one
	 * that throws stops the rest.
	 */
	private static void executeCommands(MatchSource matchSource, Script script, String[] uiParameters, MatchDtaHor matchDtaHor) throws Exception
	{
		LoginHelper loginHelper = null;
		try
		{
		    // A failed lookup, for example outside a web session, is ignored so the configured
		    // login below is used instead.
		    loginHelper = (LoginHelper) ESPSessionContext.getSessionAttribute(LoginHelper.LOGINHELPER); // 1e poging via sessionAttribute
		}
		catch (Exception e)
		{
		}

		boolean doLogout = false;
		// doLogout marks that this method opened the AS400 session itself, so the finally block
		// closes only that session and leaves one taken from the web session open.
		if (loginHelper == null || loginHelper.getAs400() == null)  // 2e poging via database-instellingen
		{
		    loginHelper = new LoginHelper(AppDBConfigProperties.getSystem(), AppDBConfigProperties.getUser(), AppDBConfigProperties.getPassword(), matchSource.getDBData().getSchema());
			loginHelper.login();
			doLogout = true;
		}

		try
		{
			CommandCall commandCall = new CommandCall(loginHelper.getAs400());
			String commands = script.getCommand();
			// The values the user entered ({@n}) are put in per statement below, in their safe form
			commands = substituteVariables(commands, matchSource, matchDtaHor, null);
			// Placeholders are filled before the split, so each statement already holds its
			// substituted values except {@n}.
			String[] cmd = commands.split(";");
			String command = "";
			for (int i = 0; i < cmd.length; i++)
			{
				// Line breaks become spaces and repeated spaces collapse to one, so prefixes such
				// as CMD: are tested against the start of the trimmed text.
				command = cmd[i].replaceAll(Constants.EOL, " ").trim();
				while (command.indexOf("  ") > 0)
				{
					command = command.replaceAll("  ", " ");
				}
				if (Log.debug())
				{
					Log.debug("ScriptHelper executing command: " + command);
				}
				if (command.startsWith("//") || command.startsWith("/*") || command.startsWith("'") || command.startsWith("*"))
				{
					// commentaarregel
				}
				else if (command.length() > 4 && command.substring(0, 4).toUpperCase().equals("CMD:"))
				{
					// CMD: runs a CL command whose failure aborts the script; CMD0: below runs one
					// whose failure is ignored. Passing null for the parameter list makes
					// insertUserValues write user values as CL text.
					executeCLCommand(insertUserValues(command.substring(4).trim(), uiParameters, null), commandCall, true);
				}
				else if (command.length() > 5 && command.substring(0, 5).toUpperCase().equals("CMD0:"))
				{
					executeCLCommand(insertUserValues(command.substring(5).trim(), uiParameters, null), commandCall, false);
				}
				else if (command.length() > 5 && command.substring(0, 5).toUpperCase().equals("JAVA:"))
				{
				    // The raw user values go along because executeJavaClass substitutes {@n}
				    // itself rather than per statement.
				    executeJavaClass(matchSource, script, command.substring(5).trim(), matchDtaHor, uiParameters, loginHelper);
				}
				else if (command.length() > 6 && command.substring(0, 6).toUpperCase().equals("INPUT("))
				{
					// wordt overgeslagen
				}
				else if (command.length() > 0)
				{
					// Anything else is SQL; insertUserValues fills this list with the user values
					// in the order of their markers so they can be bound.
					ArrayList<String> parameters = new ArrayList<String>();
					executeSQLCommand(insertUserValues(command, uiParameters, parameters), parameters, matchSource.getDBData());
				}
			}
		}
		catch (Exception e)
		{
			throw e;
		}
		finally
		{
			if (doLogout)
			{
			    loginHelper.logout();
			}
		}
	}

	private static void executeJavaClass(MatchSource matchSource, Script script, String command, MatchDtaHor matchDtaHor, String[] uiParameters, LoginHelper loginHelper) throws Exception
	{
		// The class name ends at the first space and the rest is the ScriptClass's parameter
		// string; placeholders, including {@n}, are filled only when such parameters exist.
		int whiteSpace = command.indexOf(" ");
	    String className;
	    String javaParameters;
		if (whiteSpace < 0)
		{
		    className = command;
		    javaParameters = "";
		}
		else
		{
			command = substituteVariables(command, matchSource, matchDtaHor, uiParameters);
			className = command.substring(0, whiteSpace);
		    javaParameters = command.substring(whiteSpace + 1).trim();
		}
		if (Log.debug())
		{
			Log.debug("Executing Java-class '" + className + "'. Parameters: " + javaParameters);
		}

		try
		{
		    // The class counts as primary when the script belongs to the match source's A
		    // application and A source.
		    boolean primary = matchSource.getApplicationA().equals(script.getApplicationId()) && matchSource.getSourceA().equals(script.getSourceId());
		    // The class needs a public constructor taking a Script and must be a ScriptClass; a
		    // failed lookup, construction or cast is reported below. Login, match source, record
		    // and parameters are all set before execute().
		    Constructor<?> con = Class.forName(className).getConstructor(new Class[]{Script.class});
		    ScriptClass scriptClass = (ScriptClass) con.newInstance(new Object[] { script });
			scriptClass.setLoginHelper(loginHelper);
			scriptClass.setParameters(matchSource, primary, matchDtaHor);
			scriptClass.setJavaParameters(javaParameters);
			scriptClass.execute();
		}
		catch (Exception e)
		{
			// Every failure becomes a UserErrorMessage naming the class, with details only in the
			// printed stack trace.
			e.printStackTrace();
			StringBuffer msg = new StringBuffer();
			msg.append(LanguageHelper.getString("error_processing_javaClass").trim());
			msg.append(" '");
			msg.append(className);
			msg.append("' (");
			msg.append(LanguageHelper.getString("see_logfile_for_details").trim());
			msg.append("): ");
			msg.append(e.getMessage());
			throw new UserErrorMessage(msg.toString());
		}
	}

	private static void executeCLCommand(String command, CommandCall cmd, boolean throwMessage) throws Exception
	{
		if (Log.debug())
		{
			Log.debug("Executing CL-command " + truncate(command, 30));
		}
		AS400Message[] msg;
		try
		{
			// Only the first returned message decides the outcome: a severity above zero becomes
			// an exception carrying its text.
			cmd.run(command);
			msg = cmd.getMessageList();
			if (msg != null && msg.length > 0)
			{
				if (msg[0].getSeverity() > 0)
				{
				    throw new Exception(msg[0].getText());
				}
			}
		}
		catch (Exception e)
		{
			// With throwMessage false, any failure, including one thrown by run itself, is
			// swallowed and the script continues.
			if (throwMessage)  // false: fouten worden genegeerd
			{
                throw new UserErrorMessage("Commando: " + command + " >Error: " + e.getMessage());
			}
		}
	}

	private static void executeSQLCommand(String command, ArrayList<String> parameters, DBData dbData) throws Exception
	{
		try
		{
		    DBConnection connection = AppDBPersistenceManager.getConnectionProvider(dbData).getConnection();
		    try
		    {
		        // Without parameters the statement runs as plain text; with them it is prepared
		        // and each value bound as a string at positions 1, 2, … in the order
		        // insertUserValues recorded them.
		        if (parameters.isEmpty())
		        {
		            connection.executeUpdate(command);
		        }
		        else
		        {
		            PreparedStatement statement = connection.getPreparedStatement(command, command);
		            for (int i = 0; i < parameters.size(); i++)
		            {
		                statement.setString(i + 1, parameters.get(i));
		            }
		            statement.executeUpdate();
		        }
		    }
		    finally
		    {
			    // The connection goes back to the provider whether or not the update succeeds.
			    DBPersistenceManager.getConnectionProvider(dbData).returnConnection(connection);
		    }
		}
		catch (Exception e)
		{
			// The message includes the full statement text with its markers, not the bound values.
			throw new UserErrorMessage("Commando: " + command + " >Error: " + e.getMessage());
		}
	}

	public static void executeUserButton(MatchSource matchSource, Script script, String[] uiParameters) throws Exception
	{
		// The record is taken from the session under RECORD_TO_PROCESS, so field placeholders
		// resolve against it.
		executeCommands(matchSource, script, uiParameters, (MatchDtaHor) ESPSessionContext.getSessionAttribute(RECORD_TO_PROCESS));
	}

	public static Collection<Describable> executeOutputScript(MatchSource matchSource, Script script) throws Exception
	{
		// A null match source or script gives an empty list and touches nothing.
		if (matchSource != null && script != null)
		{
		    StringBuffer whereClause = new StringBuffer();
		    // This clause identifies the script's rows by application, source, id and type, with
		    // apostrophes doubled, and serves both to delete earlier output and to read the new
		    // output.
		    whereClause.append("applicationId='" + escapeLiteral(script.getApplicationId()) + "' AND ");
		    whereClause.append("sourceId='" + escapeLiteral(script.getSourceId()) + "' AND ");
		    whereClause.append("id='" + escapeLiteral(script.getId()) + "' AND ");
		    whereClause.append("type='" + escapeLiteral(script.getType()) + "' ");
			ScriptOutputManagerFactory.getInstance(matchSource.getDBData()).generalDelete(whereClause.toString());

			// Earlier rows are deleted for every type, but only type "S" runs its commands here.
			if (script.getType().equals("S"))
			{
			    executeCommands(matchSource, script, null, null);
			}

			ArrayList<Describable> result = new ArrayList<Describable>();
		    StringBuffer sb = new StringBuffer();
			sb.append("SELECT * FROM ScriptOutput WHERE ");
			sb.append(whereClause);
			// Rows come back sorted by key, and each key and value is trimmed into a Describable.
			sb.append("ORDER BY key");

			ScriptOutput scriptOutput = null;
			Iterator<ScriptOutput> output = QueryFactory.createFreeQuery((ScriptOutputManager_Impl) ScriptOutputManagerFactory.getInstance(matchSource.getDBData()), sb.toString()).getCollection().iterator();
			while (output.hasNext())
			{
				scriptOutput = output.next();
				result.add(new Describable(scriptOutput.getKey().trim(), scriptOutput.getValue().trim()));
			}
		    return result;
		}
		else
		{
		    return new ArrayList<Describable>();
		}
	}

	private static String escapeLiteral(String value)
	{
		// Doubling apostrophes lets a value sit inside a quoted SQL literal: it's becomes it''s.
		// Null stays null.
		return value == null ? null : value.replace("'", "''");
	}

	private static String truncate(String command, int length) throws Exception
	{
		// Used to shorten debug output: text longer than length keeps its first length characters
		// plus "...", so 40 characters with a limit of 30 give 33.
		if (command.length() <= length)
		{
			return command;
		}
		else
		{
			return command.substring(0, length) + "...";
		}
	}

	private static String substituteVariables(String command, MatchSource matchSource, MatchDtaHor matchDtaHor, String[] uiParameters) throws Exception
	{
		FMSHelper fmsHelper = new FMSHelper();

		// Scans placeholders left to right; names are upper-cased, so {#msid} and {#MSID} are the
		// same.
		int startIndex = command.indexOf("{");
		int endIndex = command.indexOf("}", startIndex);
		while (startIndex > -1 && endIndex > -1)
		{
			String variable = command.substring(startIndex + 1, endIndex).toUpperCase();
			String value = null;
			if (variable.equals("#MMDTALIB"))
			{
				value = matchSource.getDBData().getSchema();
			}
			else if (variable.equals("#MSID"))
			{
				value = "" + matchSource.getMatchSourceId();
			}
			else if (variable.equals("#LEGACYKEY"))
			{
				// Without a record, {#LEGACYKEY} becomes empty and then "0" by the rule further
				// below.
				value = matchDtaHor == null ? "" : matchDtaHor.getLegacyKey();
			}
			else if (variable.equals("#FISPGMLIB"))
			{
				// The fetch method is split on "/"; when its first part is "1", parts 1 to 5
				// supply #FISPGMLIB, #FISDTALIB, #FISBEDR, #FISVEST and #FISBOOKYEAR.
				String[] parm = matchSource.getFetchMethod().split("/");
				if (parm[0].equals("1"))
				{
					value = parm[1];
				}
			}
			else if (variable.equals("#FISDTALIB"))
			{
				String[] parm = matchSource.getFetchMethod().split("/");
				if (parm[0].equals("1"))
				{
					value = parm[2];
				}
			}
			else if (variable.equals("#FISBEDR"))
			{
				String[] parm = matchSource.getFetchMethod().split("/");
				if (parm[0].equals("1"))
				{
					value = parm[3];
				}
			}
			else if (variable.equals("#FISVEST"))
			{
				String[] parm = matchSource.getFetchMethod().split("/");
				if (parm[0].equals("1"))
				{
					value = parm[4];
				}
			}
			else if (variable.equals("#FISBOOKYEAR"))
			{
				String[] parm = matchSource.getFetchMethod().split("/");
				if (parm[0].equals("1"))
				{
					value = parm[5];
				}
			}
			else if (variable.equals("#FMSAREA"))
			{
				String[] parm = matchSource.getFetchMethod().split("/");
				// The FMS placeholders take parts 1 to 3 of the fetch method, but only when
				// FMSHelper reports the source as FMS.
				if (fmsHelper.isFMS(matchSource))
				{
					value = parm[1];
				}
			}
			else if (variable.equals("#FMSADMIN"))
			{
				String[] parm = matchSource.getFetchMethod().split("/");
				if (fmsHelper.isFMS(matchSource))
				{
					value = parm[2];
				}
			}
			else if (variable.equals("#FMSBOOKYEAR"))
			{
				String[] parm = matchSource.getFetchMethod().split("/");
				if (fmsHelper.isFMS(matchSource))
				{
					value = parm[3];
				}
			}
			else if (variable.startsWith("@"))  // via @x
			{
				// {@n} picks the n-th user value, counting from 1. executeCommands passes null
				// here, so these placeholders survive this pass for insertUserValues.
				if (uiParameters != null)
				{
					try
					{
					    value = uiParameters[Integer.parseInt(variable.substring(1).trim()) - 1];
					}
					catch (Exception e)
					{
						// ongeldige index; doe niets
					}
				}
			}
			else if (matchDtaHor != null)  // via #veldnaam
			{
				// Any other name is looked up as a source field of the record, with or without a
				// leading #. Without a record the placeholder stays.
				value = getVariableValue(variable.startsWith("#") ? variable.substring(1) : variable, matchDtaHor);
			}

			// A placeholder that resolves to null is left unchanged in the text.
			if (value != null)
			{
				// An empty value directly followed by an apostrophe stays empty; otherwise it
				// becomes "0", so "WHERE A={#AMT}" with a blank amount becomes "WHERE A=0".
				if (value.trim().length() == 0 && !command.substring(endIndex + 1).startsWith("'"))  // vervangt een lege waarde door 0 als er geen string volgt
				{
					value = "0";
				}

				if (startIndex == 0)
				{
					command = value + command.substring(endIndex + 1);
				}
				else
				{
					command = command.substring(0, startIndex) + value + command.substring(endIndex + 1);
				}
			}
			// The search resumes one past the last placeholder's start, which steps over a
			// placeholder left unresolved.
			startIndex = command.indexOf("{", startIndex + 1);
			endIndex = command.indexOf("}", startIndex + 1);
		}
		return command;
	}

	/**
	 * Puts the values the user entered ({@n}) into one statement in their safe form. For SQL
	 * (parameters given) each becomes a parameter marker and its value is added to parameters; a
	 * literal '{@n}' becomes the marker as a whole. For a CL command (parameters null) a value inside
	 * a literal has its apostrophes doubled, and a value outside one stays as it is when it is one
	 * word or number, else it is put in quotes.
	 */
	private static String insertUserValues(String command, String[] uiParameters, ArrayList<String> parameters)
	{
		StringBuilder result = new StringBuilder();
		int literal = -1;  // index of the apostrophe that opened the current literal
		for (int i = 0; i < command.length(); i++)
		{
			char c = command.charAt(i);
			// Only a '{' directly followed by '@', with a later '}', counts; a non-numeric or
			// out-of-range index leaves value null and the characters are copied as they are.
			int endIndex = command.indexOf("}", i);
			String value = null;
			if (c == '{' && endIndex > i + 1 && command.charAt(i + 1) == '@' && uiParameters != null)
			{
				try
				{
				    value = uiParameters[Integer.parseInt(command.substring(i + 2, endIndex).trim()) - 1];
				}
				catch (Exception e)
				{
					// ongeldige index; doe niets
				}
			}
			if (value == null)
			{
				if (c == '\'')
				{
					// Each copied apostrophe toggles the inside-literal state; a doubled '' within
					// a literal toggles twice and leaves it open.
					literal = literal < 0 ? i : -1;
				}
				result.append(c);
				continue;
			}
			// Same empty-to-"0" rule as in substituteVariables, so in SQL the bound value is then
			// "0".
			if (value.trim().length() == 0 && !command.substring(endIndex + 1).startsWith("'"))  // vervangt een lege waarde door 0 als er geen string volgt
			{
				value = "0";
			}
			if (parameters == null)
			{
				// For CL, a value outside a literal made only of word characters and . , * / # @ $
				// + - is kept as it is (X1.5); otherwise it is quoted, so A B becomes 'A B'.
				result.append(literal >= 0 ? value.replace("'", "''") : value.matches("[\\w.,*/#@$+-]+") ? value : "'" + value.replace("'", "''") + "'");
			}
			else
			{
				parameters.add(value);
				// A placeholder that fills a whole literal, with its opening apostrophe just
				// before it and the closing one just after, replaces the literal: A='{@1}' becomes
				// A=?. The i-2 check rules out an apostrophe that is the second of a doubled ''
				// pair.
				if (literal == i - 1 && (i < 2 || command.charAt(i - 2) != '\'') && command.startsWith("'", endIndex + 1))
				{
					result.setLength(result.length() - 1);
					result.append("?");
					literal = -1;
					// endIndex++ makes the loop skip the closing apostrophe as well.
					endIndex++;
				}
				else
				{
					// Inside a longer literal the marker is joined by concatenation: 'AB{@1}CD'
					// becomes 'AB' || ? || 'CD'.
					result.append(literal >= 0 ? "' || ? || '" : "?");
				}
			}
			// The jump lands on '}' (or the skipped apostrophe), and the loop's i++ moves past it.
			i = endIndex;
		}
		return result.toString();
	}

	private static String getVariableValue(String variable, MatchDtaHor matchDtaHor) throws Exception
	{
	    // Finds the value that this record's match source, application, source and legacy key hold
	    // for the given source field; no row or any error yields "".
	    ExecutableQuery query = QueryFactory.create((MatchDtaVerManager_Impl)MatchDtaVerManagerFactory.getInstance(matchDtaHor.getDBData()));
		StringBuilder filter = new StringBuilder();
		filter.append("matchSourceId");
		filter.append("=");
		filter.append(matchDtaHor.getMatchSourceId());
		filter.append(" AND ");
		filter.append("applicationId");
		filter.append("='");
		filter.append(escapeLiteral(matchDtaHor.getApplicationId()));
		filter.append("' AND ");
		filter.append("sourceId");
		filter.append("='");
		filter.append(escapeLiteral(matchDtaHor.getSourceId()));
		filter.append("' AND ");
		filter.append("legacyKey");
		filter.append("='");
		filter.append(escapeLiteral(matchDtaHor.getLegacyKey()));
		filter.append("' AND ");
		filter.append("sourceFieldId");
		filter.append("='");
		filter.append(escapeLiteral(variable));
		filter.append("'");
		query.setFilter(filter.toString());
		query.setCacheable(true);
		try
		{
			return ((MatchDtaVer) query.getFirstObject()).getValue();
		}
		catch (Exception e)
		{
			return "";
		}
	}

}
