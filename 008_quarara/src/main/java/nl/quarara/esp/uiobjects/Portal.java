/*
 * Portal holds portlets and arranges them with a Layout. The Layout is either a lane table of
 * portlet names or an absolute map from portlet name to four integers, parsed from a
 * "name:a,b,c,d;..." string. The string form is first looked up in the session's SettingsStore
 * under the portal name with "PL". Changes from the add/remove window, a close action or submitted
 * "_ppas_" parameters are written back to that same entry through saveLayout. Callers read the
 * arrangement through getNumberOfLanes, widths, addUIObjectsForLane and getSizeAndPositionMap,
 * which treat a missing layout as one lane holding every portlet.
 */
package nl.quarara.esp.uiobjects;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import nl.quarara.esp.dataobject.DataObject;
import nl.quarara.esp.servlet.ESPSessionContext;
import nl.quarara.esp.servlet.ESPTranslationContext;
import nl.quarara.vegas.SettingsStore;

public class Portal extends UIObject {

	private static final long serialVersionUID = 1L;
	protected static final String tag = "portal";
    /**
     * Null until one of the setLayout methods runs; each method that uses it checks for null and
     * falls back.
     */
    private Layout layout;
    /**
     * Built on the first updateField call from getId(), then reused.
     */
    private String positionAndSizeParameterPrefix;

    /**
     * Maakt een nieuw Portal met naam "name"
     * @param name naam van de portal
     */
    public Portal(String name) {
		setName(name);
		// The single context menu item adds a freshly built selection window to the data object,
		// so each time it opens it reflects the layout as it is at that moment.
		ContextMenu contextMenu = new ContextMenu();

        contextMenu.addContextMenuItem(new ContextAction("add-remove-portlets") {
			private static final long serialVersionUID = 1L;

			public boolean execute(final DataObject dataObject) throws Exception {
                dataObject.addUIObject(Portal.this.getSelectPortletsWindow());
				return true;
			}
		});
		super.addUIObject(contextMenu);
	}
	
	/**
	 * Builds the add/remove window: a multi-select table of all child portlets, pre-selected where
	 * the current layout shows them, with an OK action that applies the difference to the layout.
	 */
	private Window getSelectPortletsWindow() throws Exception {
		nl.quarara.esp.util.Transformer languageTransformer = new nl.quarara.esp.util.Transformer() {
			private static final long serialVersionUID = 1L;

			// Only strings are translated, so both columns are shown in the session language while
			// non-string cells pass through unchanged.
			public Object transform(final Object object) {
				if (object instanceof String) {
					return ESPTranslationContext.getTranslationHelper().translate((String) object);
				} else
					return object;
			}
		};

		final Window window = new Window();
        window.setLabel("add-remove-portlets");
		ArrayList portlets = getUIObjects(Portlet.class, false);

        final CollectionTable portletTable = new CollectionTable(Portlet.class, portlets, 50);
        portletTable.setName(getName());
        portletTable.setDisplayTransformers(new nl.quarara.esp.util.Transformer[] { languageTransformer, languageTransformer });
        portletTable.setColumnNames(new String[] { "name", "description" });
        portletTable.setColumnSizes(new short[] { 125, 275 });
        portletTable.setHeight(300);
        portletTable.setMultipleSelect(true);
        // Snapshot of what was on display when the window opened; OK compares the new selection
        // against this list, not against the live layout.
        final ArrayList selectedPortlets = new ArrayList(8);
        Iterator iter = portlets.iterator();
        while (iter.hasNext()) {
        	Portlet portlet = (Portlet) iter.next();
        	// With no layout nothing is pre-selected.
        	if (layout != null && layout.isOnDisplay(portlet.getName())) {
				selectedPortlets.add(portlet);
			}
        }
        portletTable.setSelectedObject( selectedPortlets.toArray() );
        portletTable.reloadPage();
		window.addUIObject(portletTable);

		
		FloatBar buttonBar = new FloatBar();
		buttonBar.addAction(new Action("ok") {
			private static final long serialVersionUID = 1L;

			public boolean execute(final DataObject dataObject) throws Exception {
				boolean changed = false;
				ArrayList newPortletSelection = portletTable.getSelectedObjects();
				// Portlets that were deselected in the table are removed from the layout first.
				for (int i = 0; i < selectedPortlets.size(); i++) {
					if (!newPortletSelection.contains(selectedPortlets.get(i))) {
						Portal.this.removePortalFromLayout( ((Portlet) selectedPortlets.get(i)).getName() );
						changed = true;
					}
				}
				// Counts newly added portlets to stagger them: the first gets "340,340,10,10", the
				// second "340,340,20,20", since both operands read x before the post-increment
				// applies. With a table layout the update has no effect, because only the
				// string-built layout has a position map.
				int x = 0;
				for (int i = 0; i < newPortletSelection.size(); i++) {
					if (!selectedPortlets.contains(newPortletSelection.get(i))) {
						Portal.this.updateLayout(((Portlet) newPortletSelection.get(i)).getName(), "340,340,"+(10+10*x)+","+(10+10*x++));
						changed = true;
					}
				}
				// Only a real difference marks the portal modified and persists the layout; the
				// window closes either way.
				if (changed) {
                    Portal.this.setModified();
                    Portal.this.saveLayout();
                }
				window.closeWindow(dataObject);
				return true;
			} 
		}.setDefault(true));
		buttonBar.addAction(new CloseWindowAction(window));
		window.addUIObject(buttonBar); 
		
		return window;
	}

	public String getTag() {
		return tag;
	}

	public void addUIObject(final Portlet portlet) {
		super.addUIObject(portlet); 
	}
 
	/**
	 * Absolute layout; a non-blank value in the settings store overrides layoutString.
	 */
	public void setLayout(final String layoutString) throws Exception {
		layout = new Layout(layoutString); 
	} 
	
	/**
	 * Lane table of portlet names without lane widths, so widths() returns null.
	 */
	public void setLayout(final String[][] table) {
		layout = new Layout(table, null);
	}
	
	public void setLayout(final String[][] table, int[] laneWidths) {
		layout = new Layout(table, laneWidths);
	}

	public void setLayoutTable(final Portlet[][] table) {
		layout = new Layout(table);
	}

    public boolean isAbsoluteLayout() {
        return (layout != null && layout.isAbsolutePositioning());
    }
	/**
	 * At least 1: no layout, or a layout with zero lanes such as an absolute one, counts as a
	 * single lane.
	 */
	public int getNumberOfLanes() {
		return (layout == null ? 1 : layout.getNumberOfLanes());
	}
	
	public int[] widths() {
		return (layout == null ? null : layout.getLaneWidths());
	}
	
	/**
	 * Without a layout every portlet goes to whichever lane is asked for.
	 */
	public void addUIObjectsForLane(final ArrayList uiObjectList, final int lane) {
		if (layout == null) {
			getUIObjects(uiObjectList, "portlet", null, false);
		} else {
			layout.addUIObjectsForLane(uiObjectList, lane);
        }
	}

 
	public int getWidth() {
		String width = getAttribute("width");
		// A missing attribute gives 0; a non-numeric one throws NumberFormatException.
		return (width == null ? 0 : Integer.parseInt(width));
	}

	public void setWidth(final int width) {
		setAttribute("width" ,String.valueOf(width));
	}

    public Map getSizeAndPositionMap() {
        return (layout == null ? null : layout.getSizeAndPositionMap());
    }

    /**
     * Non-static inner class, so it reaches the portal's children and name through Portal.this. It
     * works in table mode (layoutTable and lanes set, no map) or absolute mode (sizeAndPositionMap
     * set, absolutePositoning true).
     */
    public class Layout implements Serializable {
		private static final long serialVersionUID = 3824329287829054067L;

		private Map sizeAndPositionMap;
		private String[][] layoutTable;
		private int lanes;
		private int[] laneWidths;
        private boolean absolutePositoning;

        /**
         * lanes becomes the longest row length, e.g. {{"a","b"},{"c"}} gives 2; the widths array
         * is kept as given, possibly null.
         */
        public Layout(final String[][] table, final int[] lanesWidths) {
			laneWidths = lanesWidths;
			lanes = 0;
			for (int i = 0; i < table.length; i++) {
				if (table[i].length > lanes) {
					lanes = table[i].length;
				}
			}
            absolutePositoning = false;
			layoutTable = table;
		}

		/**
		 * Absolute mode checks the map keys, table mode scans every cell; a null name is never on
		 * display.
		 */
		public boolean isOnDisplay(final String name) {
			if (name == null)
				return false;
			if (sizeAndPositionMap != null)
				return sizeAndPositionMap.containsKey(name);
			if (layoutTable != null) {
				for (int i = 0; i < layoutTable.length; i++) {
					for (int j = 0; j < layoutTable[i].length; j++) {
						if (name.equals(layoutTable[i][j]))
							return true;
					}
				}
			} else
				return false;
			return false;
		}

		public int[] getLaneWidths() {
			return laneWidths;
		}

		public int getNumberOfLanes() {
			return (lanes < 1 ? 1 : lanes);
		}

		public void addUIObjectsForLane(final ArrayList portletList, final int lane) {
			// Nothing is added in absolute mode, when the portal has no children, or for a lane
			// past the lane count.
			if (absolutePositoning || uiObjects == null || (lanes > 0 && lane > lanes)) {
				return;
			}
			if (layoutTable == null) {
				getUIObjects(portletList, "portlet", null, false); 
			} else {
				// lane is a zero-based column: with rows {{"a","b"},{"c"}}, lane 0 collects a then
				// c and lane 1 only b, as the second row is too short.
				for (int i = 0; i < layoutTable.length; i++) {
					if (layoutTable[i].length > lane) {
						getUIObjects(portletList, "portlet", layoutTable[i][lane], false);
					}
				}
				return;
			}
		}

        public boolean isAbsolutePositioning() {
            return absolutePositoning;
        }
        public int[] getXY(String name) {
            // Without a map the origin is returned; with a map an unknown name gives null.
            return sizeAndPositionMap == null ? new int[] { 0, 0 } : (int[])sizeAndPositionMap.get(name);
        }

        public Layout(final Portlet[][] table) {
			lanes = 0;
			for (int i = 0; i < table.length; i++) {
				if (table[i].length > lanes) {
					lanes = table[i].length;
				}
			}
			// Rows are padded to the widest row; cells without a portlet stay null.
			layoutTable = new String[table.length][lanes];
			for (int i = 0; i < table.length; i++) {
				for (int j = 0; j < table[i].length; j++) {
					if (table[i][j] != null)
						layoutTable[i][j] = table[i][j].getName();
				}
			}
            absolutePositoning = false;
        }

        /**
         * Leest een layout in de vorm "naam:w1,w2,w3,w4;naam:...". Een in de settings store opgeslagen layout gaat voor.
         */
        public Layout(String layoutString) throws Exception {
            // A stored layout for this portal name replaces the argument, so the last saved
            // arrangement wins over the coded one.
            SettingsStore settingsStore = ESPSessionContext.getSettingsStore();
            String key;
            if (settingsStore != null && (key = Portal.this.getName()) != null) {
                String storedLayout = settingsStore.getValue(key, "PL");
                if (storedLayout != null && storedLayout.trim().length() > 0) {
                    layoutString = storedLayout;
                }
            }

            sizeAndPositionMap = new HashMap();
			// x is the start of the current entry, y its ending ';' or the string end, and z the
			// ':' after the name. A ':' past y belongs to a later entry, so z is clamped to y and
			// the whole entry becomes the name with default values.
			int x = 0, y = 0, z = 0;
			int i = 0;
            while (x >= 0 && x < layoutString.length()) {
	        	y = layoutString.indexOf(";", x);      
	        	if (y < 0)
	        		y = layoutString.length();
	        	z = layoutString.indexOf(":", x);
	        	if (z < 0 || z > y)
	        		z = y;
	            if (z > 0 && z <= y) {
	            	String name = layoutString.substring(x, z);
					// Defaults are 320,320 and an offset that grows by 10 per parsed entry; parsed
					// numbers overwrite slots from the first on, and the array has four.
					int[] positionsAndSize = new int[] { 320, 320, 40 + i * 10, 40 + i * 10 };
	            	// For "a:1,2,3,4;b:5,6", a gets {1,2,3,4}. For b the number after the last
	            	// comma is taken by the inner check, giving {5,6,50,50} as b is the second
	            	// entry; z++ steps past the ':' after the first comma search.
	            	for (int j = 0, z1 = layoutString.indexOf(",", z++); z1 < y && z1 > 0; ) {
	            		positionsAndSize[j++] = Integer.parseInt(layoutString.substring(z, z1));
	            		z = z1 + 1;
	            		z1 = layoutString.indexOf(",", z);
	            		if ((z1 < 0 || z1 > y) && (z < y)) {
	                		positionsAndSize[j++] = Integer.parseInt(layoutString.substring(z, y));
	            		}
	            	}
	            	// A repeated name replaces the earlier entry but still advances i.
	            	sizeAndPositionMap.put(name, positionsAndSize);
	            	i++;
	            }
	            x = y + 1;
            }
            absolutePositoning = true;
        }

        /**
         * Writes each map entry as "name:v1,v2,v3,v4;" in HashMap iteration order, a form the
         * string constructor parses back. It returns "" unless the portal's current layout is
         * absolute.
         */
        public String getLayoutString() {
			if (Portal.this.isAbsoluteLayout()) {
				if (sizeAndPositionMap == null || sizeAndPositionMap.size() == 0)
					return "";
				StringBuffer buffer = new StringBuffer();
				Iterator iter = sizeAndPositionMap.keySet().iterator();
				while (iter.hasNext()) {
					String key = (String) iter.next();
					buffer.append(key).append(":");
					int[] postionAndSizes = (int[]) sizeAndPositionMap.get(key);
					for (int i = 0; i < postionAndSizes.length; i++) {
						buffer.append(String.valueOf(postionAndSizes[i]));
						buffer.append( i < postionAndSizes.length -1 ? "," : ";");
					}
				}
				return buffer.toString();
			}
			return "";
		}

		public Map getSizeAndPositionMap() {
			return sizeAndPositionMap;
		}

		public void removePortal(final String key) {
			if (sizeAndPositionMap != null)
				sizeAndPositionMap.remove(key);
		}
		/**
		 * Parses comma-separated integers into the entry, e.g. "340,340,10,10" fills all four
		 * slots, while "5,6" changes only the first two. An unknown key is first added with
		 * {320,320,40,40}; in table mode nothing happens.
		 */
		public void update(final String key, final String parameterValue) {
			if (sizeAndPositionMap != null) {
				int x = 0;
				int y = 0;
				int z = 0;
					int[] sizeAndPositions = (int[]) sizeAndPositionMap.get(key);
					if (sizeAndPositions == null) {
						sizeAndPositions = new int[] { 320, 320, 40, 40 };
						sizeAndPositionMap.put(key, sizeAndPositions);
					}
					while (y >= 0 && z < sizeAndPositions.length) {
						y = parameterValue.indexOf(",", x);
						sizeAndPositions[z++] = Integer.parseInt(parameterValue.substring(x, (y > 0 ? y : parameterValue.length())));
						x = y + 1;
					}
			}
        }
    }

    /**
     * Er kan bv. een 'removed' parameter binnenkomen of een position and size wijziging
     */
    protected void updateField(Map parameterMap) throws Exception {
        boolean updated = false;
        if (positionAndSizeParameterPrefix == null)
            positionAndSizeParameterPrefix = getId() + "_ppas_";
        Iterator iter = parameterMap.keySet().iterator();
        while (iter.hasNext()) {
            String parameterName = (String) iter.next();
            // A parameter named prefix plus a portlet name carries "removed" or a value list for
            // that portlet; only its first value is used.
            if (parameterName.startsWith(positionAndSizeParameterPrefix)) {
                String key = parameterName.substring(positionAndSizeParameterPrefix.length());
                String parameterValue = ((String[]) parameterMap.get(parameterName))[0];
                if ("removed".equals(parameterValue))
                	removePortalFromLayout(key);
                else
                	updateLayout(key, parameterValue);
                updated = true;
            }
        }
        // Saves once after all parameters are applied, then the inherited handling still runs.
        if (updated)
            saveLayout();
        super.updateField(parameterMap);
    }

    /**
     * Writes the same (name, "PL") entry the string constructor reads; a table layout saves "",
     * which that constructor ignores as blank.
     */
    private void saveLayout() throws Exception {
        SettingsStore settingsStore = ESPSessionContext.getSettingsStore();
        String key;
        String layoutString;
        if (settingsStore != null && (key = Portal.this.getName()) != null && (layoutString = getLayoutString()) != null) {
            settingsStore.setValue(layoutString, key, "PL");
        }
    }


    private String getLayoutString() {
    	if (layout != null)
    		return layout.getLayoutString();
    	return null;
	}

	private void updateLayout(final String key, final String parameterValue) {
    	if (layout != null)
       		layout.update(key, parameterValue);
	}
    

	private void removePortalFromLayout(final String key) {
    	if (layout != null)
       		layout.removePortal(key); 
	}

    public Action getCloseActionForPortlet(final String name) {
        // Created once per portlet name and registered as a child named "close-" plus the name, so
        // later calls find and reuse it.
        Action closeAction = (Action) getUIOBjectByName(Action.class, "close-"+name);
        if (closeAction == null) {
            closeAction = new Action("close") {
				private static final long serialVersionUID = 1L;

				public boolean execute(final DataObject dataObject) throws Exception {
					Portal.this.removePortalFromLayout(name);
                    Portal.this.setModified();
                    Portal.this.saveLayout();  
                    return true;
                }
            };
            closeAction.setName("close-"+name);
            super.addUIObject(closeAction);
        }
    	return closeAction;
    }


}
