/*
 * Static helpers for MatchDtaHor records: moving the fifteen value columns in and out of string
 * arrays, reading a record's extended values from the MatchDtaExt table, and turning a value plus
 * its extended alternatives into an SQL condition. Extended values arrive as one "~"-separated
 * string of "fieldId=value" entries, which the parsing helpers split on the first "=". Named
 * fields are reached through the per-source mapping from MatchSourceBO, which gives the bean
 * property to read or write by reflection. format(SourceField, String) normalizes numbers so that
 * values from two sources can be compared as text.
 */
package nl.quarara.matching.ui;

import java.math.BigDecimal;
import java.util.Collection;
import java.util.HashMap;
import java.util.Vector;

import nl.quarara.esp.util.MethodInvoker;
import nl.quarara.jsql.DBData;
import nl.quarara.jsql.FreeQuery;
import nl.quarara.jsql.QueryFactory;
import nl.quarara.matching.boadapters.MatchSourceBO;
import nl.quarara.matching.boadapters.SourceFieldBO;
import nl.quarara.matching.db.MatchDtaExtManagerFactory;
import nl.quarara.matching.db.MatchDtaHor;
import nl.quarara.matching.db.MatchDtaHorDataBean;
import nl.quarara.matching.db.MatchField;
import nl.quarara.matching.db.MatchSource;
import nl.quarara.matching.db.SourceField;
import nl.quarara.matching.db.impl.MatchDtaExtManager_Impl;

public abstract class MatchDtaHorHelper {

  /**
   * Trims each of the fifteen columns into slots 0 to 14. A null column throws
   * NullPointerException.
   */
  public static String[] getValues(MatchDtaHor matchDtaHor) throws Exception {
    String[] value = new String[15];
    value[0] = matchDtaHor.getValue01().trim();
    value[1] = matchDtaHor.getValue02().trim();
    value[2] = matchDtaHor.getValue03().trim();
    value[3] = matchDtaHor.getValue04().trim();
    value[4] = matchDtaHor.getValue05().trim();
    value[5] = matchDtaHor.getValue06().trim();
    value[6] = matchDtaHor.getValue07().trim();
    value[7] = matchDtaHor.getValue08().trim();
    value[8] = matchDtaHor.getValue09().trim();
    value[9] = matchDtaHor.getValue10().trim();
    value[10] = matchDtaHor.getValue11().trim();
    value[11] = matchDtaHor.getValue12().trim();
    value[12] = matchDtaHor.getValue13().trim();
    value[13] = matchDtaHor.getValue14().trim();
    value[14] = matchDtaHor.getValue15().trim();
    return value;
  }

  /**
   * value needs at least fifteen entries, with slot 0 going to value01. Entries past slot 14 are
   * ignored, and a null entry throws NullPointerException.
   */
  public static void setValues(MatchDtaHor matchDtaHor, String[] value) throws Exception {
    matchDtaHor.setValue01(value[0].trim());
    matchDtaHor.setValue02(value[1].trim());
    matchDtaHor.setValue03(value[2].trim());
    matchDtaHor.setValue04(value[3].trim());
    matchDtaHor.setValue05(value[4].trim());
    matchDtaHor.setValue06(value[5].trim());
    matchDtaHor.setValue07(value[6].trim());
    matchDtaHor.setValue08(value[7].trim());
    matchDtaHor.setValue09(value[8].trim());
    matchDtaHor.setValue10(value[9].trim());
    matchDtaHor.setValue11(value[10].trim());
    matchDtaHor.setValue12(value[11].trim());
    matchDtaHor.setValue13(value[12].trim());
    matchDtaHor.setValue14(value[13].trim());
    matchDtaHor.setValue15(value[14].trim());
  }

  public static MatchDtaHorDataBean getUpdatedDataBean(MatchDtaHor record, String[] value) throws Exception {
  	// Writes the trimmed values into the bean obtained from the record and returns that same bean.
  	// The record's own setters are not called.
  	MatchDtaHorDataBean matchDtaHor = record.getMatchDtaHorDataBean();
    matchDtaHor.setValue01(value[0].trim());
    matchDtaHor.setValue02(value[1].trim());
    matchDtaHor.setValue03(value[2].trim());
    matchDtaHor.setValue04(value[3].trim());
    matchDtaHor.setValue05(value[4].trim());
    matchDtaHor.setValue06(value[5].trim());
    matchDtaHor.setValue07(value[6].trim());
    matchDtaHor.setValue08(value[7].trim());
    matchDtaHor.setValue09(value[8].trim());
    matchDtaHor.setValue10(value[9].trim());
    matchDtaHor.setValue11(value[10].trim());
    matchDtaHor.setValue12(value[11].trim());
    matchDtaHor.setValue13(value[12].trim());
    matchDtaHor.setValue14(value[13].trim());
    matchDtaHor.setValue15(value[14].trim());
    return matchDtaHor;
  }

  public static Collection<SourceField> getExtendedSourceFields(MatchDtaHor matchDtaHor) throws Exception {
    // The map is keyed by field id, so an id that appears in several entries is looked up once.
    // Ids with no SourceField are left out, and no extended row gives an empty collection.
    HashMap<String, SourceField> sourceFields = new HashMap<String, SourceField>();
    String[] extendedValues = getExtendedValues(matchDtaHor);
    if (extendedValues != null) {
      for (int i=0;i<extendedValues.length;i++) {
        // An entry without "=" uses its whole trimmed text as the id.
        String key = extendedValues[i].split("=")[0].trim();
        if (!sourceFields.containsKey(key)) {
          SourceField sourceFld = (SourceField)SourceFieldBO.get(matchDtaHor.getApplicationId(),matchDtaHor.getSourceId(),key,matchDtaHor.getDBData())[0];
          if (sourceFld != null) {
            sourceFields.put(key,sourceFld);
          }
        }
      }
    }
    return sourceFields.values();
  }

  public static String[] getExtendedValues(MatchDtaHor matchDtaHor) throws Exception {
    StringBuffer sb = new StringBuffer();
    sb.append("SELECT extendedValues FROM MatchDtaExt WHERE ");
    // matchSourceId goes in unquoted. The three text keys are quoted and pass through escape.
    sb.append("matchSourceId="+matchDtaHor.getMatchSourceId()+" AND ");
    sb.append("applicationId='"+escape(matchDtaHor.getApplicationId())+"' AND ");
    sb.append("sourceId='"+escape(matchDtaHor.getSourceId())+"' AND ");
    sb.append("legacyKey='"+escape(matchDtaHor.getLegacyKey())+"' ");
    FreeQuery max = QueryFactory.createFreeQuery((MatchDtaExtManager_Impl)MatchDtaExtManagerFactory.getInstance(matchDtaHor.getDBData()),sb.toString());
    Object[][] maxRslt = max.getResultArray();
    // Only the first column of the first row is used, and no row or a null column gives null.
    // Example: "K1=abc~K2=5" returns {"K1=abc", "K2=5"}.
    if (maxRslt.length != 0 && maxRslt[0].length != 0 && maxRslt[0][0] != null) {
    	return ((String)maxRslt[0][0]).split("~");
    }
    return null;
  }

  public static String[] getExtendedValuesFor(String sourceFieldId, String[] extendedValues) throws Exception {
  	Vector<String> v = new Vector<String>();
  	for (int i=0;i<extendedValues.length;i++) {
  		// The prefix test alone would let "K1" match "K10=x", so the text before the first "="
  		// must also equal the id exactly. The value keeps any later "=". Example: id "K1" over
  		// {"K1=a", "K10=b", "K1=c"} gives {"a", "c"}.
  		if (extendedValues[i].indexOf(sourceFieldId) == 0) {
  			int p = extendedValues[i].indexOf("=");
  			if (p > 0 && extendedValues[i].substring(0,p).equals(sourceFieldId)) {
  				v.add(extendedValues[i].substring(p+1));
  			}
  		}
  	}
  	v.trimToSize();
  	String[] result = new String[v.size()]; 
  	System.arraycopy(v.toArray(),0,result,0,v.size());
  	return result;
  }

  public static String toString(MatchSource matchSource, MatchField matchField, String columnName, String value, String[] extendedValues) throws Exception {
  	// The column is trimmed in SQL, and only the first SourceField for the match field is used.
  	// Example: type A, column value01, value "x" and no extended values give " AND
  	// (((UPPER(TRIM(value01))='X') ))".
  	columnName = "TRIM("+columnName+")";
    StringBuffer sb = new StringBuffer(" AND (");
    SourceField[] sourceFields = SourceFieldBO.get(matchSource,matchField);
    SourceField sourceFieldA = sourceFields[0];
    sb.append(format(sourceFieldA,columnName,value,extendedValues));
    sb.append(")");
    return sb.toString();
  }

  public static String format(SourceField sourceField, String columnName, String value, String[] extendedValues) throws Exception {
    String sourceFieldId = sourceField.getId();
    Vector<String> v = new Vector<String>();
    // The given value always comes first, so the list is never empty, and extended entries for
    // this field are ORed after it. Unlike getExtendedValuesFor, a null array is allowed here.
    v.add(value);
    if (extendedValues != null) {
      for (int i=0;i<extendedValues.length;i++) {
        int p = extendedValues[i].indexOf("=");
        if (p > 0) {
          if (extendedValues[i].substring(0,p).equals(sourceFieldId)) {
            v.add(extendedValues[i].substring(p+1));
          }
        }
      }
    }

    StringBuffer sb = new StringBuffer();
    v.trimToSize();
    if (v.size() > 0) {
      sb.append("(");
    }
    for (int i=0;i<v.size();i++) {
      value = v.get(i);
      sb.append(i==0 ? "(" : "OR (");
      // Type A compares upper-cased text, M and N compare as bigint, D as integer and B as raw
      // text. Example: type N, value "5" and extended {"F1=7"} for id F1 give "((CAST(c AS
      // bigint)=5) OR (CAST(c AS bigint)=7) )".
      if (sourceField.getType().equals("A")) {
        sb.append("UPPER(" + columnName + ")='"+escape(value.toUpperCase())+"'");
      }
      else if (sourceField.getType().equals("M")) {
        sb.append(cast(columnName,"bigint")+"="+toNum(value));
      }
      else if (sourceField.getType().equals("N")) {
        sb.append(cast(columnName,"bigint")+"="+toNum(value));
      }
      else if (sourceField.getType().equals("D")) {
        sb.append(cast(columnName,"integer")+"="+toNum(value));
      }
      else if (sourceField.getType().equals("B")) {
        sb.append(columnName+"='"+escape(value)+"'");
      }
      sb.append(") ");
    }
    if (v.size() > 0) {
      sb.append(")");
	  }
	  return sb.toString();
  }

  // Doubles single quotes so a value can be placed inside an SQL string literal
  private static String escape(String value) {
    if (value == null) {
      return null;
    }
    return value.replace("'", "''");
  }

  private static String cast(String columnName, String castType) throws Exception {
    columnName = "CAST("+columnName+" AS "+castType+")";
    return columnName;
  }

  /**
   * Values that do not parse as a number become "0", such as blank text. Decimals and amounts
   * beyond the int range are kept. Example: "12.50" stays "12.50".
   */
  private static String toNum(String value) throws Exception {
    try {
      return new BigDecimal(value.trim()).toPlainString();
    }
    catch (Exception e) {}
    return "0";
  }

  public static String getValue(MatchDtaHorDataBean bean, String fieldName, DBData dbData, boolean primary) throws Exception {
    // fieldName is mapped to a bean property name through the source's value-field mapping for the
    // chosen side. Any exception from the reflective getter yields "0".
    HashMap<String,String> valueFields = MatchSourceBO.getValueFieldNameFor(MatchSourceBO.get(bean.getMatchSourceId(),dbData),primary);
    String valueField = valueFields.get(fieldName);
    String value;
    try {
      value = (String)MethodInvoker.invokeGetter(bean,valueField);
    }
    catch (Exception e) {
      value = "0";
    }
    return value;
  }

  public static MatchDtaHor setValue(MatchDtaHor record, String fieldName, String value, DBData dbData) throws Exception {
    boolean primary = false;
    // Only an AB value of "A" selects the primary mapping; any other value uses the secondary one.
    if (record.getAB().equals("A")) {
      primary = true;
    }
    HashMap<String,String> valueFields = MatchSourceBO.getValueFieldNameFor(MatchSourceBO.get(record.getMatchSourceId(),dbData),primary);
    String valueField = valueFields.get(fieldName);
    try {
      MethodInvoker.invokeSetter(record,valueField,value);
    }
    catch (Exception e) {
      // When the setter fails, the failure is passed on to the caller.
      throw e;
    }
    return record;
  }

  public static boolean compareField(MatchDtaHorDataBean bean, MatchDtaHor record, String fieldName1) throws Exception {
    // The comparison uses the fieldName1 argument. Both values are
    // read from the non-primary mapping.
    String fieldName = fieldName1;
    boolean equal = false;
    String value1 = getValue(record.getMatchDtaHorDataBean(),fieldName,record.getDBData(),false);
    String value2 = getValue(bean,fieldName,record.getDBData(),false);
    DBData dbData = record.getDBData();
    System.out.println("De veldnaam is:"+fieldName);
    // Each value is normalized with its own source's field definition before the text compare. On
    // a numeric field of length 6, "12.50" and "1250" both become "001250".
    value1 = format((SourceField)SourceFieldBO.get(record.getApplicationId(),record.getSourceId(),fieldName,dbData)[0],value1);
    value2 = format((SourceField)SourceFieldBO.get(bean.getApplicationId(),bean.getSourceId(),fieldName,dbData)[0],value2);
    if (value1.equals(value2)) {
      equal = true;
    }
    return equal;
  }

  public static String format(SourceField field, String value) throws Exception {
    String formatted;
    if (field.getType().equals("M") || field.getType().equals("N")) {
      // Separators are removed, thirty zeros are prefixed and the last getLength() characters are
      // kept, so longer values lose their leftmost digits. A minus sign is stripped and put back
      // in front: "-3,5" with length 4 gives "-0035".
      if (value.indexOf("-") < 0) {
        formatted = ("000000000000000000000000000000"+value).replaceAll("\\.","").replaceAll("\\,","");
        formatted = formatted.substring(formatted.length()-field.getLength());
      }
      else {
        formatted = ("000000000000000000000000000000"+value).replaceAll("\\.","").replaceAll("\\,","").replaceAll("-","");
        formatted = "-"+formatted.substring(formatted.length()-field.getLength());
      }
    }
    else {
      formatted = value;
    }
    return formatted;
  }

  public static String getColumnName(String indexText, String name) throws Exception {
    String columnName = "";
    if (indexText != null) {
      // indexText is zero-based and the suffix is one-based with at least two digits: "0" gives
      // name+"01", "8" gives name+"09" and "9" gives name+"10". Null gives an empty string, and
      // non-numeric text throws NumberFormatException.
      int index = Integer.parseInt(indexText);
      columnName = (index < 9 ? name+'0' : name)+(index+1);
    }
    return columnName;
  }

}
