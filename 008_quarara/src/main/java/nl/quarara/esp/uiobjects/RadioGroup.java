/*
 * A radio group holds RadioButton children and one selected value. Selecting a value checks each
 * button whose value equals it and unchecks the rest, and the group's readonly flag is pushed down
 * to its buttons.
 */
package nl.quarara.esp.uiobjects;

import java.util.Iterator;
import java.util.Map;

public class RadioGroup extends InputComponent
{
	private static final long serialVersionUID = 5429342982268035094L;

 /**
  * May be null, in which case checkRadioButton leaves every button unchecked.
  */
 private String _selectedValue;

    /**
     * Transient, so after deserialization it reads false whatever it was.
     */
    private transient boolean isReadOnly = false;

    protected static final String tag = "radio-group";
    protected static final String LIST_HORIZONTAL = "list_horizontal";

    /**
     * Creates a new RadioGroup
     */
    public RadioGroup(String label)
    {
        super.setLabel(label);
        setName("rg"+getId());
    }

    public RadioGroup(String label, String name)
    {
        super.setLabel(label);
        setName(name == null ? "rg"+getId(): name);
    }

  public String getTag()
    {
        return tag;
    }

  public void add(RadioButton radioButton) {
  radioButton.setReadonly(isReadOnly);  // the new button takes over the group's readonly state
  addUIObject( radioButton );
  }

    /**
     * Sets the selected value from the submitted parameter of this group
     */
    public void updateField(Map parameterMap)
    {
        // Only the first submitted value counts; a missing parameter leaves the selection
        // unchanged and fires no listeners.
        String[] values = (String[]) parameterMap.get(getName());
        if (values != null && values.length > 0)
        {
            setSelectedValue(values[0]);
        }
    }


    /**
     * Get selected value as <code>String</code>;
     */
    public String getSelectedValue()
    {
        return _selectedValue;
    }

    /**
     * Sets the selected Value by setting the value of the Group
     */
    public void setValueAsString(String value) {
       // Unlike setSelectedValue, this fires no onChange listeners.
       super.setValueAsString(value);
       _selectedValue = value;
       checkRadioButton(value);
    }

    /**
     * Selects a RadioButton
     */
    public void setSelectedValue(final String string)
    {
        _selectedValue = string;
        checkRadioButton(_selectedValue);
        // Checked exceptions from listeners are wrapped in a RuntimeException.
        try {
			notifyListeners("onChange");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
    }

    public void setReadonly(boolean isReadOnly) {
      this.isReadOnly = isReadOnly;
      // Every child is cast to RadioButton, so the group may hold only buttons.
      Iterator it = getUIObjects().iterator();
      while(it.hasNext()) {
        RadioButton rb = (RadioButton) it.next();
        rb.setReadonly(isReadOnly);
      }
    }

    public boolean isReadonly() {
    	return isReadOnly;
  }


    protected void checkRadioButton(String value)
    {
        Iterator it = getUIObjects().iterator();
        while(it.hasNext()) {
            final RadioButton rb = (RadioButton) it.next();
            rb.setChecked(rb.getValue().equals(value));
        }
    }


  public void listOptionsHorizontal(boolean horizontal) {
    if(horizontal) {
      setAttribute(LIST_HORIZONTAL, "true");
    } else {
      // Clearing passes null rather than "false"; the getter treats anything but "true" as false.
      setAttribute(LIST_HORIZONTAL, null);
    }    
  }

  public boolean listOptionsHorizontal() {
    return "true".equals(getAttribute(LIST_HORIZONTAL));
  }
  
  
  
}
