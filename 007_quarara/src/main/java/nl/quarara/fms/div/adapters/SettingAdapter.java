/*
 * Maintains settings records for one operation area at a time, chosen in a combo box filled from
 * OperationAreaHelper. The table fetches through an ODBQuery that delegates to the shared field q.
 * Switching areas rebuilds q from a SettingManager bound to the library of the new area and
 * reloads the maintenance panel. With no operation areas, q stays null, every fetch returns an
 * empty list, and "administration" is the only key. A custom reader adds an administrationName
 * column that is looked up per row.
 */
package nl.quarara.fms.div.adapters;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

import nl.quarara.esp.adapter.Adapter;
import nl.quarara.esp.dataobject.DataObject;
import nl.quarara.esp.event.EventListener;
import nl.quarara.esp.uiobjects.ComboBox;
import nl.quarara.esp.uiobjects.CommonTable;
import nl.quarara.esp.uiobjects.FieldGroup;
import nl.quarara.esp.uiobjects.MaintenancePanel;
import nl.quarara.esp.uiobjects.ODBQuery;
import nl.quarara.esp.uiobjects.ODBTable;
import nl.quarara.esp.uiobjects.Option;
import nl.quarara.esp.uiobjects.Panel;
import nl.quarara.esp.uiobjects.UIObject;
import nl.quarara.esp.util.CommonObjectDataReader;
import nl.quarara.fms.common.api.FMSConnectionHelper;
import nl.quarara.fms.common.api.bean.RetrieveOperationAreaBean;
import nl.quarara.fms.common.apihelpers.AdministrationHelper;
import nl.quarara.fms.common.apihelpers.OperationAreaHelper;
import nl.quarara.fms.common.db.Setting;
import nl.quarara.fms.common.db.SettingManager;
import nl.quarara.fms.common.db.SettingManagerFactory;
import nl.quarara.fms.common.util.FmsDefaultEditor;
import nl.quarara.jsql.DBData;
import nl.quarara.vegas.ExecutableQuery;

public class SettingAdapter extends Adapter
{
   private static final long serialVersionUID = 1L;
   private static final String ADMINISTRATION_NAME = "administrationName";
   private MaintenancePanel maintenancePanel;
   private ComboBox operationAreaSelectionBox;
   private CommonObjectDataReader settingReader;
   /**
    * Shared by the area-change listener and fetchData, so replacing it changes what the table's
    * next fetch reads. It stays null when no operation area was found.
    */
   private ExecutableQuery q;
   private ODBTable table;
   /**
    * Guards each path that calls getDBData, because that method needs a selected
    * OperationAreaOption.
    */
   private boolean operationAreasFound = false;


   public SettingAdapter(DataObject _dataObject) throws Exception
   {
      super(_dataObject);
      setSingleton(true);

      operationAreaSelectionBox = new ComboBox("operation-area");
      operationAreaSelectionBox.addOnChangeListener(new EventListener()
      {
         public void event(UIObject object, String type) throws Exception
         {
            // The combo carries the invalid tag while the administration is reset, the AS400
            // connection is obtained, the administration is reset again and the operation area is
            // changed to the selected value.
            operationAreaSelectionBox.setInvalidTag();
            FMSConnectionHelper.setAdministration("");

            FMSConnectionHelper.getAS400Connection();
            FMSConnectionHelper.setAdministration("");
            FMSConnectionHelper.changeOperationArea(operationAreaSelectionBox.getSelectedOptionValue());
            operationAreaSelectionBox.removeInvalidTag();
         }
      });
      FMSConnectionHelper.setAdministration("");
      ArrayList list = OperationAreaHelper.getOperationAreas();
      String lastOptionValue = "";

      Iterator iter = list.iterator();
      while (iter.hasNext())
      {
         RetrieveOperationAreaBean retrieveOperationAreaBean = (RetrieveOperationAreaBean) iter.next();
         // Each option shows the area name, uses the area code as its value and keeps the library
         // name for getDBData.
         operationAreaSelectionBox.addOption(new OperationAreaOption(retrieveOperationAreaBean.getVerzorgingsgebiedNaam(), retrieveOperationAreaBean
               .getVerzorgingsgebied(), retrieveOperationAreaBean.getVerzGebBibliotheekNaam()));
         lastOptionValue = operationAreaSelectionBox.getValue();
      }

      if (list.size() > 0)
      {
         operationAreasFound = true;
         // Registered only when areas exist, because the listener calls getDBData on the selected
         // option.
         operationAreaSelectionBox.addOnChangeListener(new EventListener()
         {
            public void event(UIObject object, String type) throws Exception
            {
               operationAreaSelectionBox.getSelectedOption();
               // Rebuilds q for the library of the new area, then clears the rows, the search and
               // the current pointer, and marks the table modified so that the panel reload
               // fetches through the new query.
               q = SettingManagerFactory.getInstance(getDBData()).getExecutableQuery();
               table.clear();
               table.clearSearch();
               table.setObjectPointer(null);
               table.setModified();
               maintenancePanel.reload();
            }
         });
      }

      Panel mainTopPanel = new Panel();

      FieldGroup group1 = new FieldGroup();
      group1.add(operationAreaSelectionBox);
      mainTopPanel.addUIObject(group1);

      SettingManager manager = null;
      if (operationAreasFound)
      {
         manager = SettingManagerFactory.getInstance(getDBData());
         q = manager.getExecutableQuery();
      }
      ODBQuery odbQuery = new ODBQuery()
      {
         public Collection fetchData(String filter, String order, Map parameters, int maxObjects) throws Exception
         {
            // The table's filter, ordering, parameters and row limit are applied to whichever
            // query q holds at fetch time. Without a query, an empty list is returned.
            if (q != null)
            {
               q.setFilter(filter);
               q.setOrdering(order);
               q.setParameters(parameters);
               q.setMaxObjects(maxObjects);
               return q.getCollection();
            }
            return new ArrayList<Object>(0);
         }
      };

      // The SettingManager supplies the key names when one exists; otherwise the single key
      // "administration" is used. The table shows 12 rows per page.
      table = new ODBTable(getSettingReader(), odbQuery, manager != null ? manager.getKeyNames() : new String[]
      { "administration" }, 12);

      table.setSortable(true);
      table.setMultipleSelect(true);
      table.setColumnNames(new String[]
      { "administration", ADMINISTRATION_NAME });
      table.setColumnLabels(new String[]
      { "administration", "name" });
      table.setColumnSizes(new short[]
      { 130, 480 });
      table.setName("settingTable");

      CommonTable.SearchPanel searchPanel = table.createSearch(new String[]
      { "administration" });
      mainTopPanel.addUIObject(searchPanel);

      FmsDefaultEditor editor = new SettingAdapterEditor(operationAreaSelectionBox);
      maintenancePanel = new MaintenancePanel(Setting.class, "setting", "settings", table, mainTopPanel, editor, getCloseAction());

   }


   public DataObject main(DataObject dataObject) throws Exception
   {
      clearScreen(true, false);
      dataObject.addUIObject(maintenancePanel);
      return dataObject;
   }

   /**
    * Only passes the Setting class to the base reader. getSettingReader subclasses it anonymously
    * to add the computed column.
    */
   class CustomReader extends CommonObjectDataReader
   {
      private static final long serialVersionUID = 1L;


      CustomReader(Class clss)
      {
         super(clss);
      }
   }


   /**
    * Created on the first call and cached in settingReader afterward.
    */
   private CommonObjectDataReader getSettingReader()
   {
      if (settingReader == null)
      {
         settingReader = new CustomReader(Setting.class)
         {
            private static final long serialVersionUID = 1L;


            @Override
            public Object getValue(Object object, String key) throws Exception
            {
               // administrationName is looked up from the selected area and the row's
               // administration. Any exception shows "???" in that cell instead.
               if (ADMINISTRATION_NAME.equals(key))
               {
                  try
                  {
                     Setting setting = (Setting) object;
                     return AdministrationHelper.getAdministrationName(operationAreaSelectionBox.getSelectedOptionValue(), setting.getAdministration());
                  }
                  catch (Exception ex)
                  {
                     // administration name could not be determined
                     return "???";
                  }
               }
               else
               {
                  return super.getValue(object, key);
               }
            }


            @Override
            public Class getType(String key) throws Exception
            {
               // Reports String for the computed column. Every other key is left to the base
               // reader.
               if (ADMINISTRATION_NAME.equals(key))
               {
                  return String.class;
               }
               else
               {
                  return super.getType(key);
               }
            }
         };
      }
      return settingReader;
   }


   protected String getAdapterName()
   {
      return "settings";
   }


   private DBData getDBData()
   {
      // The cast requires a selected OperationAreaOption. Its library name is trimmed before the
      // DBData is built.
      return FMSConnectionHelper.createDBDataForLibrary(((OperationAreaOption) operationAreaSelectionBox.getSelectedOption()).getLibrary().trim());
   }

   /**
    * An option that also carries the library of its operation area, which getDBData reads back.
    */
   public static class OperationAreaOption extends Option
   {
      private String library;


      public OperationAreaOption(String label, String operationArea, String library)
      {
         super(label, operationArea);
         this.library = library;
      }


      public String getLibrary()
      {
         return library;
      }
   }
}
