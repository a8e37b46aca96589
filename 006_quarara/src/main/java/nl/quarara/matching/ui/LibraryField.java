/*
 * Input field for a library name, upper case and at most ten characters. Each change clears the
 * invalid mark and description, ignores a blank entry, and, when existence checking is on, looks
 * the name up as a LIB object in QSYS over the login's AS400 connection. A missing library marks
 * the field invalid and raises a user error; a found one shows its text description.
 */
package nl.quarara.matching.ui;

import com.ibm.as400.access.ObjectDescription;

import nl.quarara.esp.event.EventListener;
import nl.quarara.esp.uiobjects.ReferenceField;
import nl.quarara.esp.uiobjects.UIObject;
import nl.quarara.esp.uiobjects.UserErrorMessage;
import nl.quarara.matching.LoginHelper;

public class LibraryField extends ReferenceField {
    private static final long serialVersionUID = 5102719030855181928L;
    private LoginHelper loginHelper;
    private boolean checkExist;

    public LibraryField(LoginHelper loginHelper, boolean checkExist) throws Exception {
        this.loginHelper = loginHelper;
        this.checkExist = checkExist;
        setType("upper");
        setLength(10);
        setMaxLength(10);
        setDescriptionLength(50);
        addOnChangeListener(new MyListener());
    }

    /**
     * The flag is read at each change event, so toggling it affects later edits and not the value
     * already checked.
     */
    public void setCheckExist(boolean checkExist) {
        this.checkExist = checkExist;
    }

    private class MyListener implements EventListener {
        private static final long serialVersionUID = 8436760002829473158L;

        public void event(UIObject object, String type) throws Exception {
            removeInvalidTag();
            setDescription("");
            String library = getValue().trim();
            if (library.length() == 0) {
                return;
            }

            if (checkExist) {
                ObjectDescription obj = new ObjectDescription(loginHelper.getAs400(), "QSYS", library, "LIB");
                if (!obj.exists()) {
                    setInvalidTag();
                    throw new UserErrorMessage("library_does_not_exist");
                }
                // 203: text description of the library
                setDescription(obj.getValueAsString(203));
            }
        }
    }
}
