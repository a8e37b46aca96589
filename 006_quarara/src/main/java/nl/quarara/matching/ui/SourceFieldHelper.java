/*
 * Converts source field values between their stored strings and input components, by type code:
 * "M" amount, "B" boolean, "D" date, "N" number, anything else text. getObjectFor parses a stored
 * string, and getFieldForValue builds a component showing a stored value. getStringFor turns a
 * component's input back into the stored form. The three follow the same type branches, so a new
 * type needs a branch in each.
 */
package nl.quarara.matching.ui;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.util.Calendar;
import java.util.Date;

import nl.quarara.esp.uiobjects.CheckBox;
import nl.quarara.esp.uiobjects.DateField;
import nl.quarara.esp.uiobjects.DecimalField;
import nl.quarara.esp.uiobjects.Field;
import nl.quarara.esp.uiobjects.InputComponent;
import nl.quarara.esp.uiobjects.NumberField;
import nl.quarara.matching.DateHelper;
import nl.quarara.matching.db.SourceField;
import nl.quarara.matching.ui.transformer.DecimalToAmountTransformer;
import nl.quarara.matching.ui.transformer.StringToAmountTransformer;
import nl.quarara.matching.ui.transformer.StringToBooleanTransformer;
import nl.quarara.matching.ui.transformer.StringToDateTransformer;
import nl.quarara.matching.ui.transformer.StringToNumberTransformer;

public abstract class SourceFieldHelper
{
  /**
   * One transformer of each kind is created once and reused by every call.
   */
  private static StringToAmountTransformer amountTransformer = new StringToAmountTransformer();
  private static StringToBooleanTransformer booleanTransformer = new StringToBooleanTransformer();
  private static StringToDateTransformer dateTransformer = new StringToDateTransformer();
  private static StringToNumberTransformer numberTransformer = new StringToNumberTransformer();
  
  // Zet de invoerwaarde om naar een object volgens het veldtype. Bijvoorbeeld een amount wordt een bedrag
  public static Object getObjectFor(SourceField sourceField, String value)
    throws Exception
  {
    if (sourceField.getType().equals("M"))
    {
      return amountTransformer.transform(value);
    }
    else if (sourceField.getType().equals("B"))
    {
      return booleanTransformer.transform(value);
    }
    else if (sourceField.getType().equals("D"))
    {
      return dateTransformer.transform(value);
    }
    else if (sourceField.getType().equals("N"))
    {
      return numberTransformer.transform(value);
    }
    else
    {
      // Unknown types are returned as the unchanged string.
      return value;
    }
  }
  
  public static String getStringFor(SourceField sourceField, InputComponent cmp)
    throws Exception
  {
    // Amounts and numbers are stored as digits only, left-padded with zeros and cut to the field
    // length, with a leading minus for negatives. An amount is first written with the field's
    // decimals, so with length 6 and 2 decimals "12,5" (Dutch) becomes "001250" and "-3" becomes
    // "-000300". Padding beyond 30 digits is not possible.
    if (sourceField.getType().equals("M")
      || sourceField.getType().equals("N"))
    {
      String val = "";
      String typed = cmp.getValue();
      // A DecimalField's number is first rounded to the field's decimals with HALF_UP, so 12.345
      // with 2 decimals becomes "12.35"; other components give their raw text.
      if (cmp instanceof DecimalField && ((DecimalField)cmp).getBigDecimal() != null)
      {
        typed = ((DecimalField)cmp).getBigDecimal().setScale(sourceField.getDecimals(), RoundingMode.HALF_UP).toPlainString();
      }
      // Any "-" in the text marks the value negative; all minus signs are then removed and one is
      // put in front.
      if (typed.indexOf("-") < 0)
      {
        val = ("000000000000000000000000000000" + typed).replaceAll("\\.", "").replaceAll("\\,", "");
        // Only the rightmost digits are kept: length 4 turns "123456" into "3456".
        val = val.substring(val.length() - sourceField.getLength());
      }
      else
      {
        val = ("000000000000000000000000000000" + typed).replaceAll("\\.", "").replaceAll("\\,", "").replaceAll("-", "");
        val = "-" + val.substring(val.length() - sourceField.getLength());
      }
      
      return val;            
    }
    else if (sourceField.getType().equals("B"))
    {
      return cmp.getValue();
    }
    else if (sourceField.getType().equals("D"))
    {
      // The component must be a DateField; an empty date is stored as an empty string.
      Date date = ((DateField)cmp).getValueAsDate();
      if (date == null)
      {
        return "";
      }
      // The date is written as yyyyMMdd in the default time zone. Calendar months start at 0,
      // hence the +1, and month 3 day 5 give "03" and "05".
      Calendar cal = Calendar.getInstance();
      cal.setTime(date);
      StringBuffer sb = new StringBuffer();
      sb.append(cal.get(Calendar.YEAR));
      sb.append(cal.get(Calendar.MONTH) + 1 < 10 ? "0" : "");
      sb.append(cal.get(Calendar.MONTH) + 1);
      sb.append(cal.get(Calendar.DATE) < 10 ? "0" : "");
      sb.append(cal.get(Calendar.DATE));
     
      return sb.toString();
    }
    else 
    {
      return cmp.getValue();
    }
  }
  
  public static InputComponent getFieldForValue(SourceField sourceField, String value, boolean isReadonly)
    throws Exception
  {
    InputComponent field = null;
    try
    {
      if (sourceField.getType().equals("M"))
      {
        // Stored amounts are whole digits read as a long, blank meaning 0, then scaled by the
        // decimals: "001250" with 2 decimals gives 12.50.
        BigInteger b = BigInteger.valueOf(Long.parseLong(value.trim().length() == 0 ? "0" : value));
        BigDecimal dec = new BigDecimal(b, sourceField.getDecimals());
        
        // Two extra positions leave room for the separator and the sign, and one more for each
        // thousands separator of the whole digits, as the amount is shown (999.999.999,99).
        int length = sourceField.getLength() + 2 + Math.max(sourceField.getLength() - sourceField.getDecimals() - 1, 0) / 3;
        // With length 11 and 2 decimals, the width is 11 + 2 + 8/3 = 15, matching
        // "-999.999.999,99".
        field  = new DecimalField(sourceField.getDescription(), dec, "" + length) ;
        ((DecimalField)field).setMaxLength(length);
        ((DecimalField)field).setMaxIntegerDigits(sourceField.getLength() - sourceField.getDecimals());
        ((DecimalField)field).setValueAsString((String)new DecimalToAmountTransformer(sourceField.getDecimals()).transform(dec));
      }
      else if (sourceField.getType().equals("B"))
      {
        // The transformer's Boolean is unboxed; a null result throws and leads to the fallback
        // field.
        field = new CheckBox(sourceField.getDescription(), ((Boolean)getObjectFor(sourceField, value)).booleanValue());
      }
      else if (sourceField.getType().equals("D"))
      {
        // Read-only dates are shown as a 10-character text field converted from yyyyMMdd with
        // DateHelper; editable dates get a DateField set from the parsed Date.
        if (isReadonly)
        {
          field = new Field(sourceField.getDescription());
          ((Field)field).setLength(10);
          field.setValueAsString(DateHelper.convertDateYYYYMMDDtoDDMMYYYY(value));
        }
        else
        {
          field = new DateField(sourceField.getDescription());
          ((DateField)field).setValue((Date)getObjectFor(sourceField, value));
        }
      }
      else if (sourceField.getType().equals("N"))
      {
        // Numbers get a NumberField whose width and maximum length equal the field length.
        field = new NumberField(sourceField.getDescription(), getObjectFor(sourceField, value), sourceField.getLength());
        ((NumberField)field).setMaxLength(sourceField.getLength());
      }
      else
      {
        field = new Field(sourceField.getDescription());
        ((Field)field).setLength(sourceField.getLength());
        ((Field)field).setMaxLength(sourceField.getLength());
        field.setType("text");
        field.setValueAsString(value);
      }
    }
    catch (Exception e)
    {
      // Niet goed crashen
      field = new Field(sourceField.getDescription());
      ((Field)field).setLength(sourceField.getLength());
      ((Field)field).setMaxLength(sourceField.getLength());
      field.setType("text");
      field.setValueAsString(value);
      field.setBackGroundColor("RED");
    }
    
    // Read-only is applied to the normal and the fallback field alike.
    field.setReadonly(isReadonly);
    
    return field;
  }
}
