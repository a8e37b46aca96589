/*
 * Applies chains of text, number and date conversions to one value, driven by an instruction
 * string such as "divide(100 , 2);formatNumber(#0.00,nl,true)". convert splits the string into
 * instructions with getInstructions and passes the value through processSingleConversion once per
 * instruction, so each step's result is the next step's input. processSingleConversion picks a
 * handler by the instruction's leading keyword, and each handler reads its arguments through
 * getMethodNameAndArguments. Split instruction sets, parsed arguments and built number and date
 * formats are cached per instance in HashMaps keyed by instruction text. Static tables describe
 * the functions, for error listings and for FunctionMetaData lookups.
 */
package nl.quarara.esp.util;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.TreeMap;

/**
 * Reusing one instance lets repeated instruction strings skip parsing and format construction; the
 * caches grow with every distinct instruction text, and nothing in this class clears them.
 */
public class GeneralObjectConverter extends Text
{
	/**
	 * processSingleConversion matches these keywords as prefixes of the trimmed instruction, so
	 * the keyword must come first in an instruction; note that TRANSFORM's keyword is
	 * replaceValue.
	 */
	public final static String ADD					= "add";
	public final static String CONCATENATE			= "concatenate";
	public final static String CONVERT_DATE_STRING	= "convertDateString";
	public final static String DIVIDE				= "divide";
	public final static String FORMAT_NUMBER		= "formatNumber";
	public final static String PARSE_NUMBER			= "parseNumber";
	public final static String FORMAT_DATE			= "formatDate";
	public final static String PARSE_DATE			= "parseDate";
	public final static String SUBTRACT				= "subtract";
	public final static String MULTIPLY				= "multiply";
	public final static String REPLACE_ALL			= "replaceAll";
	public final static String SUBSTRING			= "substring";
	public final static String TRANSFORM			= "replaceValue";
	public final static String TRIM					= "trim";
	public final static String TO_LOWER_CASE		= "toLowerCase";
	public final static String TO_UPPER_CASE		= "toUpperCase";

	/**
	 * Keyed by keyword. As a TreeMap it iterates in alphabetical key order, which gives
	 * appendAvailableFunctions its sorted listing, and its size sets the length of
	 * functionMetaDataArray.
	 */
	public static final TreeMap shortFunctionDiscriptions;
	static{
		shortFunctionDiscriptions = new TreeMap();
		shortFunctionDiscriptions.put(
			ADD,
			"Function to add numeric value.\n" +
			"\t\tTakes one argument: the addend.\n" +
			"\t\tExample: add(1.75)."
		);
		shortFunctionDiscriptions.put(
			SUBTRACT,
			"Function to subtract numeric value.\n" +
			"\t\tTakes one argument: the substrahend.\n" +
			"\t\tExample: subtract(12.50)."
		);
		shortFunctionDiscriptions.put(
			MULTIPLY,
			"Function to multiply with numeric value.\n" +
			"\t\tTakes one argument: the multiplier.\n" +
			"\t\tExample: multiply(100)."
		);
		shortFunctionDiscriptions.put(
			DIVIDE,
			"Function to devide by number.\n" +
			"\t\tTakes two arguments: the divisor and the scale.\n" +
			"\t\tExample: divide(100 , 2)."
		);
		shortFunctionDiscriptions.put(
			REPLACE_ALL,
			"Function to replace al substrings that mach given regular expresion by given value.\n" +
			"\t\tTakes two arguments: the regular expression and te replacement value.\n" +
			"\t\tExample: replaceAll(EUR,\u0080)."
		);
		shortFunctionDiscriptions.put(
			SUBSTRING,
			"Function to extract substring.\n" +
			"\t\tTakes two arguments: the start index and the end index.\n" +
			"\t\tExample: substring(10,20)."
		);
		shortFunctionDiscriptions.put(
			CONVERT_DATE_STRING,
			"Function to convert simple date formats.\n" +
			"\t\tTakes two arguments: from pattern an to pattern.\n" +
			"\t\tExample: convertDateString(eeyymmdd,dd-mm-eeyy)."
		);
		shortFunctionDiscriptions.put(
			FORMAT_DATE,
			"Function to format a date.\n" +
			"\t\tTakes two arguments: pattern and locale.\n" +
			"\t\tExample 1: formatDate(dd/mm/yyyy,nl).\n" +
			"\t\tExample 2: formatDate('dd MMMMMMMM, yyyy',nl).\n" +
			"\t\tSee java.text.SimpleDateFormat for further details on possible patterns."
		);
		shortFunctionDiscriptions.put(
			PARSE_DATE,
			"Function to parse dates.\n" +
			"\t\tTakes two arguments: pattern and locale.\n" +
			"\t\tExample 1: parseDate(dd/mm/yyyy,nl).\n" +
			"\t\tExample 2:parseDate('dd MMMMMMMM, yyyy',nl,true).\n" +
			"\t\tSee java.text.SimpleDateFormat for further details on possible patterns."
		);
		shortFunctionDiscriptions.put(
			FORMAT_NUMBER,
			"Function to format numbers.\n" +
			"\t\tTakes three arguments: pattern, locale and supressZeros.\n" +
			"\t\tExample 1: formatDate('#,##0.00',nl,true).\n" +
			"\t\tExample 2: formatNumber('\u0080 #.##0,00;\u0080 -#.##0,00',nl,true).\n" +
			"\t\tSee java.text.DecimalFormat for further details on possible patterns."
		);
		shortFunctionDiscriptions.put(
			PARSE_NUMBER,
			"Function to parse numbers.\n" +
			"\t\tTakes two arguments: pattern and locale.\n" +
			"\t\tExample 1: parseNumber('#,000.00',nl).\n" +
			"\t\tExample 2:parseNumber('\u0080 #.##0,00;\u0080 -#.##0,00',nl,true).\n" +
			"\t\tSee java.text.DecimalFormat for further details on possible patterns."
		);
		shortFunctionDiscriptions.put(
			TO_LOWER_CASE,
			"Function to convert texts to lower case.\n" +
			"\t\tTakes no arguments.\n" +
			"\t\tExample: toLowerCase."
		);
		shortFunctionDiscriptions.put(
			TO_UPPER_CASE,
			"Function to convert texts to upper case.\n" +
			"\t\tTakes no arguments.\n" +
			"\t\tExample: toUpperCase."
		);
		shortFunctionDiscriptions.put(
			TRANSFORM,
			"Function to transform texts.\n" +
			"\t\tTakes two arguments: text to replace and replacement.\n" +
			"\t\tExample: replaceValue('01-01-1940','')"
		);
		shortFunctionDiscriptions.put(
			TRIM,
			"Function to trim texts.\n" +
			"\t\tTakes no arguments.\n" +
			"\t\tExample: trim."
		);
		shortFunctionDiscriptions.put(
			CONCATENATE,
			"Function to concatenate Strings.\n" +
				"\t\tTakes no arguments.\n" +
			"\t\tExample: trim."
		);
	}
	/**
	 * Holds one entry per function in a fixed index order, unlike the alphabetical map. Java runs
	 * static initializers in textual order, so the map above is complete when its size and
	 * descriptions are read here.
	 */
	public static final FunctionMetaData[] functionMetaDataArray;
	static {
		// The map holds 16 keys and the assignments below fill indexes 0 to 15, so adding a
		// function needs both a map entry and a new index here.
		functionMetaDataArray = new FunctionMetaData[shortFunctionDiscriptions.size()];

		// Arguments are keyword, description from the map, argument names, argument types and
		// defaults; FunctionMetaData fills in types and defaults that are null or too short.
		functionMetaDataArray[0] = new FunctionMetaData(
				ADD,
			(String)shortFunctionDiscriptions.get(ADD),
			new String[]{"addend"},
			new int[]{ArgumentMetaData.TYPE_NUMBER},
			new String[]{"1"}
		);//add
		functionMetaDataArray[1] = new FunctionMetaData(
				SUBTRACT,
			(String)shortFunctionDiscriptions.get(SUBTRACT),
			new String[]{"substrahend"},
			new int[]{ArgumentMetaData.TYPE_NUMBER},
			new String[]{"1"}
		);//subtract
		functionMetaDataArray[2] = new FunctionMetaData(
				MULTIPLY,
			(String)shortFunctionDiscriptions.get(MULTIPLY),
			new String[]{"multiplier"},
			new int[]{ArgumentMetaData.TYPE_NUMBER},
			new String[]{"100"}
		);//multiply
		functionMetaDataArray[3] = new FunctionMetaData(
				DIVIDE,
			(String)shortFunctionDiscriptions.get(DIVIDE),
			new String[]{"divisor", "scale"},
			new int[]{ArgumentMetaData.TYPE_NUMBER, ArgumentMetaData.TYPE_NUMBER},
			new String[]{"100", "2"}
		);//divide
		functionMetaDataArray[4] = new FunctionMetaData(
				REPLACE_ALL,
			(String)shortFunctionDiscriptions.get(REPLACE_ALL),
			new String[]{"regular_expression", "replacement"},
			new int[]{ArgumentMetaData.TYPE_TEXT, ArgumentMetaData.TYPE_TEXT},
			new String[]{"0", "5"}
		);//replaceAll
		// Defaults are null, so FunctionMetaData gives both NUMBER arguments the default "0".
		functionMetaDataArray[5] = new FunctionMetaData(
				SUBSTRING,
			(String)shortFunctionDiscriptions.get(SUBSTRING),
			new String[]{"start", "end"},
			new int[]{ArgumentMetaData.TYPE_NUMBER, ArgumentMetaData.TYPE_NUMBER},
			null
		);//substring
		functionMetaDataArray[6] = new FunctionMetaData(
				CONVERT_DATE_STRING,
			(String)shortFunctionDiscriptions.get(CONVERT_DATE_STRING),
			new String[]{"from_pattern", "to_pattern"},
			new int[]{ArgumentMetaData.TYPE_TEXT, ArgumentMetaData.TYPE_TEXT},
			new String[]{"eeyymmdd", "dd-mm-eeyy"}
		);//convertDateString
		functionMetaDataArray[7] = new FunctionMetaData(
				FORMAT_DATE,
			(String)shortFunctionDiscriptions.get(FORMAT_DATE),
			new String[]{"pattern", "locale"},
			new int[]{ArgumentMetaData.TYPE_TEXT, ArgumentMetaData.TYPE_TEXT},
			new String[]{"dd/MM/yyyy", "nl"}
		);//formatDate
		functionMetaDataArray[8] = new FunctionMetaData(
				PARSE_DATE,
			(String)shortFunctionDiscriptions.get(PARSE_DATE),
			new String[]{"pattern", "locale"},
			new int[]{ArgumentMetaData.TYPE_TEXT, ArgumentMetaData.TYPE_TEXT},
			new String[]{"dd/MM/yyyy", "nl"}
		);//parseDate
		functionMetaDataArray[9] = new FunctionMetaData(
				FORMAT_NUMBER,
			(String)shortFunctionDiscriptions.get(FORMAT_NUMBER),
			new String[]{"pattern", "locale", "supress zero"},
			new int[]{ArgumentMetaData.TYPE_TEXT, ArgumentMetaData.TYPE_TEXT, ArgumentMetaData.TYPE_BOOLEAN},
			new String[]{"#,##0.00;-#,##0.00", "nl", "true"}
		);//formatNumber
		functionMetaDataArray[10] = new FunctionMetaData(
				PARSE_NUMBER,
			(String)shortFunctionDiscriptions.get(PARSE_NUMBER),
			new String[]{"pattern", "locale"},
			new int[]{ArgumentMetaData.TYPE_TEXT, ArgumentMetaData.TYPE_TEXT},
			new String[]{"#,##0.00;-#,##0.00", "nl"}
		);//parseNumber
		functionMetaDataArray[11] = new FunctionMetaData(
				TO_LOWER_CASE,
			(String)shortFunctionDiscriptions.get(TO_LOWER_CASE),
			null,
			null,
			null
		);//toLowerCase
		functionMetaDataArray[12] = new FunctionMetaData(
				TO_UPPER_CASE,
			(String)shortFunctionDiscriptions.get(TO_UPPER_CASE),
			null,
			null,
			null
		);//toUpperCase
		// With null defaults both TEXT arguments default to the empty string.
		functionMetaDataArray[13] = new FunctionMetaData(
				TRANSFORM,
			(String)shortFunctionDiscriptions.get(TRANSFORM),
			new String[]{"replacent", "replacement"},
			new int[]{ArgumentMetaData.TYPE_TEXT, ArgumentMetaData.TYPE_TEXT},
			null
		);//replaceValue
		functionMetaDataArray[14] = new FunctionMetaData(
				TRIM,
			(String)shortFunctionDiscriptions.get(TRIM),
			null,
			null,
			null
		);//trim
		functionMetaDataArray[15] = new FunctionMetaData(
				CONCATENATE,
			(String)shortFunctionDiscriptions.get(CONCATENATE),
			null,
			null,
			null
		);//concatenate
	}

	/**
	 * Maps the whole instruction set to its split instructions, as built by getInstructions.
	 */
	private HashMap instructions 				= new HashMap();
	/**
	 * Maps a trimmed single instruction to its name followed by its arguments, as built by
	 * getMethodNameAndArguments.
	 */
	private HashMap methodNameAndArguments 		= new HashMap();
	/**
	 * Maps instruction text to a CustomDecimalFormat, shared by formatNumber and parseNumber; keys
	 * from the two never collide because each starts with its own keyword.
	 */
	private HashMap decimalFormats 				= new HashMap();
	/**
	 * Maps instruction text to a SimpleDateFormat, shared in the same way by formatDate and
	 * parseDate.
	 */
	private HashMap dateFormats 				= new HashMap();

	/**
	 * Order matters: "divide(100 , 2);formatNumber(#0.00,nl,true)" on "10025" first gives
	 * BigDecimal 100.25 and then the text "100,25" with Dutch symbols. An instruction set with no
	 * instructions returns the value unchanged.
	 */
	public Object convert(Object object, String instructionset) throws Exception {
		String[] instructions = getInstructions(instructionset);
		for (int i = 0; i < instructions.length; i++) {
			object = processSingleConversion(object,instructions[i]);
		}
		return object;
	}

	/**
	 * Splits at positions returned by getNextSemicolon, searched from x to the end; a negative
	 * result means there is no further separator, so the rest of the string becomes the last
	 * instruction.
	 */
	public String[] getInstructions(String instructionset) throws Exception {
		String[] instructionArray = (String[]) instructions.get(instructionset);
		if(instructionArray == null){
			ArrayList list = new ArrayList(1);
			int z;
			// x moves to one past each separator. For "add(1);trim", if the separator is reported
			// at 6, the pieces are "add(1)" (0 to 6) and then "trim" (7 to 11), after which x is
			// 12 and the loop ends.
			for(int x = 0; x >= 0 && x < instructionset.length()-1; x = z + 1){
				z = getNextSemicolon(instructionset, x, instructionset.length());
				if(z < 0){
					z = instructionset.length();
				}
				// Drops empty segments, such as the one between ";;".
				if(z - x > 0){
					list.add(instructionset.substring(x, z));
				}
			}
			instructionArray = (String[])list.toArray(new String[list.size()]);
			// Cached under the raw string; spaces around the pieces survive here and are only
			// removed in processSingleConversion.
			instructions.put(instructionset, instructionArray);
		}
		return instructionArray;
	}

	/**
	 * A null value is replaced by "" before dispatch, so arithmetic handlers see "" and treat it
	 * as 0, and the null checks inside the handlers are not reached from here. The trimmed
	 * instruction is the key for the argument and format caches.
	 */
	public Object processSingleConversion(Object object, String instruction) throws Exception {
		if(object == null){
			object = "";
		}
		instruction = instruction.trim();
		// The first keyword that prefixes the instruction wins. No current keyword is a prefix of
		// another, so the order of these checks only matters if a new keyword begins with an
		// existing one.
		if(instruction.startsWith(ADD)){
			return addFunction(object, instruction);
		}
		if(instruction.startsWith(CONVERT_DATE_STRING)){
			return convertDateStringFunction(object, instruction);
		}
		if(instruction.startsWith(DIVIDE)){
			return divideFunction(object, instruction);
		}
		if(instruction.startsWith(FORMAT_NUMBER)){
			return formatNumber(object, instruction);
		}
		if(instruction.startsWith(FORMAT_DATE)){
			return formatDate(object, instruction);
		}
		if(instruction.startsWith(MULTIPLY)){
			return multiplyFunction(object, instruction);
		}
		if(instruction.startsWith(PARSE_NUMBER)){
			return parseNumber(object, instruction);
		}
		if(instruction.startsWith(PARSE_DATE)){
			return parseDate(object, instruction);
		}
		if(instruction.startsWith(REPLACE_ALL)){
			return replaceAllFunction(object, instruction);
		}
		if(instruction.startsWith(SUBTRACT)){
			return subtractFunction(object, instruction);
		}
		if(instruction.startsWith(SUBSTRING)){
			return substringFunction(object, instruction);
		}
		if(instruction.startsWith(TO_UPPER_CASE)){
			return String.valueOf(object).toUpperCase();
		}
		if(instruction.startsWith(TO_LOWER_CASE)){
			return String.valueOf(object).toLowerCase();
		}
		if(instruction.startsWith(TRANSFORM)){
			return transformFunction(object, instruction);
		}
		if(instruction.startsWith(TRIM)){
			return String.valueOf(object).trim();
		}
		if(instruction.startsWith(CONCATENATE)){
			return concatenateFunction(object, instruction);
		}
		// invalidFunction in this class always throws, so the return below is reached only if a
		// subclass overrides it without throwing.
		invalidFunction(instruction);
		return object;
	}

	/**
	 * Element 0 of the parsed array is the name, so arguments start at index 1. Indexes past the
	 * end are clamped: on "abcdef", substring(2,10) gives "cdef" and substring(8) gives "". A
	 * negative start, or an end below start, still raises StringIndexOutOfBoundsException from
	 * String.substring.
	 */
	private Object substringFunction(Object object, String instruction) throws Exception {
		if(object == null){
			return object;
		}
		String string = String.valueOf(object);
		String[] arguments = getMethodNameAndArguments(instruction);
		if(arguments.length < 2){
			throw new Exception("substring needs at least one argument: the start index.");
		}
		int start = Integer.parseInt(arguments[1]);
		if(start >= string.length()) return "";
		if(arguments.length < 3){
			return string.substring(start);
		}
		int end = Integer.parseInt(arguments[2]);
		if(end >= string.length()) return string.substring(start);
		return string.substring(start, end);
	}

	/**
	 * The first argument is a java.util.regex pattern, and in the second, $ and backslash keep
	 * their String.replaceAll meaning.
	 */
	private Object replaceAllFunction(Object object, String instruction) throws Exception {
		if(object == null){
			return object;
		}
		String[] arguments = getMethodNameAndArguments(instruction);
		if(arguments.length < 3){
			throw new Exception("replaceAll needs two arguments: the regular expression to match and" +
					" the value with with to replace matches.");
		}
		return  String.valueOf(object).replaceAll(arguments[1], arguments[2]);
	}

	/**
	 * A value that is not a BigDecimal, including other Number types, is converted through its
	 * trimmed string form, and blank counts as 0. The first argument is the divisor and the second
	 * the scale, with half-even rounding: "10025" with divide(100 , 2) gives 100.25, and 1 divided
	 * by 3 at scale 2 gives 0.33. A zero divisor throws ArithmeticException.
	 */
	private Object divideFunction(Object object, String instruction) throws Exception {
		if(object == null){
			return object;
		}
		String[] arguments = getMethodNameAndArguments(instruction);
		if(arguments.length < 3){
			throw new Exception("divide needs two argument: the value by wich to divide and the scale");
		}
		if(!(object instanceof BigDecimal)){
			String value = String.valueOf(object).trim();
			if(value.length() == 0){
				value = "0";
			}
			object = new BigDecimal(value);
		}
		return ((BigDecimal) object).divide(new BigDecimal(arguments[1]), Integer.parseInt(arguments[2]), BigDecimal.ROUND_HALF_EVEN);
	}

	/**
	 * The value is converted to BigDecimal as in divideFunction. The product keeps the combined
	 * scale, so "1.5" times 100 gives 150.0.
	 */
	private Object multiplyFunction(Object object, String instruction) throws Exception {
		if(object == null){
			return object;
		}
		String[] arguments = getMethodNameAndArguments(instruction);
		if(arguments.length < 2){
			throw new Exception("multiply needs one argument: the value by wich to multiply");
		}
		if(!(object instanceof BigDecimal)){
			String value = String.valueOf(object).trim();
			if(value.length() == 0){
				value = "0";
			}
			object = new BigDecimal(value);
		}
		return ((BigDecimal) object).multiply(new BigDecimal(arguments[1]));
	}

	/**
	 * The result takes the larger scale of the two operands: "100.25" minus 0.25 gives 100.00.
	 */
	private Object subtractFunction(Object object, String instruction) throws Exception {
		if(object == null){
			return object;
		}
		String[] arguments = getMethodNameAndArguments(instruction);
		if(arguments.length < 2){
			throw new Exception("subtract needs one argument: the value to subtract");
		}
		if(!(object instanceof BigDecimal)){
			String value = String.valueOf(object).trim();
			if(value.length() == 0){
				value = "0";
			}
			object = new BigDecimal(value);
		}
		return ((BigDecimal) object).subtract(new BigDecimal(arguments[1]));
	}

	/**
	 * "25" plus 75 gives 100. Text that BigDecimal cannot read, in the value or the argument,
	 * raises NumberFormatException.
	 */
	private Object addFunction(Object object, String instruction) throws Exception {
		if(object == null){
			return object;
		}
		String[] arguments = getMethodNameAndArguments(instruction);
		if(arguments.length < 2){
			throw new Exception("add needs one argument: the value to add");
		}
		if(!(object instanceof BigDecimal)){
			String value = String.valueOf(object).trim();
			if(value.length() == 0){
				value = "0";
			}
			object = new BigDecimal(value);
		}
		return ((BigDecimal) object).add(new BigDecimal(arguments[1]));
	}

	/**
	 * Passes both patterns unchanged to DateConverter, together with the value's string form.
	 */
	private Object convertDateStringFunction(Object object, String instruction) throws Exception {
		String[] arguments = getMethodNameAndArguments(instruction);
		if(arguments.length < 3){
			throw new Exception("convertDateString needs two arguments: datePatternFrom and datePatternTo.");
		}
		// Empty text and numbers whose int value is 0 mean no date and give "" without calling
		// DateConverter. Because intValue truncates, a Double such as 0.5 also counts as 0. Other
		// types, such as a Date, go through String.valueOf.
		if(object instanceof String){
			if(((String)object).length() == 0){
				return "";
			}
		} else if(object instanceof Number){
			if(((Number)object).intValue() == 0){
				return "";
			}
		}
		return DateConverter.convert(arguments[1], arguments[2], String.valueOf(object));
	}

	/**
	 * Replaces the value only when its string form equals the first argument exactly. A partial
	 * match or a difference in case leaves the value, and its type, unchanged.
	 */
	private Object transformFunction(Object object, String instruction) throws Exception {
		String[] arguments = getMethodNameAndArguments(instruction);
		if(arguments.length < 3){
			throw new Exception("replaceValue needs two arguments: value to replace and the replacing value.");
		}
		return arguments[1].equals(String.valueOf(object)) ? arguments[2] : object;
	}

	private Object concatenateFunction(Object object, String instruction) throws Exception {
		String[] arguments = getMethodNameAndArguments(instruction);
		// Without arguments, as the function is described, the value stays as it is: the mapping
		// appends its reference value itself (e-mapping's ValueWrapper.concatenate).
		if(arguments.length < 2){
			return object;
		}
		// Each argument after the name is appended in order, so with arguments a and b as returned
		// by getMethodNameAndArguments, "x" becomes "xab".
		StringBuffer buffer = new StringBuffer(String.valueOf(object));
		for(int i = 1; i < arguments.length; i++){
			buffer.append(arguments[i]);
		}
		return buffer.toString();
	}

	/**
	 * The cache is checked before the arguments are read, so argument validation only happens on
	 * the first use of a given instruction text. Zeros are suppressed only when the third argument
	 * is exactly "true".
	 */
	private Object formatNumber(Object object, String instruction) throws Exception {
		CustomDecimalFormat decimalFormat = (CustomDecimalFormat) decimalFormats.get(instruction);
		if(decimalFormat == null){
			String[] arguments = getMethodNameAndArguments(instruction);
			if(arguments.length < 4){
				throw new Exception("formatNumber needs three arguments: pattern, locale and supressZeros(true or false).");
			}
			decimalFormat = new CustomDecimalFormat(arguments[1], new DecimalFormatSymbols(new Locale(arguments[2])),
					"true".equals(arguments[3]));
			decimalFormats.put(instruction, decimalFormat);
		}
		// getNumber gives a Number. With static type CustomDecimalFormat and a Number argument,
		// Java picks the format(Number) overload below, so suppression applies: "100.00" with
		// formatNumber(###,nl,true) gives "100", and "" gives "".
		return decimalFormat.format(getNumber(object));
	}

	/**
	 * Null and blank text return "" before any format is built, so empty values never reach
	 * getDate.
	 */
	private Object formatDate(Object object, String instruction) throws Exception {
		if(object == null){
			return "";
		}
		if(object instanceof String){
			String firstString = ((String) object).trim();
			if(firstString.length() == 0){
				return "";
			}
		}
		DateFormat dateFormat = (DateFormat) dateFormats.get(instruction);
		if(dateFormat == null){
			String[] arguments = getMethodNameAndArguments(instruction);
			if(arguments.length < 3){
				throw new Exception("formatDate needs two arguments: pattern and locale.");
			}
			dateFormat = new SimpleDateFormat(arguments[1], new Locale(arguments[2]));
			dateFormats.put(instruction, dateFormat);
		}
		// getDate passes a Date through as is and reads other values with java.sql.Date.valueOf,
		// which takes only yyyy-[m]m-[d]d text: "1962-05-05" works, but "05/05/1962" throws
		// IllegalArgumentException. The locale argument sets the language of month and day names.
		return dateFormat.format(getDate(object));
	}

	/**
	 * Numbers pass through unchanged, and null or blank gives BigInteger.ZERO. Formats built here
	 * never suppress zeros. Parsing reads from the start of the trimmed text and throws
	 * ParseException if nothing can be read; DecimalFormat returns a Long or Double here, since
	 * nothing sets it to parse BigDecimal.
	 */
	private Object parseNumber(Object object, String instruction) throws Exception {
		if(object == null){
			return BigInteger.ZERO;
		}
		if(object instanceof Number){
			return (Number) object;
		}
		String firstString = String.valueOf(object).trim();
		if(firstString.length() == 0){
			return BigInteger.ZERO;
		}
		CustomDecimalFormat decimalFormat = (CustomDecimalFormat) decimalFormats.get(instruction);
		if(decimalFormat == null){
			String[] arguments = getMethodNameAndArguments(instruction);
			if(arguments.length < 3){
				throw new Exception("parseNumber needs two arguments: pattern and locale");
			}
			decimalFormat = new CustomDecimalFormat(arguments[1], new DecimalFormatSymbols(new Locale(arguments[2])), false);
			decimalFormats.put(instruction, decimalFormat);
		}
		return decimalFormat.parseObject(firstString);
	}

	/**
	 * Dates pass through, and null or blank gives null, which the next instruction in a chain
	 * receives as "". Other values are parsed by the cached SimpleDateFormat, which throws
	 * ParseException on failure; it is lenient by default, so out-of-range fields roll over
	 * instead of failing.
	 */
	private Object parseDate(Object object, String instruction) throws Exception {
		if(object == null){
			return null;
		}
		if(object instanceof Date){
			return (Date) object;
		}
		String firstString = String.valueOf(object).trim();
		if(firstString.length() == 0){
			return null;
		}
		DateFormat dateFormat = (DateFormat) dateFormats.get(instruction);
		if(dateFormat == null){
			String[] arguments = getMethodNameAndArguments(instruction);
			if(arguments.length < 3){
				throw new Exception("parseDate needs two arguments: pattern and locale");
			}
			dateFormat = new SimpleDateFormat(arguments[1], new Locale(arguments[2]));
			dateFormats.put(instruction, dateFormat);
		}
		return dateFormat.parseObject(firstString);
	}

	/**
	 * Returns the text before the first '(' as element 0, followed by the arguments between that
	 * '(' and the last ')', so parentheses may appear inside arguments. An instruction with no '('
	 * gives a one-element array. For "formatNumber('#,##0.00',nl,true)" the arguments are the
	 * unWrap results of '#,##0.00', nl and true; the comma inside the quotes does not split.
	 */
	public String[] getMethodNameAndArguments(String instruction) throws Exception {
		String[] methodAndArgs = (String[])methodNameAndArguments.get(instruction);
		if(methodAndArgs == null){
			int x = instruction.indexOf('(');
			int y = instruction.lastIndexOf(')');

			if(x < 0){
				methodAndArgs = new String[] {instruction};
			} else if(x <= y) {
				methodAndArgs = new String[] {instruction.substring(x)};
				ArrayList list = new ArrayList(3);
				list.add(instruction.substring(0, x));
				// split the arguments on commas that are not inside quotes
				int z = x + 1;
				// z marks where the current argument starts. A quote makes i jump to the position
				// from getClosingQuote, so commas between quotes are skipped; if that position is
				// negative, the i > 0 test ends the scan.
				for(int i = z; i > 0 && i < y; i++){
					char c = instruction.charAt(i);
					if(c == '\'' || c == '"'){
						i = getClosingQuote(instruction, i, y);
					} else if(c == ','){
						list.add(unWrap(instruction.substring(z, i)));
						z = i + 1;
					}
				}
				// Adds the last argument, which has no trailing comma. When it is empty, as in
				// "f(a,)" or "f()", nothing is added, so "f()" gives just the name.
				if(z < y){
					list.add(unWrap(instruction.substring(z, y)));
				}
				methodAndArgs = (String[])list.toArray(new String[list.size()]);
			}
			methodNameAndArguments.put(instruction, methodAndArgs);
		}
		return methodAndArgs;
	}

	/**
	 * Always throws, with a message that ends with the listing from appendAvailableFunctions.
	 */
	protected void invalidFunction(String instruction) throws Exception {
		StringBuffer buffer = new StringBuffer();
		buffer.append("Invalid function: " + instruction + "\n");
		appendAvailableFunctions(buffer);
		throw new Exception(buffer.toString());
	}

	/**
	 * Returns the shared static array itself, so storing into it changes what every caller and
	 * getFunctionMetaData see.
	 */
	public static FunctionMetaData[] getFunctionMetaDataArray() {
		return functionMetaDataArray;
	}

	/**
	 * Searches linearly by exact keyword, such as "replaceValue" rather than "TRANSFORM"; an
	 * unknown name throws instead of returning null.
	 */
	public static FunctionMetaData getFunctionMetaData(String function) throws Exception {
		for(int x = 0;x < functionMetaDataArray.length; x++){
			if(function.equals(functionMetaDataArray[x].getName())){
				return functionMetaDataArray[x];
			}
		}
		throw new Exception("Unknown function: "+function);
	}

	/**
	 * Returns null for an unknown keyword, unlike getFunctionMetaData.
	 */
	public static String getSchortFunctionDescription(String function){
		return (String)shortFunctionDiscriptions.get(function);
	}

	/**
	 * Writes one tab-indented line per function in alphabetical keyword order. The descriptions
	 * contain newlines and tabs, so their detail lines sit under each entry.
	 */
	private void appendAvailableFunctions(StringBuffer buffer){
		buffer.append("Available functions:\n");
		Iterator iterator = shortFunctionDiscriptions.keySet().iterator();
		while (iterator.hasNext()) {
			String key = (String) iterator.next();
			buffer.append("\t");
			buffer.append(key);
			buffer.append(" --> ");
			buffer.append(shortFunctionDiscriptions.get(key));
			buffer.append("\n");
		}
	}

	/**
	 * Null and blank become BigInteger.ZERO, so formatNumber still prints zero, or "" with
	 * suppression. Other non-numbers must be text that BigDecimal accepts, or
	 * NumberFormatException is thrown.
	 */
	private Number getNumber(Object object){
		if(object == null){
			return BigInteger.ZERO;
		}
		if(!(object instanceof Number)){
			String firstString = String.valueOf(object).trim();
			if(firstString.length() == 0){
				return BigInteger.ZERO;
			}
			return new BigDecimal(firstString);
		}
		return (Number) object;
	}

	private Date getDate(Object object){
		if(object == null){
			return null;
		}
		if(!(object instanceof Date)){
			String firstString = String.valueOf(object).trim();
			if(firstString.length() == 0){
				return null;
			}
			// java.sql.Date extends java.util.Date, so the result can go straight to
			// DateFormat.format.
			return java.sql.Date.valueOf(firstString);
		}
		return (Date) object;
	}

	/**
	 * A DecimalFormat that can print zero as "". The flag is fixed at construction, so a format
	 * cached by parseNumber never suppresses zeros.
	 */
	private class CustomDecimalFormat extends DecimalFormat {
		boolean supressZeros;

		public CustomDecimalFormat(String pattern, DecimalFormatSymbols decimalFormatsSymbols, boolean supressZeros) {
				super(pattern, decimalFormatsSymbols);
				this.supressZeros = supressZeros;
		}

		/**
		 * Declared for Number, so it only takes effect where the static argument type is Number,
		 * as in formatNumber. Because the test uses doubleValue, 0, 0.00 and -0.0 all count as
		 * zero.
		 */
		public Object format(Number number) {
			if(supressZeros && (number == null || number.doubleValue() == 0)){
				return "";
			}
			return super.format(number);
		}
	}

	/**
	 * Prints the results of a few sample instruction chains, all run on one converter, so later
	 * calls share its caches.
	 */
	public static void main(String[] args) throws Exception {
		GeneralObjectConverter resultTransformer = new GeneralObjectConverter();
        System.out.println(resultTransformer.convert("05/05/1962", "parseDate('dd/mm/yyyy',nl)"));
        System.out.println(resultTransformer.convert("zaterdag 05 mei 1962", "parseDate('EEEEE dd MMMMMMMM yyyy',nl)"));
        System.out.println(resultTransformer.convert("1962-05-05", "formatDate('EEEEE dd MMMMMMMM yyyy',nl)"));
        System.out.println(resultTransformer.convert("10025", "divide(100 , 2);formatNumber(#0.00,nl,true)"));
        System.out.println(resultTransformer.convert("1", "multiply(100)"));
        System.out.println(resultTransformer.convert("25", "add(75)"));
        System.out.println(resultTransformer.convert("100.25", "subtract(0.25);formatNumber(###,nl,true)"));
        System.out.println(resultTransformer.convert("   1962    ", "trim"));
        System.out.println(resultTransformer.convert("5.175", "parseNumber('#,##0,00;\u0080 -#,##0,00',nl)"));
    }


	/**
	 * Describes one function argument: its name, one of the three TYPE_ codes, and its default
	 * value as text.
	 */
	public static class ArgumentMetaData implements Serializable{
		private static final long serialVersionUID = 1L;
		public static final int TYPE_TEXT 		= 0;
		public static final int TYPE_NUMBER 	= 1;
		public static final int TYPE_BOOLEAN 	= 2;

		String name;
		int type;
		String defaultValue;
		public ArgumentMetaData(String name, int type, String defaultValue) {
			super();
			this.name = name;
			this.type = type;
			this.defaultValue = defaultValue;
		}
		public String getName() {
			return name;
		}
		public int getType() {
			return type;
		}
		public String getDefaultValue() {
			return defaultValue;
		}
	}

	public static class FunctionMetaData implements Serializable{
		private static final long serialVersionUID = 1L;
		private String name;
		private String description;
		private ArgumentMetaData[] arguments;
		/**
		 * Builds one ArgumentMetaData per name. A null names array means no arguments, and the
		 * types and defaults arrays may be null or shorter than the names.
		 */
		public FunctionMetaData(String name, String description, String[] arguments, int[] types, String[] defaultValues) {
			super();
			this.name = name;
			this.description = description;
			if(arguments == null) arguments = new String[0];
			this.arguments = new ArgumentMetaData[arguments.length];
			for(int i = 0; i < arguments.length; i++){
				String arg = arguments[i];
				// A missing type falls back to TYPE_TEXT.
				int type = types != null && types.length > i ? types[i] : ArgumentMetaData.TYPE_TEXT;
				// A missing default becomes "" for text and "0" otherwise; substring, which has no
				// defaults, gets "0" for both start and end.
				String defaultValue = defaultValues != null && defaultValues.length > i ? defaultValues[i] : (type == ArgumentMetaData.TYPE_TEXT ? "" : "0");
				this.arguments[i] = new ArgumentMetaData(arg, type, defaultValue);
			}
		}
		public String getName() {
			return name;
		}
		public String getDescription() {
			return description;
		}
		public ArgumentMetaData[] getArguments() {
			return arguments;
		}
	}
}
