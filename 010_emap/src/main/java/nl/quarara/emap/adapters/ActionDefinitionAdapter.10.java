package nl.quarara.emap.adapters;

import java.io.Serializable;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import nl.quarara.emap.db.ActionData;
import nl.quarara.emap.db.ActionDataManagerFactory;
import nl.quarara.emap.db.Mapping;
import nl.quarara.emap.db.Structure;
import nl.quarara.emap.db.StructureManagerFactory;
import nl.quarara.emap.db.StructurePK;
import nl.quarara.esp.adapter.ProcessAwareAdapter;
import nl.quarara.esp.dataobject.DataObject;
import nl.quarara.esp.language.TranslationHelperImpl;
import nl.quarara.esp.uiobjects.Action;
import nl.quarara.esp.uiobjects.CollectionTable;
import nl.quarara.esp.uiobjects.ContextAction;
import nl.quarara.esp.uiobjects.ContextMenu;
import nl.quarara.esp.uiobjects.CronSimpleSchedulePanel;
import nl.quarara.esp.uiobjects.Field;
import nl.quarara.esp.uiobjects.Image;
import nl.quarara.esp.uiobjects.Message;
import nl.quarara.esp.uiobjects.RedirectAction;
import nl.quarara.esp.uiobjects.Separator;
import nl.quarara.esp.uiobjects.Tab;
import nl.quarara.esp.uiobjects.TabActivateAction;
import nl.quarara.esp.uiobjects.TabbedPanel;
import nl.quarara.esp.uiobjects.TableRow;
import nl.quarara.esp.uiobjects.TableRowMethod;
import nl.quarara.esp.util.ObjectDataReader;
import nl.quarara.esp.util.Transformer;

/**
 * Backing adapter for the action definition screens. The inner table row methods read the r_, m_
 * and s_rowActions arrays, and the tab action reads the f3, file and schedulerPanel fields, so
 * these must be set before the tables or tabs are used.
 */
public class ActionDefinitionAdapter extends ProcessAwareAdapter {
    
    private ActionData currentActionDefinition;
    private int currentActionDefinitionType;
    private Mapping currentMappingRecordWrapper;
    private Collection<Mapping> recordMappingWrappers;
    private Field f3;
    private String originalDescription;
    private CronSimpleSchedulePanel schedulerPanel;
    private TabbedPanel tabbedPanel;
    private boolean initial;
    private Field file;
    private Field root;
    private Action[] s_rowActions;
    private Action[] r_rowActions;
    private Action[] m_rowActions;

    private void changeRootValue() throws Exception{
    	// The definition's root is copied from the root field's current value, so the field must
    	// be filled in before this runs.
    	currentActionDefinition.setRoot(root.getValue());
    }
    
    /**
     * This method is responsible for returning to the caller.
     *
     * @param pDataObject
     *            the data object
     * @return the DataObject returned
     * @throws Exception
     */
    public DataObject returnToCaller(DataObject pDataObject) throws Exception {
    	
    	// redirect to previous screen.
        pDataObject.addUIObject(new RedirectAction(((getProcess().getAttribute("ActionDefinitionAdapterReturnPage")).toString()), (getProcess().getAttribute("ActionDefinitionAdapterCancelMethod")).toString(), getProcess().getProcessId()));

    	return pDataObject;
    	
    }
    
// ================== Inner classes ==================

    /**
     * Transforms a structure id of the form "actionIdQsequence" into the path of its record structure.
     */
    private class FixedValueTransformer implements Transformer{
		
		private static final long serialVersionUID = -2972613003942017617L;

		/* (non-Javadoc)
		 * @see nl.quarara.esp.util.Transformer#transform(java.lang.Object)
		 */
		public Object transform(Object value) {
			String v = (String)value;
			// exit early on empty values
			if ( v == null || (v.trim().length() == 0) ){ return "";} 

			// A structure id such as "12Q3" splits into action id 12 and sequence 3, which are
			// looked up as a "record" structure.
			String[] arr = v.split("Q");
			// Without a "Q" there is no sequence, so the value maps to an empty path instead of a
			// lookup.
			if(arr.length < 2){
				return "";
			}
			StructurePK structurePK = new StructurePK();
			structurePK.setActionId(new Long(arr[0]));
			structurePK.setSequence(new Long(arr[1]));
			structurePK.setType("record");

			String path = "";
			// If the lookup fails or no structure is found, the column shows an empty path rather
			// than an error.
			try {
				Structure structure = StructureManagerFactory.getInstance().findByPrimaryKey(structurePK);
				if(structure == null) return path;
				path =structure.getPath();
			} catch (Exception e) {
			}
			return path;
		}
    }

    /**
     * The Class MyTabActivateAction.
     */
    private class MyTabActivateAction extends TabActivateAction {

		private static final long serialVersionUID = 6020949211828802315L;

		/**
         * Instantiates a new my tab activate action.
         *
         * @param pTab
         *            the tab
         * @param pTabbedPanel
         *            the tabbed panel
         */
        public MyTabActivateAction(Tab pTab, TabbedPanel pTabbedPanel) {
            super(pTab,pTabbedPanel);
        }

        /*
         * (non-Javadoc)
         *
         * @see nl.quarara.esp.uiobjects.Action#execute(nl.quarara.esp.dataobject.DataObject)
         */
        @Override
        public boolean execute(DataObject pDataObject) throws Exception {

            // The active tab number is still the tab being left, because super.execute has not
            // switched tabs yet. Validation therefore applies to the tab the user is leaving.
            int tabNumber = tabbedPanel.getActiveTabNumber();

            // On the first activation there is no user input yet, so validation is skipped. After
            // that, stale messages and invalid markers are cleared before the checks run again.
            if (!initial) {
                pDataObject.removeMessages();
            	f3.removeInvalidTag();
            	file.removeInvalidTag();
                if (tabNumber == 1) {
                    // Controleer omschrijving op uniekheid, als deze is gewijzigd
                    if (!f3.getValue().trim().equals(originalDescription) && ActionDefinitionHelper.newDescriptionAlreadyExists(f3.getValue().trim(), ActionDataManagerFactory.getInstance().getCollection(null))) {
                        pDataObject.addUIObject(new Message(translate("Omschrijving moet uniek zijn !"), "error"));
                        f3.setInvalidTag();
                        // Returning before super.execute keeps the user on the current tab until
                        // the error is corrected.
                        return true;
                    }
                    // Controleer invoer
                    String message = ActionDefinitionHelper.validateFileName(file.getValue() , currentActionDefinitionType);

                    if (message != null) {
                    	pDataObject.addUIObject(new Message(translate(message), "error"));
                    	file.setInvalidTag();
                    	return true;
                    }
                    else {
                        // Geen validatiefout, zet f3 op read-only
                        f3.setReadonly(true);
                    }
                }
                // Tab 5 holds the scheduler panel. Invalid schedule settings block leaving that
                // tab in the same way.
                if (tabNumber == 5) {
                	String message = schedulerPanel.validateSettings();
                	if(message != null){
                		pDataObject.addUIObject(new Message(translate(message), "error"));
                		return true;
                	}
                }
            }

            

            super.execute(pDataObject);
            
            // From here on, every tab switch is validated.
            initial = false;
            // The tab number is read again because super.execute has now made the target tab
            // active.
            tabNumber = tabbedPanel.getActiveTabNumber();
            if (tabNumber == 1) {
                // Coming back to tab 1 makes the description editable again and puts focus on the
                // file field.
                f3.setReadonly(false);
                
                file.requestFocus(true);
                
            }
            return true;
        }
			
    }
    
    /**
     * The Class RecordWrapperComparator.
     */
    public class RecordWrapperComparator implements Comparator, Serializable{

    	/**
         * This Class represents a RecordWrapperComparator.
         */
    	private static final long serialVersionUID = -5138422663378499203L;
    	
    	public int compare(Object o1, Object o2) {
    		int returnCode = 0;
    		
    		try {
				// The sequence difference decides the order. For example, sequences 7 and 3 give
				// 4, which sorts o1 after o2. Any exception during the cast or lookup leaves the
				// two entries ranked equal.
				returnCode = new Long(((Structure)o1).getSequence() - ((Structure)o2).getSequence()).intValue();
			} catch (Exception e) {
			}
    		return returnCode;
    	}
    }
    
    /**
     * The Class RecordTableRowMethod.
     */
    private class RecordTableRowMethod implements TableRowMethod,Serializable {

		/**
         * This Class represents a RecordTableRowMethod.
         */
		private static final long serialVersionUID = -3099719488912605465L;

		/* (non-Javadoc)
		 * @see nl.quarara.esp.uiobjects.TableRowMethod#postprocesCreatedRow(nl.quarara.esp.uiobjects.TableRow, nl.quarara.esp.uiobjects.ContextAction[])
		 */
		public void postprocesCreatedRow(TableRow pTableRow, ContextAction[] pContextActions) throws Exception {
			// Get row record and define an empty mapping record
			Object o = pTableRow.getObject();
			Mapping currentMappingWrapper = null;
			// If the record is of the correct type, set the current member to this record
			if (o instanceof Mapping) {
				currentMappingWrapper = (Mapping)pTableRow.getObject();
			}
			// Set the row's context menu
			ContextMenu contextMenu = new ContextMenu();
			// pContextActions is indexed in parallel with r_rowActions, so index i here refers to
			// the same option in both arrays.
			for (int i = 0; i < r_rowActions.length; i++) {
				// Add a separator above option 2 and 5
				if (i == 1) {
					contextMenu.addContextMenuItem(new Separator());
				}
				// The fifth option is offered only on the row whose mapping equals
				// currentMappingRecordWrapper. Other rows skip both that option and its separator.
				if (i == 4) {
					// Option 5 is only available on the current record
					if (!currentMappingWrapper.equals(currentMappingRecordWrapper)) continue;
					// Add a separator above option 5
					contextMenu.addContextMenuItem(new Separator());
				}
				// Construct a context action for this record
				ContextAction contextAction = new ContextAction(pContextActions[i].getName());
				contextAction.setAdapter(pContextActions[i].getPageid());
				contextAction.setMethod(pContextActions[i].getMethod());
				contextMenu.addContextMenuItem(contextAction);
			}
			// Set context menu
			pTableRow.setContextMenu(contextMenu);
		}

	}

    /**
     * The Class MappingLineTableRowMethod.
     */
    private class MappingLineTableRowMethod implements TableRowMethod, Serializable {

		/**
         * This Class represents a MappingLineTableRowMethod.
         */
		private static final long serialVersionUID = -7979199446910595820L;

		public void postprocesCreatedRow(TableRow pTableRow, ContextAction[] pContextActions) throws Exception {
			// Get the row's mapping line
			MappingLineDataBean currentWrapper = (MappingLineDataBean)pTableRow.getObject();
			// Set the row's context menu
			ContextMenu contextMenu = new ContextMenu();
			// Options are filtered by the definition type and the field type. Index 1 needs a type
			// other than 1 or 3 plus an "XML-rubriek" field. Indexes 2 and 3 are dropped for types
			// 3 and 4. Index 4 appears only for type 4. Any later indexes are always added.
			for (int i = 0; i < m_rowActions.length; i++) {
				if (i == 1) {
					// Option 2 only for XML fields, not for definition types 1 and 3
					if (!(currentActionDefinitionType != 1 && currentActionDefinitionType != 3 && currentActionDefinitionType != 3 && currentWrapper.getFieldType().equals("XML-rubriek"))) continue;
				}
				if (i == 2 || i == 3) {
					// Options 3 and 4 not for definition types 3 and 4
					if (currentActionDefinitionType == 4 || currentActionDefinitionType == 3) continue;
				}
				
				if (i == 4) {
					// Option 5 only for definition type 4
					if (!(currentActionDefinitionType == 4 && currentActionDefinitionType != 3)) continue;
				}

				// Construct a context action for this mapping line
				ContextAction contextAction = new ContextAction(pContextActions[i].getName());
				contextAction.setAdapter(pContextActions[i].getPageid());
				contextAction.setMethod(pContextActions[i].getMethod());
				contextMenu.addContextMenuItem(contextAction);
			}
			// Set context menu
			pTableRow.setContextMenu(contextMenu);
		}

	}

    private class StructureWrapperTableRowMethod implements TableRowMethod, Serializable {

		/**
         * This Class represents a StructureWrapperTableRowMethod.
         */
		private static final long serialVersionUID = 4272071012867331054L;

		/* (non-Javadoc)
		 * @see nl.quarara.esp.uiobjects.TableRowMethod#postprocesCreatedRow(nl.quarara.esp.uiobjects.TableRow, nl.quarara.esp.uiobjects.ContextAction[])
		 */
		public void postprocesCreatedRow(TableRow pTableRow, ContextAction[] pContextActions) throws Exception {
			// Get the row's structure
			Structure currentWrapper = (Structure)pTableRow.getObject();
			String currentWrapperType = currentWrapper.getType();
			// Set the row's context menu
			ContextMenu contextMenu = new ContextMenu();
			for (int i = 0; i < s_rowActions.length; i++) {
				// A continue inside this switch skips to the next loop iteration, which leaves the
				// option out of the menu. A break falls through to adding the option.
				switch (i) {
					// Option 1 only for path nodes
					case 0 : if (!currentWrapperType.equals("path")) continue;
							 break;
					// Option 2 only for field records
					case 1 : if (!currentWrapperType.equals("field")) continue;
					 		 break;
					// Add a separator above option 3
					case 2 : if (!currentWrapperType.equals("path") && !currentWrapperType.equals("field")) continue;
					         contextMenu.addContextMenuItem(new Separator());
					         break;
					// Option 4 only for field records
					case 3 : if (!currentWrapperType.equals("field")) continue;
			 		         break;
					// Option 5 only for path records
					case 4 : if (!currentWrapperType.equals("path")) continue;
			 		         // Indexes beyond 4 have no case, so they are added for every row
			 		         // type.
			 		         break;
				}
				// Construct a context action for this structure line
				ContextAction contextAction = new ContextAction(pContextActions[i].getName());
				contextAction.setAdapter(pContextActions[i].getPageid());
				contextAction.setMethod(pContextActions[i].getMethod());
				contextMenu.addContextMenuItem(contextAction);
			}
			// Set context menu
			pTableRow.setContextMenu(contextMenu);
		}

	}

    /**
     * The Class FoldingImageTransformer.
     */
    public class FoldingImageTransformer implements Transformer {
        /**
         * This Class represents a FoldingImageTransformer.
         */
        private static final long serialVersionUID = 9179319043606733406L;

        public Object transform(Object pObject) {
            // A value of 0 shows no icon and 1 shows an open folder. Any other value shows a
            // closed folder. The value must be a non-null Integer for the unboxing to succeed.
            int i = (Integer)pObject;
            if (i == 0) return "";
            if (i == 1) return new Image("", "folder_open.png").setHeight("16").setAlignment("center");
            return new Image("", "folder_closed.png").setHeight("16").setAlignment("center");
        }
    }

    /**
     * The Class NotUsedImageTransformer.
     */
    public class NotUsedImageTransformer implements Transformer {
        /**
         * This Class represents a NotUsedImageTransformer.
         */
        private static final long serialVersionUID = 6690720891519481786L;

        public Object transform(Object pObject) {
            boolean b = (Boolean)pObject;
            if (!b) return "";
            return new Image("Niet in gebruik", "shape_square_delete.png").setHeight("16").setAlignment("center");
        }
    }

    /**
     * The Class PathImageTransformer.
     */
    public class PathImageTransformer implements Transformer {
        /**
         * This Class represents a PathImageTransformer.
         */
        private static final long serialVersionUID = -3491869599810588837L;

        /**
         * This field holds state between rows, so the result depends on the order in which rows
         * are transformed.
         */
        private String oldPath;

        public Object transform(Object pObject) {
            String path = (String)pObject;
            // The first row of each run of equal paths gets a blue bullet. Following rows with the
            // same path get a white one. For example, paths A, A, B give blue, white, blue.
            if (!path.equals(oldPath)) {
                oldPath = path;
                return new Image(path, "bullet_blue.png").setHeight("16").setAlignment("center");
            }
            return new Image(path, "bullet_white.png").setHeight("16").setAlignment("center");
        }
    }

    /**
     * The Class TranslationTableImageTransformer.
     */
    public class TranslationTableImageTransformer implements Transformer {
        /**
         * This Class represents a TranslationTableImageTransformer.
         */
        private static final long serialVersionUID = -7048731797654775760L;

        public Object transform(Object pObject) {
            Boolean b = (Boolean)pObject;
            if (!b) return "";
            return new Image(TranslationHelperImpl.getInstance().translate("Vertaaltabel opgegeven"), "shape_square_edit.png").setHeight("16").setAlignment("center");
        }
    }

    /**
     * The Class DataConversionImageTransformer.
     */
    public class DataConversionImageTransformer implements Transformer {
        /**
         * This Class represents a DataConversionImageTransformer.
         */
        private static final long serialVersionUID = 4030733349696300184L;

        public Object transform(Object pObject) {
            Boolean b = (Boolean)pObject;
            if (!b) return "";
            return new Image(TranslationHelperImpl.getInstance().translate("Gegevensbewerking(en) opgegeven"), "shape_square_edit.png").setHeight("16").setAlignment("center");
        }
    }

    /**
     * The Class RetrieveAccountImageTransformer.
     */
    public class RetrieveAccountImageTransformer implements Transformer {
        
    	/**
         * This Class represents a RetrieveAccountImageTransformer.
         */
        private static final long serialVersionUID = 4030733349696300184L;

        public Object transform(Object pObject) {
            
            // The value is compared as text, so both a Boolean true and the string "true" (in any
            // case) show the icon.
            String retrieveAccountImageValue = (pObject).toString();
            
            if (retrieveAccountImageValue.equalsIgnoreCase("true")){
            	return new Image(TranslationHelperImpl.getInstance().translate("Retrieve Account aanwezig"), "asterisk_orange.png").setHeight("16").setAlignment("center");
    		}            
            return "";
        }
                
    }

   /**
    * A LevelBreakTableEntry represents a line in the table containing the levelbreak-elements List
    *
    */
   public class LevelBreakTableEntry {
       private String field;
       
       public LevelBreakTableEntry(String pField) throws Exception{
           this.field = pField;
       }

       /**
        
        * @return the field 
        */
       public String getField() throws Exception{
          return field;
       }
   }
    

    /**
     * The Class RecordCollectionTable.
     */
    public class RecordCollectionTable extends CollectionTable {

        /**
         * Instantiates a new record collection table.
         *
         * @param pObjectDataReader
         *            the object data reader
         * @param pRecordWrapperCollection
         *            the record collection
         * @param pLimit
         *            the limit
         * @throws Exception
         *             the exception
         */
        public RecordCollectionTable(ObjectDataReader pObjectDataReader,
                Collection pRecordWrapperCollection, int pLimit) throws Exception {
            super(pObjectDataReader, pRecordWrapperCollection, pLimit);
        }

        /**
         * Instantiates a new record collection table.
         *
         * @param pClass
         *            the class
         * @param pRecordWrapperCollection
         *            the record collection
         * @param pLimit
         *            the limit
         * @throws Exception
         *             the exception
         */
        public RecordCollectionTable(Class pClass, Collection pRecordWrapperCollection, int pLimit) throws Exception {
            super(pClass, pRecordWrapperCollection, pLimit);
        }

        @Override
		public void refresh() throws Exception {
			// Each mapping reloads its data before super.refresh rebuilds the rows, so the table
			// shows current values. Every element of the collection must be a Mapping, or the cast
			// fails.
			Iterator it = getCollection().iterator();
			while (it.hasNext()) {
				((Mapping) it.next()).refreshData();
			}
			super.refresh();
		}

    }

}
