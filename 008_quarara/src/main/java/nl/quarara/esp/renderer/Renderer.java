package nl.quarara.esp.renderer;

import java.io.InputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Stack;

import nl.quarara.esp.dataobject.HttpDataObject;
import nl.quarara.esp.servlet.Configuration;
import nl.quarara.esp.servlet.ESPSessionContext;
import nl.quarara.esp.uiobjects.HelpContext;
import nl.quarara.esp.uiobjects.Screen;
import nl.quarara.esp.uiobjects.UIObject;
import nl.quarara.jeelog.Log;

public abstract class Renderer {
	static private Stack buffers = new Stack();
	static private Stack fastStacks = new Stack();

	public interface Buffer {
		public void append(String string);
		public void append(int value);
	}

	// Hands out a pooled buffer, or a new one when the pool is empty.
	static protected final synchronized BufferImpl getBufferImpl() {
		if (buffers.isEmpty())
			return new BufferImpl();
		else return (BufferImpl) buffers.pop();
	}

	/**
	 * Not synchronized, unlike getBufferImpl, so callers returning buffers from several threads at
	 * once share the static pool without its lock. A null buffer and buffers beyond the fifth are
	 * simply dropped.
	 */
	static protected final void returnBuffer(BufferImpl b) {
		// Keep at most 5 buffers in the pool
		if (buffers.size() < 5 && b != null) {
			// Only the count is reset; the char array keeps its grown capacity, so a pooled buffer
			// can stay large after one big page.
			b.clear();
			buffers.push(b);
		}
	}

	// Avoid instantiation of a BufferImpl all the time, but
	// use a buffer "pool".
	static protected final class BufferImpl implements Buffer {
		private char[] value;
		private int count;

		protected BufferImpl() {
			value = new char[32 * 1024];
			count = 0;
		}

		public final void appendln() {
			append ("\n");
		}

		public final void appendln(String string) {
			append(string);
			append("\n");
		}

		public final void append(int value) {
			append(String.valueOf(value));
		}

		public final void append(String string) {
			if (string == null || string.length() == 0)
				return;
			int len = string.length();
			int newcount = count + len;
			if (newcount   > value.length) expandCapacity(newcount);
			string.getChars(0, len, value, count);
			count = newcount;
		}

		public String toString() {
			return new String(value, 0, count);
		}

		public String substring(int beginIndex) {
			// A begin index past the end is clamped to the count, giving an empty string; a
			// negative index is not clamped.
			beginIndex = (beginIndex < count) ? beginIndex : count;
			return new String(value, beginIndex, count - beginIndex);
		}

		public void print(PrintWriter writer) {
			writer.write(value, 0, count);
		}

		/**
		 * Grows to twice the old length plus two, or to the requested size if that is larger. From
		 * the initial 32768 chars, a need for 40000 gives 65538; a need for 70000 gives 70000. If
		 * doubling overflows int, the capacity is capped at Integer.MAX_VALUE.
		 */
		private final void expandCapacity(int minimumCapacity) {
			int newCapacity = (value.length + 1) * 2;
			if (newCapacity < 0)
			{
				newCapacity = Integer.MAX_VALUE;
			} else if (minimumCapacity > newCapacity) {
				newCapacity = minimumCapacity;
			}
			char newValue[] = new char[newCapacity];
			System.arraycopy(value, 0, newValue, 0, count);
			value = newValue;
		}

		private final void clear() {
			count = 0;
		}

		public final int size() {
			return count;
		}

		/**
		 * The size is set directly without bounds checks; shrinking truncates the visible text,
		 * while a size beyond the written part exposes whatever chars are left in the array.
		 */
		public final void setSize(int size) {
			count = size;
		}
	}

	private Screen screen;
	private Configuration config;

	private boolean helpEnabled = false;
	private String helpAppName = "";
	private String helpLocale = "";
	private String helpProcess = "";
	private String helpPrefix = "";
	private HelpContext helpContext;

	protected final String getHelpAppName() {
		return helpAppName;
	}

	protected final String getHelpLocale() {
		return helpLocale;
	}

	protected final String getHelpProcess() {
		return helpProcess;
	}

	protected final String getHelpPrefix() {
		return helpPrefix;
	}

	protected final boolean helpContext() {
		return helpEnabled;
	}

	public Renderer(Configuration config, Screen screen) {
		this.config = config;
		setScreen(screen);
	}

	/**
	 * When the same screen is set again, its help context is still compared, so a help context
	 * that changed on that screen is picked up.
	 */
	public void setScreen(Screen screen) {
		if (this.screen != screen) {
			this.screen = screen;
			setHelpContext(screen == null ? null : screen.getHelpContext());
		} else {
			HelpContext helpContext = screen == null
					? null
					: screen.getHelpContext();
			if (this.helpContext != helpContext) {
				setHelpContext(helpContext);
			}
		}
	}

	private void setHelpContext(HelpContext helpContext) {
		this.helpContext = helpContext;
		// Disabling help leaves the earlier application name, locale, process and prefix in place;
		// callers should check helpContext() before using them.
		if (helpContext == null || helpContext.isHelpProcessNull()) {
			helpEnabled = false;
		} else {
			helpAppName = helpContext.getApplicationName();
			helpLocale = helpContext.getHelpLocaleString();
			helpProcess = helpContext.getHelpProcess();
			helpPrefix = helpContext.getPrefix();
			helpEnabled = true;
		}
	}

	public abstract void updateScreen(HttpDataObject dataObject)
			throws
			Exception;

	public abstract void render(Screen screen, PrintWriter writer);

	public String render(Screen screen) {
		StringWriter html = new StringWriter();
		render(screen, new PrintWriter(html));
		return html.toString();
	}


	/**
	 * Convenience function returning the value of an attribute.
	 *
	 * @param attributeName The name of the attribute.
	 * @return The value of the attribute or the default value if no
	 *         such attribute or the attribute's value is not set.
	 */
	static protected final String getAttributeValue(UIObject o,
			String attributeName,
			String defaultValue) {
		return o.getDataContainer().getAttributeValue(attributeName,
				defaultValue);
	}


	/**
	 * Convenience function to get the text of the first occurance of
	 * a data element in the data object of a UIObject.
	 *
	 * @param elementName The name of the element of which to get the text.
	 * @return The text or the default value when not present or not set.
	 */
	static protected final String getElementValue(UIObject o,
			String elementName,
			String defaultValue) {
		return
				o.getDataContainer().getChildElementValue(elementName,
						defaultValue);
	}


	/**
	 * Finds the first child UIObject with a certain tag.
	 * Only the first level is suited, no deeper children are considered.
	 *
	 * @param tag The tag to look for.
	 * @return The first UIObject found with that tag.
	 *         If no such tag, returns null.
	 */
	static protected final UIObject getFirstChildWithTag(UIObject o,
			String tag) {
		if (o == null || !o.hasUIObjects())
			return null;
		// Always true here after the early return above.
		if (o.hasUIObjects()) {
			ArrayList children = o.getUIObjects();
			for (int i = 0; i < children.size(); i++)
				if (tag.equals(((UIObject) children.get(i)).getTag())) {
					return (UIObject) children.get(i);
				}
		}
		return null;
	}


	/**
	 * Finds the first child UIObject with a certain tag and type.
	 *
	 * @param o    The one to check the first level children of.
	 * @param tag  The tag to look for.
	 * @param type The type to look for.
	 * @return The first UIObject found with that tag and type.
	 *         If no such tag, returns null.
	 */
	static protected final UIObject getFirstChildWithTagAndType(
			UIObject o,
			String tag,
			String type) {
		if (o == null || !o.hasUIObjects())
			return null;
		if (o.hasUIObjects()) {
			ArrayList children = o.getUIObjects();
			for (int i = 0; i < children.size(); i++)
				if (tag.equals(((UIObject) children.get(i)).getTag()) &&
						type.equals(((UIObject) children.get(i)).getType())) {
					return (UIObject) children.get(i);
				}
		}
		return null;
	}


	/**
	 * Finds the first child UIObject with a certain tag in one of
	 * a list of UIObjects, each being checked only on its first level
	 * for that tag and type.
	 *
	 * @param parents The UIObjects to check the first level children of.
	 * @param tag     The tag to look for.
	 * @param type    The type to look for.
	 * @return The first UIObject found with that tag and type.
	 *         If no such tag, returns null.
	 */
	static protected final UIObject getFirstChildWithTagAndType(
			UIObject[] parents,
			String tag,
			String type) {
		for (int i = 0; i < parents.length; i++) {
			UIObject o = getFirstChildWithTagAndType(parents[i], tag, type);
			if (o != null)
				return o;
		}
		return null;
	}


	/**
	 * Finds the first child UIObject with a certain tag and an attribute
	 * with a certain value.
	 *
	 * @param o             The one to check the first level children of.
	 * @param tag           The tag to look for.
	 * @param attributeName The name of the attribute to check.
	 * @param value         The attribute value to look for.
	 * @return The first UIObject found with that tag and attribute value.
	 *         If no such tag, returns null.
	 */
	static protected final UIObject getFirstChildWithTagAndAtributeValue(
			UIObject o,
			String tag,
			String attributeName,
			String value) {
		if (o == null || !o.hasUIObjects())
			return null;
		if (o.hasUIObjects()) {
			ArrayList children = o.getUIObjects();
			for (int i = 0; i < children.size(); i++)
				if (tag.equals(((UIObject) children.get(i)).getTag())) {
					// A child without the attribute is compared as an empty string, so a value of
					// "" also matches children lacking it.
					if (((UIObject) children.get(i)).getDataContainer().
							getAttributeValue(attributeName, "").
							equals(value))
						return (UIObject) children.get(i);
				}
		}
		return null;
	}


	/**
	 * Finds the first descendant object of a certain tag on a certain level.
	 * Level 0 holds the direct children, level 1 the grandchildren, etc.
	 * Each level is checked completely before going on with the next
	 * level, until the deepest level is reached.
	 *
	 * @param o     The one to check the children of.
	 * @param tag   The tag to look for.
	 * @param level The highest level to check. 0 means only the first level,
	 *              1 means first and second, etc.
	 * @return The first UIObject found with that tag on that level.
	 *         If no such tag, returns null.
	 */
	static protected final UIObject getFirstDescendantWithTag(
			UIObject o,
			String tag,
			int level) {
		UIObject uio;
		// Levels are searched one at a time from the top, so a match nearer the root wins even if
		// a deeper match comes earlier in child order; each pass walks the tree again from the
		// root.
		for (int x = 0; x <= level; x++) {
			uio = getFirstDescendantWithTagOnLevel(o, tag, x);
			if (uio != null)
				return uio;
		}
		return null;
	}


	/**
	 * Finds the first descendant object of a certain tag and type on a certain level.
	 * Level 0 holds the direct children, level 1 the grandchildren, etc.
	 * See also getFirstDescendantWithTag.
	 *
	 * @param o     The one to check the children of.
	 * @param tag   The tag to look for.
	 * @param type  The type to look for.
	 * @param level The highest level to check. 0 means only the first level,
	 *              1 means first and second, etc.
	 * @return The first UIObject found with that tag on that level.
	 *         If no such tag, returns null.
	 */
	static protected final UIObject getFirstDescendantWithTagAndType(
			UIObject o,
			String tag,
			String type,
			int level) {
		UIObject uio;
		for (int x = 0; x <= level; x++) {
			uio = getFirstDescendantWithTagAndTypeOnLevel(o, tag, type, x);
			if (uio != null)
				return uio;
		}
		return null;
	}


	/**
	 * Internal recursive function.
	 */
	static private final UIObject getFirstDescendantWithTagOnLevel(
			UIObject o,
			String tag,
			int level) {
		if (o == null || !o.hasUIObjects())
			return null;
		// Level 0 asks the object itself for its first matching child, while the tag-and-type
		// variant uses the static helper here.
		if (level == 0)
			return o.getFirstChildWithTag(tag);
		else if (o.hasUIObjects()) {
			ArrayList children = o.getUIObjects();
			if (level > 0)
				for (int i = 0; i < children.size(); i++) {
					int l = level - 1;
					UIObject uio = getFirstDescendantWithTagOnLevel((UIObject) children.get(i), tag, l);
					if (uio != null)
						return uio;
				}
		}
		return null;
	}


	/**
	 * Internal recursive function.
	 */
	static private final UIObject getFirstDescendantWithTagAndTypeOnLevel(
			UIObject o,
			String tag,
			String type,
			int level) {
		if (o == null || !o.hasUIObjects())
			return null;
		if (level == 0)
			return getFirstChildWithTagAndType(o, tag, type);
		else if (o.hasUIObjects()) {
			ArrayList children = o.getUIObjects();
			if (level > 0)
				for (int i = 0; i < children.size(); i++) {
					int l = level - 1;
					UIObject uio = getFirstDescendantWithTagAndTypeOnLevel((UIObject) children.get(i), tag, type, l);
					if (uio != null)
						return uio;
				}
		}
		return null;
	}


	/**
	 * Convenience function to know if a certain array of objects
	 * has a certain value in it. The array should not be sorted and
	 * can contain null values.
	 *
	 * @param array The array to check.
	 * @param value The value to look for.
	 * @return True if value is in the array, false if not.
	 */
	static protected final boolean arrayContains(Object[] array, Object value) {
		// A null value matches a null element; otherwise equals is called on the value, so
		// elements may be null.
		for (int i = 0; i < array.length; i++) {
			if (value == null) {
				if (array[i] == null)
					return true;
			} else if (value.equals(array[i]))
				return true;
		}
		return false;
	}


	/**
	 * Returns the javascript resource named after the given class,
	 * loaded from the classpath, followed by the scripts of its
	 * superclasses up to Renderer. On mobile devices the superclasses
	 * are skipped.
	 *
	 * @param clss The class whose script to load.
	 */
	static public String getMatchingJavaScript(Class clss) {
		// Each class's script comes first, then its superclass's, recursing until the direct
		// subclass of Renderer. A missing resource adds nothing but does not stop the recursion.
		String script = "";
		try {
			String file = clss.getName().replace('.', '/') + ".js";
			InputStream stream = clss.getClassLoader().getResourceAsStream(file);
			if (stream == null)
				script = "";
			else {
				StringWriter out = new StringWriter();
				int c;
				// The stream is read one byte at a time and each byte is written as a char, so
				// only single-byte text is reproduced exactly.
				while ((c = stream.read()) != -1)
					out.write(c);
				script = out.toString();
				stream.close();
				out.close();
				Log.info("Loaded " + file);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		if (!ESPSessionContext.isMobileDevice() &&
				clss.getSuperclass() != Renderer.class)
			script += getMatchingJavaScript(clss.getSuperclass());
		return script;
	}

	static protected final ArrayList clear(ArrayList list) {
		list.clear();
		return list;
	}

	/**
	 * Two-dimensional array that grows as values are added.
	 * Each row is stored as an Object array.
	 */
	protected static final class DynamicTwoDimensionalArray {
		Object[] rows = new Object[6];
		int highestColumn = 0;
		int highestRow = 0;

		/**
		 * Rows and columns grow to twice the requested index, so index 0 on a full array gives
		 * size 0 and fails; with the initial size of 6 this only matters once an index of 6 or
		 * more is reached. Negative indexes are not checked.
		 */
		public final void add(int row, int column, Object value) {
			if (rows.length <= row)
				rows = increase(rows, row * 2);
			if (rows[row] == null)
				rows[row] = new Object[6];
			if (((Object[]) rows[row]).length <= column)
				rows[row] = increase((Object[]) rows[row], column * 2);
			((Object[]) rows[row])[column] = value;
			// The highest indexes track only written cells, so rows or columns in between may be
			// null when read back through get.
			if (column > highestColumn) highestColumn = column;
			if (row > highestRow) highestRow = row;
		}

		/**
		 * Reads outside the stored area give null rather than an exception.
		 */
		public final Object get(int row, int column) {
			if (rows.length <= row)
				return null;
			if (rows[row] == null)
				return null;
			if (((Object[]) rows[row]).length <= column)
				return null;
			return ((Object[]) rows[row])[column];
		}

		protected final int getHighestColumnNumber() {
			return highestColumn;
		}

		protected final int getHighestRowNumber() {
			return highestRow;
		}

		private final Object[] increase(Object[] array, int newSize) {
			Object[] _array = new Object[newSize];
			for (int i = 0; i < array.length; i++)
				_array[i] = array[i];
			return _array;
		}
	}

	/**
	 * Avoid instantiation of a objects all the time, but
	 * use a recycled collector "stack".
	 */
	protected static final class FastStack {
		Object[] array;
		private int count;

		protected FastStack() {
			array = new Object[16];
			count = 0;
		}

		protected final void push(Object object) {
			if (count == array.length) {
				// Grows in fixed steps of 16 slots, not by doubling.
				Object[] newArray = new Object[count + 16];
				for (int i = 0; i < array.length; i++)
					newArray[i] = array[i];
				array = newArray;
			}
			array[count] = object;
			count++;
		}

		protected final int size() {
			return count;
		}

		/**
		 * Popping or peeking an empty stack gives null, so a stored null cannot be told apart from
		 * an empty stack.
		 */
		protected final Object pop() {
			return count > 0 ? array[--count] : null;
		}

		protected final Object peek() {
			return count > 0 ? array[count - 1] : null;
		}

		protected final Object peek(int i) {
			return i >= 0 && i < count ? array[i] : null;
		}

		private final void clear() {
			for (int i = 0; i < count; i++)
				array[i] = null;
			count = 0;
		}
	}

	static protected final synchronized FastStack getFastStack() {
		if (fastStacks.isEmpty())
			return new FastStack();
		else return (FastStack) fastStacks.pop();
	}

	/**
	 * Same pooling rule as returnBuffer: at most five stacks are kept, and null is ignored;
	 * clearing nulls the used slots so pooled stacks hold no references to old objects.
	 */
	static protected final void returnFastStack(FastStack b) {
		// Keep at most 5 stacks in the pool
		if (fastStacks.size() < 5 && b != null) {
			b.clear();
			fastStacks.push(b);
		}
	}

	// Replaces every carriage return and line feed with <br/>.
	protected String replaceLineEndsWithBreaks(String string) {
		// A null string is returned as null, and a string without line ends is returned unchanged.
		if (string == null)
			return string;
		String result = null;
		int character;
		int j = 0;
		int length = string.length();
		for (int i = 0; i < length; i++) {
			character = string.charAt(i);
			// Each of carriage return and line feed gives its own break, so a CR LF pair turns
			// into two breaks: "a\r\nb" becomes "a<br/><br/>b".
			if (character == '\n' || character == '\r') {
				if (result == null)
					result = string.substring(j, i);
				else result += string.substring(j, i);
				result += "<br/>";
				j = i + 1;
			}
		}
		if (result != null && j < length)
			result += string.substring(j);
		return result != null ? result : string;
	}

	protected final String getCSSMap() {
		return config.getCssPath();
	}

	protected final String getJavaScriptFile() {
		return config.getJavaScriptFilePath();
	}

	protected final Configuration getConfiguration() {
		return config;
	}

	protected final String getImageBase() {
		return config.getImageBase();
	}

	protected final Screen getScreen() {
		return screen;
	}

	/**
	 * Renders an exception that occurred while rendering an object
	 * into the output.
	 */
	protected void renderException(UIObject object,
			Buffer buffer,
			Throwable t) {
		// The stack trace goes to the log, not into the page; the object's class name appears in
		// the heading, so object must not be null.
		Log.error(t);
		buffer.append("<div style=\"color:white;background-color:red;\">Error rendering ");
		buffer.append(object.getClass().getName());
		buffer.append("</div>");
	}

	public void reloadPage(Screen newScreen, PrintWriter writer) {
		render(newScreen, writer);
	}

	public void ready(HttpDataObject dataObject) {
	}
}
