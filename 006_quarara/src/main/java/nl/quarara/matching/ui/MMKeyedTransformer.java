/*
 * Converts imported values keyed by field name into stored string formats. Keys in the decimal
 * list get their number text normalised to a dot decimal separator; other keys are formatted by
 * the type of their SourceField from the map: dates as year plus two-digit month and day, type A
 * and B strings unchanged, type D strings without dashes, and type M and N strings as zero-padded
 * digits. For other keys, values without a SourceField, null values and unhandled combinations are
 * returned unchanged.
 */
package nl.quarara.matching.ui;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

import nl.quarara.esp.util.KeyedTransformer;
import nl.quarara.matching.db.SourceField;

public class MMKeyedTransformer implements KeyedTransformer {
    private static final long serialVersionUID = -4537604508840660105L;
    private HashMap<String, SourceField> sourceFields;
    /**
     * String values for these names are normalised here before any SourceField lookup applies.
     */
    private ArrayList<String> decimalFields;

    public MMKeyedTransformer(HashMap<String, SourceField> sourceFields) throws Exception {
        this.sourceFields = sourceFields;

        decimalFields = new ArrayList<>();
        decimalFields.add("amtAccepted");
        decimalFields.add("amtAcceptedPrice");
        decimalFields.add("amtAcceptedRate");
        decimalFields.add("amtAcceptedF");
        decimalFields.add("amtMatchable");
        decimalFields.add("amtMatchableF");
        decimalFields.add("amtMatched");
        decimalFields.add("amtMatchedF");
        decimalFields.add("amtSettled");
        decimalFields.add("amtSettledF");
        decimalFields.add("amtToMatch");
        decimalFields.add("amtToMatchF");
        decimalFields.add("amtWrittenOff");
        decimalFields.add("amtWrittenOffF");
        decimalFields.add("qtyMatchable");
        decimalFields.add("qtyMatched");
        decimalFields.add("qtySettled");
        decimalFields.add("qtyToMatch");
        decimalFields.add("price");
        decimalFields.add("rate");
    }

    public Object transform(Object object, Object key) {

        SourceField sourceField = sourceFields.get(key);
        String result = null;
        String fieldType = null;
        int fieldLength = 0;

        // The last dot and last comma decide the decimal separator: "1,234.50" loses its commas
        // and "1.234,50" loses its dots with the comma turned into a dot, both giving "1234.50",
        // while "12,5" becomes "12.5".
        if (object instanceof String && decimalFields.contains(key)) {
            String amt = (String) object;
            int i1 = amt.lastIndexOf(".");
            int i2 = amt.lastIndexOf(",");

            // Text with neither separator has both indices at -1, reaches the comma replacement
            // and comes back unchanged.
            if (i1 > i2) {
                amt = amt.replaceAll("\\,","");
            } else {
                if (i1 < 0) {
                    amt = amt.replaceAll("\\,","\\.");
                } else {
                    amt = amt.replaceAll("\\.","");
                    amt = amt.replaceAll("\\,","\\.");
                }
            }
            return amt;
        }
        if (sourceField != null && object != null) {
            try {
                fieldType = sourceField.getType();
                fieldLength = sourceField.getLength();
            } catch (Exception e) {}
            if (object instanceof Date) {
                Calendar cal = Calendar.getInstance();
                cal.setTime((Date) object);
                int y = cal.get(Calendar.YEAR);
                int m = cal.get(Calendar.MONTH) + 1;
                int d = cal.get(Calendar.DATE);
                String year = "" + y;
                // Month and day are zero-padded to two digits, so the fifth day of March gives
                // month "03" and day "05"; the year is not padded.
                String month = (m <= 9 ? "0" : "") + m;
                String day = (d <= 9 ? "0" : "") + d;
                result = year + month + day;
            }
            if (object instanceof String) {
                if (fieldType.equals("A") || fieldType.equals("B")) {
                    result = (String) object;
                } else if (fieldType.equals("D")) {
                    result = ((String) object).replaceAll("-", "");
                } else if (fieldType.equals("M") || fieldType.equals("N")) {
                    // Separators are removed and the digits left-padded with zeros to fieldLength,
                    // a minus sign kept in front as the stored values have it (SourceFieldHelper).
                    // "1.234,50" with length 8 gives "00123450", "-12,50" gives "-00001250". Leading
                    // digits beyond the length are cut off.
                    result = ((String) object).replaceAll("\\.", "").replaceAll("\\,", "");
                    String sign = result.startsWith("-") ? "-" : "";
                    result = "000000000000000000000000000000" + result.substring(sign.length());
                    result = sign + result.substring(result.length() - fieldLength);
                }
            }
            // Null here means no branch fitted, such as a number object or a string of another
            // type, so the original value is returned.
            if (result == null) return object;
            return result;
        }
        return object;
    }
}
