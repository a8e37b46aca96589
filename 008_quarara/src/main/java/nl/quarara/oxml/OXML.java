/*
 * Converts object graphs to indented XML and rebuilds them from XML read with a SAX parser, using
 * per-class converters, optional name mappings and a fixed table of simple types. Writing recurses
 * through collections, arrays, maps and beans, writing simple values inline through an
 * ObjectStringConverter and tracking beans on a stack so that a cycle does not recurse forever.
 * Reading keeps a StackEntry for the object being built and pushes the enclosing one when a nested
 * bean, collection, map, array or map entry starts. The enclosing entry is popped to receive the
 * finished object when that element ends. All registration tables are static and shared, so
 * mappings, converters and scramble sets must be registered before streaming or parsing relies on
 * them.
 */
package nl.quarara.oxml;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.lang.reflect.Array;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.sql.Time;
import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Stack;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import nl.quarara.util.Scrambler;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class OXML {
	/**
	 * Source of indentation: inset takes a prefix of this string, so nesting deeper than its
	 * length makes substring throw.
	 */
	private static final String blanks = "                                                                                                                                                                                                                                                                                                             ";
	/**
	 * Parameter list used to look up a public constructor taking one String when no
	 * ObjectStringConverter fits a type.
	 */
	private static final Class[] oneStringClassArray = new Class[] { String.class };
	private static final ClassLoader classLoader = OXML.class.getClassLoader();
	/**
	 * Bean converters per class, filled by setConverter or created lazily and cached by
	 * getOXMLConverter.
	 */
	private static final HashMap oxmlConverters = new HashMap();
	private static final HashMap oxmlMappings = new HashMap();
	/**
	 * Maps a class to the set of its field names whose values are scrambled on output and
	 * unscrambled on input; lookup is by exact class.
	 */
	private static final HashMap scrambledFieldMappings = new HashMap();
	/**
	 * The ampersand row comes first so that entities inserted for later rows are not escaped a
	 * second time.
	 */
	private static final String[][] escape = new String[][] { { "&", "&amp;" }, { "<", "&lt;" }, { ">", "&gt;" }, { "\"", "&quot;" } };
	private static final DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
	private static final DateFormat timeFormat = new SimpleDateFormat("H:mm:ss:SSS");
	private static final DateFormat timestampFormat = new SimpleDateFormat("yyyy-MM-dd H:mm:ss:SSS");
	private static final boolean indent = true;
	/**
	 * Holds converters under two kinds of key: a Class for writing and for typed field lookups,
	 * and a short tag name such as "integer" for reading root and collection elements.
	 */
	private static final HashMap objectStringConverters = new HashMap();
	/**
	 * Tag name to class, consulted by getClass before the class loader and checked by addMapping
	 * for conflicts.
	 */
	private static final HashMap stringClassMappings = new HashMap();
	/**
	 * Class to tag name, used to pick element names on output; primitive TYPE keys map to the same
	 * names as their wrappers.
	 */
	private static final HashMap classStringMappings = new HashMap();
	
	static {
		// Each built-in simple type is registered under its class, its primitive TYPE where one
		// exists, and its short name, with matching entries in both name tables.
		objectStringConverters.put(String.class, new OXML.AbstractObjectStringConverter() {
			@Override
			public Object parse(String value) {
				return unescape(value);
			}
			
			public void stream(Object value, PrintWriter writer) {
				writer.print(escape((String) value));
			}
		});
		objectStringConverters.put("string", objectStringConverters.get(String.class));
		stringClassMappings.put("string", String.class);
		classStringMappings.put(String.class, "string");
		
		objectStringConverters.put(Integer.class, new OXML.AbstractObjectStringConverter() {
			@Override
			public Object parse(String value) {
				return new Integer(value);
			}
		});
		objectStringConverters.put(Integer.TYPE, objectStringConverters.get(Integer.class));
		objectStringConverters.put("integer", objectStringConverters.get(Integer.class));
		stringClassMappings.put("integer", Integer.class);
		classStringMappings.put(Integer.class, "integer");
		classStringMappings.put(Integer.TYPE, "integer");
		
		objectStringConverters.put(Long.class, new OXML.AbstractObjectStringConverter() {
			@Override
			public Object parse(String value) {
				return new Long(value);
			}
		});
		objectStringConverters.put(Long.TYPE, objectStringConverters.get(Long.class));
		objectStringConverters.put("long", objectStringConverters.get(Long.class));
		stringClassMappings.put("long", Long.class);
		classStringMappings.put(Long.TYPE, "long");
		classStringMappings.put(Long.class, "long");
		
		objectStringConverters.put(Short.class, new OXML.AbstractObjectStringConverter() {
			@Override
			public Object parse(String value) {
				return new Short(value);
			}
		});
		objectStringConverters.put(Short.TYPE, objectStringConverters.get(Short.class));
		objectStringConverters.put("short", objectStringConverters.get(Short.class));
		stringClassMappings.put("short", Short.class);
		classStringMappings.put(Short.TYPE, "short");
		classStringMappings.put(Short.class, "short");
		
		objectStringConverters.put(Float.class, new OXML.AbstractObjectStringConverter() {
			@Override
			public Object parse(String value) {
				return new Float(value);
			}
		});
		objectStringConverters.put(Float.TYPE, objectStringConverters.get(Float.class));
		objectStringConverters.put("float", objectStringConverters.get(Float.class));
		stringClassMappings.put("float", Float.class);
		classStringMappings.put(Float.TYPE, "float");
		classStringMappings.put(Float.class, "float");
		
		objectStringConverters.put(Double.class, new OXML.AbstractObjectStringConverter() {
			@Override
			public Object parse(String value) {
				return new Double(value);
			}
		});
		objectStringConverters.put(Double.TYPE, objectStringConverters.get(Double.class));
		objectStringConverters.put("double", objectStringConverters.get(Double.class));
		stringClassMappings.put("double", Double.class);
		classStringMappings.put(Double.TYPE, "double");
		classStringMappings.put(Double.class, "double");
		
		objectStringConverters.put(Boolean.class, new OXML.AbstractObjectStringConverter() {
			@Override
			public Object parse(String value) {
				// Any text other than exactly "true" parses as false.
				return "true".equals(value) ? Boolean.TRUE : Boolean.FALSE;
			}
		});
		objectStringConverters.put(Boolean.TYPE, objectStringConverters.get(Boolean.class));
		objectStringConverters.put("boolean", objectStringConverters.get(Boolean.class));
		stringClassMappings.put("boolean", Boolean.class);
		classStringMappings.put(Boolean.TYPE, "boolean");
		classStringMappings.put(Boolean.class, "boolean");
		
		objectStringConverters.put(BigInteger.class, new OXML.AbstractObjectStringConverter() {
			@Override
			public Object parse(String value) {
				return new BigInteger(value);
			}
		});
		objectStringConverters.put("biginteger", objectStringConverters.get(BigInteger.class));
		stringClassMappings.put("biginteger", BigInteger.class);
		classStringMappings.put(BigInteger.class, "biginteger");
		
		objectStringConverters.put(BigDecimal.class, new OXML.AbstractObjectStringConverter() {
			@Override
			public Object parse(String value) {
				return new BigDecimal(value);
			}
		});
		objectStringConverters.put("bigdecimal", objectStringConverters.get(BigDecimal.class));
		stringClassMappings.put("bigdecimal", BigDecimal.class);
		classStringMappings.put(BigDecimal.class, "bigdecimal");
		
		objectStringConverters.put(Date.class, new OXML.AbstractObjectStringConverter() {
			@Override
			public Object parse(String value) throws Exception {
				return dateFormat.parse(value);
			}
			
			@Override
			public void stream(Object value, PrintWriter writer) {
				writer.print(dateFormat.format((Date) value));
			}
		});
		// java.sql.Date reuses the date converter but has no class-to-name entry, so it is written
		// under its fully qualified class name, and a "date" element is read back as
		// java.util.Date.
		objectStringConverters.put(java.sql.Date.class, objectStringConverters.get(Date.class));
		objectStringConverters.put("date", objectStringConverters.get(Date.class));
		stringClassMappings.put("date", Date.class);
		classStringMappings.put(Date.class, "date");
		
		objectStringConverters.put(Time.class, new OXML.AbstractObjectStringConverter() {
			@Override
			public Object parse(String value) throws Exception {
				return new Time(timeFormat.parse(value).getTime());
			}
			
			@Override
			public void stream(Object value, PrintWriter writer) {
				writer.print(timeFormat.format((Time) value));
			}
		});
		objectStringConverters.put("time", objectStringConverters.get(Time.class));
		stringClassMappings.put("time", Time.class);
		classStringMappings.put(Time.class, "time");
		
		objectStringConverters.put(Timestamp.class, new OXML.AbstractObjectStringConverter() {
			@Override
			public Object parse(String value) throws Exception {
				return new Timestamp(timestampFormat.parse(value).getTime());
			}
			
			@Override
			public void stream(Object value, PrintWriter writer) {
				writer.print(timestampFormat.format((Timestamp) value));
			}
		});
		objectStringConverters.put("timestamp", objectStringConverters.get(Timestamp.class));
		stringClassMappings.put("timestamp", Timestamp.class);
		classStringMappings.put(Timestamp.class, "timestamp");
		
		// Byte arrays travel as Base64 text.
		objectStringConverters.put(byte[].class, new OXML.AbstractObjectStringConverter() {
			@Override
			public Object parse(String value) throws Exception {
				return Base64.decode(value.toCharArray());
			}
			
			@Override
			public void stream(Object value, PrintWriter writer) {
				writer.print(Base64.encode((byte[]) value));
			}
		});
		objectStringConverters.put("bytes", objectStringConverters.get(byte[].class));
		stringClassMappings.put("bytes", byte[].class);
		classStringMappings.put(byte[].class, "bytes");
	}
	
	/**
	 * Replaces any earlier scramble set for the class; duplicate names collapse in the set.
	 */
	public static void setScramble(Class clss, String[] names) throws Exception {
		HashSet set = new HashSet(names.length);
		for(int i = 0; i < names.length; i++) {
			set.add(names[i]);
		}
		scrambledFieldMappings.put(clss, set);
	}
	
	/**
	 * False when the class never had a scramble set registered.
	 */
	private static boolean scramble(Class clss, String name) {
		HashSet set = (HashSet) scrambledFieldMappings.get(clss);
		if(set == null) {
			return false;
		} else {
			return set.contains(name);
		}
	}
	
	/**
	 * Overrides the default bean converter that getOXMLConverter would otherwise create for this
	 * exact class.
	 */
	public static void setConverter(Class clss, OXMLConverter converter) throws Exception {
		oxmlConverters.put(clss, converter);
	}
	
	public static void addMapping(Class clss, String name) throws Exception {
		addMapping(clss, name, null, null, false);
	}
	
	/**
	 * Binds a tag name to a class in both directions and stores its attribute/element renamings;
	 * each row of the mapping arrays is {object attribute, XML name}.
	 */
	public static void addMapping(Class clss, String name, String[][] attributeMappings, String[][] elementMappings, boolean exclusive) throws Exception {
		if(name == null || name.trim().length() == 0 || clss == null) {
			throw new Exception("Tried to add mapping containing null values: name='" + name + "'<-> class='" + clss + "'!");
		} else {
			// Re-adding the same name and class pair is allowed and replaces the stored
			// OXMLMapping; binding either side to something different, including a built-in name
			// such as "string", throws.
			if(stringClassMappings.containsKey(name) && !clss.equals(stringClassMappings.get(name)) ||
				classStringMappings.containsKey(clss) && !name.equals(classStringMappings.get(clss))) {
				throw new Exception("Tried to overwrite mapping");
			} else {
				OXMLMapping oxml = new OXMLMapping(attributeMappings, elementMappings, exclusive);
				stringClassMappings.put(name, clss);
				classStringMappings.put(clss, name);
				oxmlMappings.put(clss, oxml);
			}
		}
	}
	
	/**
	 * Writes the XML declaration, then the graph as UTF-8; the writer is flushed but the caller's
	 * stream stays open.
	 */
	public static void stream(Object dataBean, OutputStream outputStream) throws Exception {
		OutputStreamWriter oswriter = new OutputStreamWriter(outputStream, "UTF-8");
		PrintWriter writer = new PrintWriter(oswriter);
		writer.println("<?xml version=\"1.0\" encoding=\"UTF-8\"?>");
		stream(dataBean, null, writer, 0, new Stack());
		writer.flush();
	}
	
	/**
	 * Renders into a memory buffer with no XML declaration, then copies the bytes to standard
	 * output in one write.
	 */
	public static void print(Object dataBean) throws Exception {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		OutputStreamWriter oswriter = new OutputStreamWriter(baos, "UTF-8");
		PrintWriter writer = new PrintWriter(oswriter);
		stream(dataBean, null, writer, 0, new Stack());
		writer.close();
		System.out.write(baos.toByteArray());
	}
		
	/**
	 * Picks a branch by runtime type: collection, object array, map, insignificant value, simple
	 * value with a converter, else a bean written through its OXMLConverter. A non-null tagName,
	 * passed for bean fields, replaces the type-derived tag.
	 */
	private static void stream(Object dataBean, String tagName, PrintWriter writer, int inset, Stack stack) throws Exception {
		if(dataBean instanceof Collection) {
			Collection collection = (Collection) dataBean;
			// Empty collections, arrays and maps write nothing at all, so on reading the owning
			// field keeps whatever its constructor set.
			if(!collection.isEmpty()) {
				// Post-increment writes the open tag at the current depth and nests the children
				// one level deeper.
				inset(writer, inset++);
				tagName = openTag(writer, tagName, dataBean);
				Iterator iter = collection.iterator();
				while(iter.hasNext()) {
					// Items get a null tag so each is tagged by its own type, which is what the
					// reader uses to pick the class.
					stream(iter.next(), null, writer, inset, stack);
				}
				inset--;
				inset(writer, inset);
				closeTag(writer, tagName);
			} // else leeg 
		} else {
			if(dataBean instanceof Object[]) {
				Object[] objects = (Object[]) dataBean;
				if(objects.length > 0) {
					inset(writer, inset++);
					tagName = openTag(writer, tagName, dataBean);
					for(int j = 0; j < objects.length; j++) {
						stream(objects[j], null, writer, inset, stack);
					}
					inset--;
					inset(writer, inset);
					closeTag(writer, tagName);
				}
			} else {
				// Each pair goes inside an entry element holding the key first and the value
				// second, two levels deeper than the map tag; the reader relies on that order.
				if(dataBean instanceof Map) {
					Map map = (Map) dataBean;
					if(map.size() > 0) {
						inset(writer, inset);
						tagName = openTag(writer, tagName, dataBean);
						Iterator iter = map.entrySet().iterator();
						while(iter.hasNext()) {
							Map.Entry entry = (Map.Entry) iter.next();
							inset++;
							inset(writer, inset);
							writer.println("<entry>");
							stream(entry.getKey(), null, writer, inset + 1, stack);
							stream(entry.getValue(), null, writer, inset + 1, stack);
							// Post-decrement closes entry at the entry's depth and returns inset
							// to the map's level for the next pair.
							inset(writer, inset--);
							writer.println("</entry>");
						}
						inset(writer, inset);
						closeTag(writer, tagName);
					}
										
				} else {
					// Null becomes an empty null element and zero numbers or blank strings become
					// an empty element named by their type; neither carries the field tag.
					if(isInsignificant(dataBean)) {
						if(dataBean == null) {
							writer.print("<null/>");
						} else {
							writer.print("<");
							writer.print(classStringMappings.get(dataBean.getClass()));
							writer.print("/>");
						}
					} else {
						Class dataBeanClass = dataBean.getClass();
						
						// Lookup is by exact runtime class, so a subclass of a registered simple
						// type falls through to the bean branch.
						ObjectStringConverter objectStringConverter = (ObjectStringConverter) objectStringConverters.get(dataBeanClass);
						if(objectStringConverter != null) {
							if(tagName == null) {
								tagName = (String) classStringMappings.get(dataBeanClass);
							}
							if(tagName == null) {
								tagName = dataBeanClass.getName();
							}
							inset(writer, inset);
							writer.print("<");
							writer.print(tagName);
							writer.print(">");
							objectStringConverter.stream(dataBean, writer);
							writer.print("</");
							writer.print(tagName);
							writer.println(">");
						} else {
							// Stack.contains compares with equals, so a bean equal to one already
							// being written on this path is skipped entirely, which stops cycles.
							if(stack.contains(dataBean)) {
								return;
							}
							
							// Pushed before the children are visited and removed after the close
							// tag, so the stack only holds the current ancestry.
							stack.push(dataBean);
							inset(writer, inset);
							OXMLConverter converter = getOXMLConverter(dataBeanClass);
							OXMLMapping mapping = getOXMLMapping(dataBeanClass);
							if(tagName == null) {
								tagName = converter.getXMLTag();
							}
							writer.print("<");
							writer.print(tagName);
											
							if(mapping != null) {
								// Mapped attributes are read from the bean through the converter
								// using the object-side name and written as escaped XML
								// attributes; insignificant values are left out.
								String[] attributeNames = mapping == null ? (String[]) null : mapping.getAttributeNames();
								if(attributeNames != null && attributeNames.length > 0) {
									for(int i = 0; i < attributeNames.length; i++) {
										String name = attributeNames[i];
										String objectAttributeName = mapping.getObjectAttributeNameForXMLAttribute(name);
										Object value = converter.getValue(dataBean, objectAttributeName);
										if(!isInsignificant(value)) {
											if(scramble(dataBeanClass, objectAttributeName)) {
												value = Scrambler.scramble(String.valueOf(value));
											}
											writer.print(" ");
											writer.print(name);
											writer.print("=\"");
											writer.print(escape(String.valueOf(value)));
											writer.print("\"");
										}
									}
								}
							}
							writer.println(">");
							// With a mapping, the element list comes from the mapping, which may
							// rename or restrict fields; without one, every attribute name the
							// converter reports is used.
							String[] elementNames;
							if(mapping != null) {
								elementNames = mapping.getElementNames(converter);
							} else {
								elementNames = converter.getAttributeNames();
							}
										
							if(elementNames != null && elementNames.length > 0) {
								inset++;
								for(int i = 0; i < elementNames.length; i++) {
									String name = elementNames[i];
									// A field named "class" is never written.
									if(!"class".equals(name)) {
										String attributeName = mapping == null ? name : mapping.getObjectAttributeNameForXMLElement(name);
										Object value = converter.getValue(dataBean, attributeName);
										if(!isInsignificant(value)) {
											// Field values with a simple converter are written
											// inline under the field's XML name; anything else
											// recurses with that name as its tag.
											objectStringConverter = (ObjectStringConverter) objectStringConverters.get(value.getClass());
											if(objectStringConverter != null) {
												inset(writer, inset);
												writer.print("<");
												writer.print(name);
												writer.print(">");
												// Fields in the class's scramble set are scrambled
												// before being written between the same tags.
												if(scramble(dataBeanClass, attributeName)) {
													if(value instanceof String) {
														value = Scrambler.scramble(String.valueOf(value));
													} else {
														ByteArrayOutputStream baos = new ByteArrayOutputStream();
														objectStringConverter.stream(value, new PrintWriter(baos));
														value = Scrambler.scramble(baos.toString());
													}
													objectStringConverter.stream(value, writer);
												} else {
													objectStringConverter.stream(value, writer);
												}
												writer.print("</");
												writer.print(name);
												writer.println(">");
											} else {
												stream(value, name, writer, inset, stack);
											}
										}
									}
								}
								inset--;
							}
									
							inset(writer, inset);
							writer.print("</");
							writer.print(tagName);
							writer.println(">");
							stack.remove(dataBean);
						}
					}
				}
			}
		}
	}
	
	/**
	 * Falls back from the given tag to the class's registered name, then to the fully qualified
	 * class name, and returns the name chosen so closeTag can match it.
	 */
	private static String openTag(PrintWriter writer, String tagName, Object dataBean) {
		if(tagName == null) {
			tagName = (String) classStringMappings.get(dataBean.getClass());
		}
		if(tagName == null) {
			tagName = dataBean.getClass().getName();
		}
		writer.print("<");
		writer.print(tagName);
		writer.println(">");
		return tagName;
	}
	
	private static void closeTag(PrintWriter writer, String tagName) {
		writer.print("</");
		writer.print(tagName);
		writer.println(">");
	}
	
	private static void inset(PrintWriter writer, int inset) {
		if(indent) {
			writer.print(OXML.blanks.substring(0, inset));
		}
	}
		
	/**
	 * Replaces each special character row by row, continuing the search after the inserted entity.
	 * Example: "a<b" has no ampersand; in the second row "<" is found at index 1, giving "a&lt;b",
	 * and the search resumes at index 5 and finds nothing more.
	 */
	private static String escape(String value) {
		int y = 0;
	
		for (int i = 0; i < escape.length; i++) {
			y = 0;
			while (true) {
				y = value.indexOf(escape[i][0], y);
				if (y < 0) {
					break;
				} else {
					value =
						value.substring(0, y)
							+ escape[i][1]
							+ ((y < value.length() - 1) ? value.substring(y + 1) : "");
					y = y + escape[i][1].length();
					if (y >= value.length()) {
						break;
					}
				}
			}
		}
		
		return value;
	}

	/**
	 * Walks the same table, searching for each entity and substituting its character.
	 */
	private static String unescape(String value) {
		int y = 0;

		for (int i = 0; i < escape.length; i++) {
			y = 0;
			while (true) {
				y = value.indexOf(escape[i][1], y);
				if (y < 0) {
					break;
				} else {
					value =
						value.substring(0, y)
							+ escape[i][0]
							+ ((y < value.length() - 1) ? value.substring(y + 1) : "");
				y = y + escape[i][0].length() + 1;
					if (y >= value.length() - 1) {
						break;
					}
				}
			}
		}

		return value;
	}

	/**
	 * e.g. String='', Number=0
	 */
	private static boolean isInsignificant(Object value) {
		// Blank strings and any Number whose double value is zero (0, 0.0, a zero BigDecimal)
		// count as insignificant and are omitted as fields, while Boolean false is still written.
		if (value == null) {
			return true;
		} else
			if (value instanceof String) {
				if (((String) value).trim().length() == 0) {
					return true;
				} else {
					return false;
				}
			} else
				if (value instanceof Number) {
					if (((Number) value).doubleValue() == 0) {
						return true;
					} else {
						return false;
					}
				} else {
					return false;
				}
	}

	/**
	 * Null when addMapping was never called for this exact class.
	 */
	protected static OXMLMapping getOXMLMapping(Class clazz) {
		return (OXMLMapping) oxmlMappings.get(clazz);
	}

	/**
	 * Returns the registered or cached converter, creating a CommonOXMLConverter on first use and
	 * caching it for later calls.
	 */
	protected static OXMLConverter getOXMLConverter(Class clazz) {
		OXMLConverter converter = null;

		converter = (OXMLConverter) oxmlConverters.get(clazz);

		if (converter == null) {
			converter = new CommonOXMLConverter(clazz) {
				private static final long serialVersionUID = 1L;

				// Prefers a tag registered through addMapping or the built-in tables over the base
				// converter's own tag.
				public String getXMLTag() {
					if (classStringMappings.containsKey(getDataObjectClass())) {
						return (String) classStringMappings.get(getDataObjectClass());
					} else {
						return super.getXMLTag();
					}
				}
			};
			oxmlConverters.put(clazz, converter);
		}

		return converter;
	}
	
	/**
	 * A new handler per call keeps parse state separate; the result is whatever the root element
	 * produced, or null for an empty null root.
	 */
	public static Object parse(InputStream inputStream) throws Exception {
		SAXParser parser = SAXParserFactory.newInstance().newSAXParser();
		SaxHandler handler = new SaxHandler();
		parser.parse(inputStream, handler);
		return handler.getObject();
	}
	
	/**
	 * Keeps the object under construction in entry and its enclosing entries on stack; leaf values
	 * are gathered in buffer between the start and end of their element.
	 */
	static class SaxHandler extends DefaultHandler {
		StackEntry entry;    
		StringBuffer buffer = new StringBuffer();
		/**
		 * Non-null only while a simple value's text is being collected; characters ignores text
		 * otherwise.
		 */
		ObjectStringConverter objectStringConverter;
		Stack stack = new Stack();
		/**
		 * XML name of the simple field whose text is in the buffer, cleared once the value is set.
		 */
		String activeField;
		/**
		 * Name of a child element the current object cannot accept; end events are ignored until
		 * that name closes.
		 */
		String unknownField;

		public SaxHandler() {}

        public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {
        	try {
        		// The first element decides the root: a null element, a simple type by short name,
        		// or a bean class found by tag name or class loader, whose XML attributes are
        		// applied at once.
        		if(entry == null) {
        			if("null".equals(qName)) {
        				entry = new StackEntry() {
						
							public Object getFinishedObject() throws Exception {
								return null;
							}
        				};
        				entry.name = qName;
        			} else {
        				objectStringConverter = (ObjectStringConverter) objectStringConverters.get(qName);
           				if(objectStringConverter != null) {
           					entry = new StackEntry() {
							
								public Object getFinishedObject() throws Exception {
									return objectStringConverter.parse(buffer.toString());
								}
           					};
           					entry.name = qName;
           					// Clears text left from earlier collecting before the root's own text
           					// arrives.
           					buffer.setLength(0);
           				} else {
           					entry = createStackEntry(qName);
           					for(int i = 0; i < attributes.getLength(); i++) {
           						append(entry, attributes.getQName(i), attributes.getValue(i));
           					}
           				}
                   	}
        		} else {
        			// Child elements are resolved against the current entry: the XML name is
        			// mapped to an object attribute and its declared type chooses how the child is
        			// built.
        			String name = entry.mapping == null ? qName : entry.mapping.getObjectAttributeNameForXMLElement(qName);
        			if(entry.converter.isSettable(name)) {
	        			Class type = entry.converter.getType(name);
	        			objectStringConverter = (ObjectStringConverter) objectStringConverters.get(type);
	        			// Simple types are read as text; containers and beans push the current
	        			// entry so endElement can hand the finished child back to it. Example
	        			// inside a collection: an integer element resolves to Integer.class, so
	        			// its text is buffered under activeField "integer".
	        			if(objectStringConverter != null) {
	        				buffer.setLength(0);
	        				activeField = qName;
	        			} else if(Collection.class.isAssignableFrom(type)) {
	        				stack.add(entry);
	        				entry = createCollectionStackEntry(qName, type);
	        			} else if(Map.class.isAssignableFrom(type)) {
	        				stack.add(entry);
	        				entry = createMapStackEntry(qName, type);
	        			} else if(type.isArray()) {
	        				stack.add(entry);
	        				entry = createArrayStackEntry(qName, type);
	        			} else if(MapEntry.class == type) {
	        				stack.add(entry);
	        				entry = createMapEntryStackEntry(qName);
	        			} else {
	        				stack.add(entry);
	        				entry = createStackEntry(qName, type);
	    					for(int i = 0; i < attributes.getLength(); i++) {
	    						append(entry, attributes.getQName(i), attributes.getValue(i));
	    					}
	        			}
           			} else {
           				unknownField = qName;
           			}
        		}
        	} catch(Exception e) {
        		throw new SAXException(e);
        	}
        }

		public void characters(char[] ch, int start, int length) {
			if(objectStringConverter != null) {
				buffer.append(ch,start,length);
			}
		}

		public void endElement(String uri, String localName, String qName) throws SAXException {
        	try {
				// While an unknown field is open, only its own end tag matters.
				if(unknownField != null) {
					if(unknownField.equals(qName)) {
						unknownField = null;
					}
				} else {
	        		if(activeField != null && activeField.equals(qName)) {
	        			if(entry.mapping != null) {
	        				activeField = entry.mapping.getObjectAttributeNameForXMLElement(activeField);
	        			}
	            		String value = buffer.toString();
	            		// A scrambled field is only unscrambled when its text has at least two
	            		// characters and starts and ends with a digit; other text is parsed as it
	            		// stands.
	            		if(scramble(entry.object.getClass(), activeField) && value.length() >= 2 &&
	            		   Character.isDigit(value.charAt(0)) && Character.isDigit(value.charAt(value.length()-1))) {
	            			value = Scrambler.unscramble(value);
	            		}
	        			entry.converter.setValue(entry.object, activeField, objectStringConverter.parse(value));
	        			objectStringConverter = null;
	        			activeField = null;
	        		} else {
	        			// The root entry is never popped because the stack is empty then, so it
	        			// stays in entry for getObject.
	        			if(entry != null && entry.name.equals(qName) && !stack.isEmpty()) {
	                   		Object value = entry.getFinishedObject();
	                      	entry = (StackEntry) stack.pop();
	                      	// The child's element name is mapped on the parent's side, since the
	                      	// popped parent is the object that owns the field.
	                      	String name = entry.mapping == null ? qName : entry.mapping.getObjectAttributeNameForXMLElement(qName);
	                      	entry.converter.setValue(entry.object, name, value);
	        			}
	        		}
				}
        	} catch(Exception e) {
        		throw new SAXException(e);
        	}
		}

		public Object getObject() throws Exception {
			return entry == null ? null : entry.getFinishedObject();
		}
	}
    
	/**
	 * Maps an XML attribute name to the object attribute, and silently skips attributes the
	 * converter cannot set.
	 */
	public static void append(StackEntry entry, String name, String value) throws Exception {
		if(entry.mapping != null) {
			name = entry.mapping.getObjectAttributeNameForXMLAttribute(name);
		}
		if(entry.converter.isSettable(name)) {
			entry.converter.setValue(entry.object, name, getParseObject(entry.converter.getType(name), unescape(value)));
		}
	}

	/**
	 * Types without a registered converter must offer a public constructor taking one String,
	 * otherwise the reflective lookup throws.
	 */
	private static Object getParseObject(Class type, String value) throws Exception {
		ObjectStringConverter objectStringConverter = getObjectStringConverter(type);
		if(objectStringConverter != null) {
			return objectStringConverter.parse(value);
		} else {
			return type.getConstructor(oneStringClassArray).newInstance(new Object[] { value });
		}
	}

	private static ObjectStringConverter getObjectStringConverter(Class type) {
		return (ObjectStringConverter) objectStringConverters.get(type);
	}
    
	private static StackEntry createStackEntry(String name) throws Exception {
		return createStackEntry(name, getClass(name));
	}

	/**
	 * The class needs a public no-argument constructor; its converter and optional mapping are
	 * looked up once here and reused for every child.
	 */
	private static StackEntry createStackEntry(String name, Class clss) throws Exception {
		StackEntry entry = new StackEntry();
		entry.name = name;
		entry.clss = clss;
		entry.converter = getOXMLConverter(entry.clss);
		entry.mapping = getOXMLMapping(entry.clss);
		entry.object = entry.clss.getConstructor(null).newInstance(null);
		return entry;
	}

	/**
	 * Each child element's name is taken as a type name, so items are read by their own tags, and
	 * every child is added to the collection.
	 */
	private static StackEntry createCollectionStackEntry(String name, Class type) throws Exception {
		StackEntry entry = new StackEntry();
		entry.name = name;
		entry.clss = type;
		entry.converter = new OXMLParser() {
			public Class getType(String name) throws Exception {
				return OXML.getClass(name);
			}
			
			public boolean isSettable(String name) throws Exception {
				return true;
			}
			
			public void setValue(Object object, String activeField, Object value) throws Exception {
				((Collection) object).add(value);
			}
		};
		// An ArrayList stands in for the Collection interface; any other declared type is built
		// through its public no-argument constructor.
		entry.object = 
			type == Collection.class || type == ArrayList.class ? new ArrayList() : entry.clss.getConstructor(null).newInstance(null);
		return entry;
	}

	/**
	 * Items are gathered in an ArrayList and copied into a typed array only when the element ends.
	 */
	private static StackEntry createArrayStackEntry(String name, Class type) throws Exception {
		StackEntry entry = new StackEntry() {
			public Object getFinishedObject() throws Exception {
				return ((ArrayList) object).toArray((Object[]) Array.newInstance(clss.getComponentType(), ((ArrayList) object).size()));
			}
		};
		entry.name = name;
		entry.clss = type;
		entry.converter = new OXMLParser() {
			public Class getType(String name) throws Exception {
				// Every child is parsed as the array's component type, whatever its element name.
				return entry.clss.getComponentType();
			}
			
			public boolean isSettable(String name) throws Exception {
				return true;
			}
			
			public void setValue(Object object, String activeField, Object value) throws Exception {
				((ArrayList) object).add(value);
			}
		};
		entry.object = new ArrayList();
		return entry;
	}

	/**
	 * Only entry children are accepted; each yields a MapEntry whose key and value are put into
	 * the map.
	 */
	private static StackEntry createMapStackEntry(String name, Class type) throws Exception {
		StackEntry entry = new StackEntry();
		entry.name = name;
		entry.clss = type;
		entry.converter = new OXMLParser() {
			public Class getType(String name) throws Exception {
				return MapEntry.class;
			}
			
			public boolean isSettable(String name) throws Exception {
				return "entry".equals(name);
			}
			
			public void setValue(Object object, String activeField, Object value) throws Exception {
				((Map) object).put(((MapEntry) value).getKey(), ((MapEntry) value).getValue());
			}
		};
		entry.object = 
			type == Map.class || type == HashMap.class ? new HashMap() : entry.clss.getConstructor(null).newInstance(null);
		return entry;
	}

	/**
	 * Children are taken in document order: while the key is still null the child sets the key,
	 * after that it sets the value.
	 */
	private static StackEntry createMapEntryStackEntry(String name) throws Exception {
		StackEntry entry = new StackEntry();
		entry.name = name;
		entry.clss = MapEntry.class;
		entry.converter = new OXMLParser() {
			public Class getType(String name) throws Exception {
				return OXML.getClass(name);
			}
			
			public boolean isSettable(String name) throws Exception {
				return true;
			}
			
			public void setValue(Object object, String activeField, Object value) throws Exception {
				MapEntry mapEntry = (MapEntry) object;
				if(mapEntry.getKey() == null) {
					mapEntry.setKey(value);
				} else {
					mapEntry.setValue(value);
				}
			}
		};
		entry.object = new MapEntry();
		return entry;
	}

	/**
	 * Short tag names win over class names, so a registered name is never passed to the class
	 * loader.
	 */
	private static Class getClass(String name) throws Exception {
		Class clss = (Class) stringClassMappings.get(name);
		return clss != null ? clss : classLoader.loadClass(name);
	}
	
	/**
	 * Per-element build state; subclasses override getFinishedObject where the built object needs
	 * converting, such as arrays or parsed simple values.
	 */
	static class StackEntry {
		public Object object;
		public String name;
		public Class clss;
		public OXMLParser converter;
		public OXMLMapping mapping;
		
		public Object getFinishedObject() throws Exception {
			return object;
		}
	}

	/**
	 * Default output is toString with no escaping; String and date-like converters override it.
	 */
	public static abstract class AbstractObjectStringConverter implements ObjectStringConverter {
    	public void stream(Object value, PrintWriter writer) {
    		writer.print(value.toString());
    	}
	}

	/**
	 * Holder for one key/value pair while a map entry element is being read.
	 */
	public static class MapEntry {
		Object key;
    	Object value;
    	
    	public Object getKey() {
    		return key;
    	}
    	
    	public Object getValue() {
    		return value;
    	}
    	
    	public void setKey(Object key) {
    		this.key = key;
    	}
    	
    	public void setValue(Object value) {
    		this.value = value;
    	}
	}
	
	/**
	 * Two-way text conversion for simple values, used for element bodies and XML attributes.
	 */
	public interface ObjectStringConverter {
		public void stream(Object value, PrintWriter writer) throws Exception;
		public Object parse(String value) throws Exception;
	}

	/**
	 * Per-class renaming between object attribute names and XML attribute or element names, with
	 * an exclusive mode that limits output to mapped elements only.
	 */
	private static class OXMLMapping {
		private HashMap converterXMLElementsMappings = new HashMap();
		private HashMap xmlAttributesToObjectAttributes;
		private HashMap objectAttributesToXMLAttributes;
		private HashMap xmlElementsToObjectAttributes;
		private HashMap objectAttributesToXMLElements;
		private String[] objectAttributes;
		private String[] xmlAttributes;
		private String[] xmlElements;
		private boolean exclusive;

		public OXMLMapping(String[][] attributeMappings, String[][] elementMappings, boolean exclusive) throws Exception {
			this.exclusive = exclusive;
			// In exclusive mode objectAttributes lists the attribute-mapped names first, then the
			// element-mapped ones.
			if(exclusive) {
				objectAttributes = 	new String[
				                        (attributeMappings == null ? 0 : attributeMappings.length) + 
				                        (elementMappings == null ? 0 : elementMappings.length)
				                       ];
			}
			if(attributeMappings != null) {
				xmlAttributesToObjectAttributes = new HashMap(attributeMappings.length);
				objectAttributesToXMLAttributes = new HashMap(attributeMappings.length);
				xmlAttributes = new String[attributeMappings.length];
				for(int i = 0; i < attributeMappings.length; i++) {
					xmlAttributes[i] = attributeMappings[i][1];
					xmlAttributesToObjectAttributes.put(attributeMappings[i][1], attributeMappings[i][0]);
					objectAttributesToXMLAttributes.put(attributeMappings[i][0], attributeMappings[i][1]);
					if(exclusive) {
						objectAttributes[i] = attributeMappings[i][0];
					}
				}
			}
			if(elementMappings != null) {
				xmlElementsToObjectAttributes = new HashMap(elementMappings.length);
				objectAttributesToXMLElements = new HashMap(elementMappings.length);
				xmlElements = new String[elementMappings.length];
				for(int i = 0; i < elementMappings.length; i++) {
					xmlElements[i] = elementMappings[i][1];
					xmlElementsToObjectAttributes.put(elementMappings[i][1], elementMappings[i][0]);
					objectAttributesToXMLElements.put(elementMappings[i][0], elementMappings[i][1]);
					if(exclusive) {
						objectAttributes[(xmlAttributes == null ? 0 : xmlAttributes.length) + i] = elementMappings[i][0];
					}
				}
			}
		}

		/** returns XML elements names(= Object Readable Attributes) */
		public String[] getElementNames(OXMLConverter converter) {
			// Exclusive mode returns only the mapped element names, which is null when no element
			// mappings were given.
			if(exclusive) {
				return xmlElements;
			} else {
				// Cached per converter class: mapped element names first, then every converter
				// attribute not already mapped as an XML attribute or element.
				String[] elements = (String[]) converterXMLElementsMappings.get(converter.getClass());
				if(elements == null) {
					ArrayList list = new ArrayList();
					String[] attributeNames = converter.getAttributeNames();
					if(xmlElements != null) {
						for(int i = 0; i < xmlElements.length; i++) {
							list.add(xmlElements[i]);
						}
					}
					for(int i = 0; i < attributeNames.length; i++) {
						if((objectAttributesToXMLAttributes == null || !objectAttributesToXMLAttributes.containsKey(attributeNames[i])) &&
						   (objectAttributesToXMLElements == null   || !objectAttributesToXMLElements.containsKey(attributeNames[i]))) {
							list.add(attributeNames[i]);
						}
					}
					elements = (String[]) list.toArray(new String[list.size()]);
					converterXMLElementsMappings.put(converter.getClass(), elements);
				}
				return elements;
			}
		}

		/** returns Object accessible attributename(=XML attribute) */
		public String getObjectAttributeNameForXMLAttribute(String name) {
			// Unmapped names pass through unchanged, so XML and object names are the same by
			// default.
			if(xmlAttributesToObjectAttributes == null) {
				return name;
			} else {
				String attributeName = (String) xmlAttributesToObjectAttributes.get(name);
				return attributeName == null ? name : attributeName;
			}
		}

		/** returns Object accessible attributename(=XML element) */
		public String getObjectAttributeNameForXMLElement(String name) {
			// Same pass-through rule for element names; also used by the reader to map child
			// element names.
			if(xmlElementsToObjectAttributes == null) {
				return name;
			} else {
				String attributeName = (String) xmlElementsToObjectAttributes.get(name);
				return attributeName == null ? name : attributeName;
			}
		}

		/** returns the mapped XML attribute names */
		public String[] getAttributeNames() {
			// Null when the mapping was created without attribute mappings.
			return xmlAttributes;
		}
	}
}
