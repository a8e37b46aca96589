package nl.braravel.billing.util;

import nl.quarara.vegas.SettingsStore;

/**
 * Position and size of the external viewer, kept in a SettingsStore.
 */
public class ViewerSizeAndPosition {
    String left = "";
    String top = "";
    String width = "";
    String height = "";

    public ViewerSizeAndPosition() throws Exception {
    }

	/**
	 * Lees de positie en grootte van de externe viewer.
	 * @param store De settingstore waarin de coordinaten worden opgeslagen.
	 * @throws Exception Fouten van de settingstore worden onveranderd doorgegeven.
	 */
	public void readValues(SettingsStore store) throws Exception {
        // lees de data die voor externe viewer als viewer default is opgegeven
        String setting = store.getValue("ExternalViewer", "SP");
        left = getKeyValue(setting, "left");
        top = getKeyValue(setting, "top");
        width = getKeyValue(setting, "width");
        height = getKeyValue(setting, "height");
    }

    /**
     * Read the value of a parameter from a string.
     * 
     * @param setting String
     * @param key String
     * @return String
     */
    private String getKeyValue(String setting, String key) {
        // Plain substring search, so a key that also appears inside another key or value can match
        // the wrong entry.
        int keyIndex = setting.indexOf(key + "=");
        if (keyIndex < 0) {
            return "";
        }

        // The value runs to the next ";" or to the end of the string: for "left=10;top=20", "top"
        // gives "20".
        int end = setting.indexOf(";", keyIndex);
        if (end < 0) {
            end = setting.length();
        }

        return setting.substring(setting.indexOf("=", keyIndex) + 1, end);
    }

	/**
	 * Sla de positie en grootte van de externe viewer op; zijn alle waarden leeg,
	 * dan wordt de instelling verwijderd.
	 * @param store De settingstore waarin de coordinaten worden opgeslagen.
	 * @throws Exception Fouten van de settingstore worden onveranderd doorgegeven.
	 */
	public void update(SettingsStore store) throws Exception {
        // When all four values are blank the stored setting is removed, not saved as empty.
        if (left.trim().length() == 0 && top.trim().length() == 0
            && width.trim().length() == 0 && height.trim().length() == 0) {

 			store.remove("ExternalViewer", "SP");
        } else {

        	// Written as key=value pairs separated by ";" so getKeyValue can read them back.
        	store.setValue("left=" + left + ";" +
                               "top=" + top + ";" +
                               "width=" + width + ";" +
                               "height=" + height, "ExternalViewer",
                               "SP");

       }
    }

    public String getHeight() {
        return height;
    }

    public String getLeft() {
        return left;
    }

    public String getTop() {
        return top;
    }

    public String getWidth() {
        return width;
    }

	public String getWidth(String defaultWidth) {

		// Both null and blank count as unset and return the given default.
		if (width == null || width.trim().length() == 0){
			return defaultWidth;
		}
		return width;
	}
	public String getHeight(String defaultHeight) {

		if (height == null || height.trim().length() == 0){
			return defaultHeight;
		}
		return height;
	}

	public String getLeft(String defaultLeft) {

		if (left == null || left.trim().length() == 0){
			return defaultLeft;
		}
		return left;
	}

	public String getTop(String defaultTop) {
		if (top == null || top.trim().length() == 0){
			return defaultTop;
		}
		return top;
	}


	public void setHeight(String height) {
        this.height = height;
    }

    public void setLeft(String left) {
        this.left = left;
    }

    public void setTop(String top) {
        this.top = top;
    }

    public void setWidth(String width) {
        this.width = width;
    }



}
