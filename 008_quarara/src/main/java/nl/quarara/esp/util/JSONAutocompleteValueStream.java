/*
 * Streams autocomplete entries as a JSON array straight to an output stream. The constructor
 * writes '[', each add writes a comma if needed and then either a quoted string or a
 * {"label","value"} object, and close writes ']' and sets closed, after which adds write nothing.
 * Entries can be given as plain objects, as arrays whose first element is the value and whose
 * later elements are descriptions, or as beans whose named attributes are read through
 * CommonDataMapper. Escaped values are written as UTF-8, while the structural constants use the
 * platform default encoding.
 */
package nl.quarara.esp.util;

import java.io.OutputStream;
import java.util.Collection;

public class JSONAutocompleteValueStream implements AutocompleteValueStream {
 private static final long serialVersionUID = 1L;
 
 static final byte[] OPENING_SQUARE_BRACKET = "[".getBytes();
 static final byte[] CLOSING_SQUARE_BRACKET = "]".getBytes();
 static final byte[] OPENING_BRACKET = "{".getBytes();
 static final byte[] CLOSING_BRACKET = "}".getBytes();
 static final byte[] VALUE = "value".getBytes();
 static final byte[] LABEL = "label".getBytes();
 static final byte[] COLON = ":".getBytes();
 static final byte[] COMMA = ",".getBytes();
 static final byte[] BLANC = " ".getBytes();
 static final byte[] QUATATION_MARK = "\"".getBytes();
 static final byte[] BACK_SLASH = "\\".getBytes();
 
 private OutputStream os;
 private boolean closed;
 /**
  * Suppresses the comma before the first entry only.
  */
 private boolean first = true;
 /**
  * When true, every byte is also echoed to System.out; nothing in this class sets it.
  */
 private boolean log = false;
 
 public JSONAutocompleteValueStream(OutputStream outputStream) throws Exception {
  os = outputStream;
  write(OPENING_SQUARE_BRACKET);
 }

 private void write(byte[] b) throws Exception {
  if (log) System.out.write(b);
  os.write(b);
 }
 
 private void write(int b) throws Exception {
  if (log)System.out.write(b);
  os.write(b);
 }
 
 @Override
 public void close() throws Exception {
  write(CLOSING_SQUARE_BRACKET);
  closed = true;
 }

 @Override
 public void add(Collection list) throws Exception {
  if (!closed) for (Object object : list) add(object);
 }  

 @Override
 public void add(Collection list, String valueAttribute, String... descriptionAttribute) throws Exception {
  if (!closed) for (Object object : list) add(object, valueAttribute, descriptionAttribute);
 }
 
 @Override
 public void add(Object[] values) throws Exception {
  // With a null value attribute, every element goes through add(Object) unchanged, so nested
  // arrays are still split into value and descriptions.
  add(values, null, null);
 }
 
 @Override
 public void add(Object[] values, String valueAttribute, String... descriptionAttribute) throws Exception {
  if (!closed) for (Object object : values) add(object, valueAttribute, descriptionAttribute);
 }
 
 /**
  * With an attribute name, the value and each description are read from the bean; for example,
  * attributes "code" and "name" give a label "code, name" and the value "code".
  */
 public void add(Object object, String valueAttribute, String... descriptionAttribute) throws Exception {
  if (valueAttribute == null) add(object);
  else {
   Object value = getValue(object, valueAttribute);
   // The cast makes the varargs array null, which selects the plain quoted-string form.
   if (descriptionAttribute == null || descriptionAttribute.length == 0) add(value, (Object[])null);
   else if (descriptionAttribute.length == 1) add(value, getValue(object, descriptionAttribute[0]));
   else if (descriptionAttribute.length > 1) {
    Object[] descriptions = new Object[descriptionAttribute.length];
    for (int i = 0; i < descriptions.length; i++) descriptions[i] = getValue(object, descriptionAttribute[i]);
    add(value, descriptions);
   }
  }
 }
 private Object getValue(Object object, String attribute) throws Exception {
  return CommonDataMapper.getInstance(object.getClass()).getValue(object, attribute);
 }
 
 @Override
 public void add(Object object) throws Exception {
  // An array is split into a value and up to six descriptions; elements after the seventh are
  // dropped and an empty array writes nothing.
  if (object instanceof Object[]) {
   Object[] array = (Object[])object;
   if (array.length == 1)  add(array[0], (Object[])null);
   else if (array.length == 2) add(array[0], array[1]);
   else if (array.length == 3) add(array[0], array[1], array[2]);
   else if (array.length == 4) add(array[0], array[1], array[2], array[3]);
   else if (array.length == 5) add(array[0], array[1], array[2], array[3], array[4]);
   else if (array.length == 6) add(array[0], array[1], array[2], array[3], array[4], array[5]);
   else if (array.length > 6) add(array[0], array[1], array[2], array[3], array[4], array[5], array[6]);
  }
  else add(object, (Object[])null);
 }
 
 /**
  * Without descriptions this writes "NL"; add("NL", "Netherlands") writes {"label":"NL,
  * Netherlands","value":"NL"}. A null description becomes empty text, while the value must be
  * non-null because toString is called on it.
  */
 @Override
 public void add(Object value, Object... descriptions) throws Exception {
  if (closed) return;
  if (first) first = false; else write(COMMA);
  if (descriptions == null || descriptions.length == 0) {
   write(QUATATION_MARK);
   addEscapedValue(value.toString());
   write(QUATATION_MARK);
  }
  else {
   write(OPENING_BRACKET);
   write(QUATATION_MARK);
   write(LABEL);
   write(QUATATION_MARK);
   write(COLON);
   write(QUATATION_MARK);
   addEscapedValue(value.toString());
   for (Object description : descriptions) {
    write(COMMA);
    write(BLANC);
    addEscapedValue(description == null ? "" : description.toString());
   }
   write(QUATATION_MARK);
   write(COMMA);
   write(QUATATION_MARK);
   write(VALUE);
   write(QUATATION_MARK);
   write(COLON);
   write(QUATATION_MARK);
   addEscapedValue(value.toString());
   write(QUATATION_MARK);
   write(CLOSING_BRACKET);
  }
 }
 private void addEscapedValue(String stingValue) throws Exception {
  StringBuilder sb = new StringBuilder();
  for (char c : stingValue.replace("\\", "\\\\").replace("\"", "\\\"").toCharArray()) {
   if (c < 0x20) sb.append(String.format("\\u%04x", (int) c)); else sb.append(c);
  }
  write(sb.toString().getBytes("UTF-8"));
 }
 
 @Override
 public String getContentType() {
  return "application/json;charset=UTF-8";
 }
}
