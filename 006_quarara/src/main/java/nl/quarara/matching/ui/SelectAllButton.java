/*
 * Toggle button that runs the table context menu's "esp-select-all" or "esp-select-none" action on
 * alternate clicks, swapping its icon and label to show what the next click does.
 */
package nl.quarara.matching.ui;

import nl.quarara.esp.dataobject.DataObject;
import nl.quarara.esp.language.LanguageHelper;
import nl.quarara.esp.uiobjects.Action;
import nl.quarara.esp.uiobjects.CommonTable;

public class SelectAllButton extends Action
{
  private static final long serialVersionUID = 6638106038450466413L;
  private CommonTable table;
  private boolean selected;
  
  public SelectAllButton(CommonTable table, long thresHold)
    throws Exception
  {
    super("Button.SelectAll");
    setIcon("table_multiple.png");
    this.table = table;
    selected = false;
    // Confirmation is asked only when thresHold is positive and the table, counted once here, has
    // more rows than that. thresHold 500 with 800 rows asks; 0 never does.
    if (thresHold > 0 && table.getCount() > thresHold)
    {
      setConfirmationMessage("are_you_sure");
    }
  }
  
  @Override
  public boolean execute(DataObject object)
    throws Exception
  {
    Action action = null;
    if (selected)
    {
      setIcon("table_multiple.png");
      setTranslatedLabel(LanguageHelper.getString("Button.SelectAll"));
      action = table.getContextMenu().getAction("esp-select-none", true);
    }
    else
    {
      setIcon("arrow_undo.png");
      setTranslatedLabel(LanguageHelper.getString("Button.DeSelectAll"));
      action = table.getContextMenu().getAction("esp-select-all", true);
    }
    
    if (action != null)
    {
      action.execute(object);
    }
    
    // The flag flips even when no action was found, so icon, label and state stay in step.
    selected = !selected;
    
    setModified();
    
    return true;
  }
}
