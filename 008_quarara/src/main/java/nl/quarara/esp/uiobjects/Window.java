/*
 * Models a positioned window UI object that keeps its placement, size, scroll offsets and flags as
 * string attributes. Every constructor first calls initialize and then attaches a close action, so
 * each window carries its own way to be closed. The add overloads limit which child kinds can be
 * attached and all pass them to addUIObject. After a request, updateFields reads the position and
 * size reported by the client and writes them back through the setters. closeWindow resets tabbed
 * child panels and then detaches the window from its screen.
 */
package nl.quarara.esp.uiobjects;

import java.util.ArrayList;
import java.util.Map;

import nl.quarara.esp.adapter.Adapter;
import nl.quarara.esp.dataobject.DataObject;
import nl.quarara.esp.layout.ESPGridLayout;

public class Window extends UIObject {

	private static final long serialVersionUID = 8791337521861076879L;

	protected static final String tag = "window";
	
    /**
     * Attribute name. When its value is "true", updateFields reads position and size from the
     * popupWindow_* parameters instead of the parameters keyed by the window id.
     */
    public static final String 	TOP_WINDOW 		= "top-window";

    public static final String ATTRIBUTE_MODAL = "modal";
    public static final String ATTRIBUTE_POSITION = "position";
    public static final String ATTRIBUTE_RESIZABLE = "resizable";
    public static final String ATTRIBUTE_Z_INDEX = "z-index";
    public static final String ATTRIBUTE_LEFT = "left";
    public static final String ATTRIBUTE_RIGHT = "right";
    public static final String ATTRIBUTE_TOP = "top";
    public static final String ATTRIBUTE_BOTTOM = "bottom";
    public static final String ATTRIBUTE_SCROLL_LEFT = "scrollLeft";
    public static final String ATTRIBUTE_SCROLL_TOP = "scrollTop";
    public static final String ATTRIBUTE_WIDTH = "width";
    public static final String ATTRIBUTE_HEIGHT = "heigth";
    public static final String ATTRIBUTE_CENTERED = "centered";


    public Window() {
        super(tag);
        initialize();
        CloseWindowAction close = new CloseWindowAction(this);
        
        add(close);
    }

    public Window(CloseWindowAction closeAction) {
    	super(tag);
    	initialize();
    	add(closeAction);
    }

    public Window(Action closeAction) {
    	super(tag);
    	initialize();
    	add(closeAction);
    }

    /**
     * Default placement, applied before any close action is added: 20% from the top, 10% from the
     * right, z-index 200 and absolute positioning. Because setTop clears bottom and setRight
     * clears left, a new window is anchored to the top-right.
     */
    private void initialize() {
        setTop("20%");
        setRight("10%");
        setZIndex("200");
        setPosition("absolute");
	}

	/**
	 * The page and action are passed to the close action created for this window.
	 */
	public Window(String page, String action) {
        super(tag);
        initialize();
        CloseWindowAction close = new CloseWindowAction(this, page, action);
        add(close);
    }

    /**
     * The adapter's fully qualified class name is passed as the page for the close action.
     */
    public Window(Adapter adapter, String action) {
        super(tag);
        initialize();
        CloseWindowAction close = new CloseWindowAction(this, adapter.getClass().getName(), action);
        add(close);
    }

	public String getTag() {
        return "window";
    }

    public Window setPosition(String position) {
        setAttribute(ATTRIBUTE_POSITION, position);
        return this;
    }

    public Window setCentered(boolean centered) {
        setAttribute(ATTRIBUTE_CENTERED, centered ? "true" : "false");
        return this;
    }
    
    /**
     * Modal is the default. Passing true removes the attribute by storing null, and only false
     * stores "false". isModal therefore returns true whenever the attribute is absent or holds
     * anything other than "false".
     */
    public Window setModal(boolean modal) {
        setAttribute(ATTRIBUTE_MODAL, modal ? null : "false");
        return this;
    }

    public boolean isModal() {
        return !"false".equals(getAttribute(ATTRIBUTE_MODAL));
    }

    public Window setResizable(boolean resizable) {
        setAttribute(ATTRIBUTE_RESIZABLE, String.valueOf(resizable));
        return this;
    }

    public Window setZIndex(String zIndex) {
        setAttribute(ATTRIBUTE_Z_INDEX, zIndex);
        return this;
    }

    /**
     * Left and right are mutually exclusive: a non-null left clears right, and a null argument
     * changes nothing. The value "centered" also sets the centered flag.
     */
    public Window setLeft(String left) {
        if (left != null) {
	    	setAttribute(ATTRIBUTE_RIGHT, null);
	        setAttribute(ATTRIBUTE_LEFT, left);
	        if("centered".equals(left))
		        setCentered(true);
        }
        return this;
    }

    /**
     * Clears left for a non-null right. Unlike setLeft, it has no special handling for "centered".
     */
    public Window setRight(String right) {
    	if (right != null) {
	    	setAttribute(ATTRIBUTE_LEFT, null);
	        setAttribute(ATTRIBUTE_RIGHT, right);
    	}
        return this;
    }

    /**
     * Top and bottom follow the same exclusive rule as left and right. A top of "centered" also
     * turns centering on.
     */
    public Window setTop(String top) {
    	if (top != null) {
	    	setAttribute(ATTRIBUTE_BOTTOM, null);
	        setAttribute(ATTRIBUTE_TOP, top);
	        if("centered".equals(top))
		        setCentered(true);
    	}
        return this;
    }

    public Window setBottom(String bottom) {
    	if (bottom != null) {
    		setAttribute(ATTRIBUTE_TOP, null);
    		setAttribute(ATTRIBUTE_BOTTOM, bottom);
    	}
        return this;
    }

    public void add(Label label) {
        addUIObject(label);
    }

    public void add(Field field) {
        addUIObject(field);
    }

    public void add(FieldGroup fieldGroup) {
        addUIObject(fieldGroup);
    }

    public void add(Table table) {
        addUIObject(table);
    }

    public void add(Action action) {
        addUIObject(action);
    }

    public void add(FloatBar bar) {
        addUIObject(bar);
    }

    public void add(ESPGridLayout layout) {
        addUIObject(layout);
    }

    public void add(Panel panel) {
        addUIObject(panel);
    }

    public void add(HeaderPanel headerPanel) {
        addUIObject(headerPanel);
    }

    public void add(Message message) {
        addUIObject(message);
    }

    /**
     * Resets each TabbedPanel that is a direct child to tab 0. Nested panels are not visited. The
     * window is then removed from the screen of the given object, and the method always returns
     * true.
     */
    public boolean closeWindow(DataObject object) {
    	ArrayList uiObjects = getUIObjects();
    	for(int i = 0;i<uiObjects.size();i++) {
    		if(uiObjects.get(i) instanceof TabbedPanel) {
    			TabbedPanel tabbedPanel = (TabbedPanel) uiObjects.get(i);
    			tabbedPanel.setActiveTab(0);
    		}
    	}
		object.getScreen().removeUIObject(this, true);
        return true;
    }

	public void updateFields(java.util.Map parameterMap) throws Exception {
		super.updateFields(parameterMap);

		String top = null;
		String left = null;
		int width = 0;
		int height = 0;
		
		// The "updates" flag selects values reported for this window's id, for example
		// "o12.width". Sizes arrive with a unit, so "350px" is split on "px" and parsed to 350.
		if("true".equals(getParameter(parameterMap, "updates"))) {
			// position and size as reported by the client for this window
			top = getParameter(parameterMap, "o"+getId()+".offsetTop");
			left = getParameter(parameterMap, "o"+getId()+".offsetLeft");
			if(getParameter(parameterMap, "o"+getId()+".width")!=null) 
				width = Integer.parseInt(getParameter(parameterMap, "o"+getId()+".width").split("px")[0].toString());
			if(getParameter(parameterMap, "o"+getId()+".height")!=null) 
				height =  Integer.parseInt(getParameter(parameterMap, "o"+getId()+".height").split("px")[0].toString());
		}
		else if("true".equals(getAttribute(TOP_WINDOW))) {
			// position and size of a top window shown as popup
			top = getParameter(parameterMap, "popupWindow_Top");
			left = getParameter(parameterMap, "popupWindow_Left");
	
			width = Integer.parseInt(getParameter(parameterMap, "popupWindow_Width"));
			height = Integer.parseInt(getParameter(parameterMap, "popupWindow_Height"));
		}
		
		// A reported offset replaces bottom or right anchoring and clears centering. Even a value
		// of "centered" ends with centering off, because setCentered(false) runs after setTop or
		// setLeft.
		if(top!=null) {
			setTop(top);
			setBottom(null);
			setCentered(false);
		};
		if (left!=null){
			setLeft(left);
			setRight(null);
			setCentered(false);
		};
		// A width or height of 0 means nothing was reported, so 0 is never stored and any earlier
		// size is kept.
		if (width!=0)
			setWidth(width);
		if (height!=0)
			setHeight(height);
		
	}

	/**
	 * Returns 0 when no height has been stored. A stored value is parsed as the plain integer that
	 * setHeight wrote.
	 */
	public int getHeight() {
		String height = getAttribute(ATTRIBUTE_HEIGHT);
		return height == null ? 0 : Integer.parseInt(height);
	}

	public void setHeight(int height) {
		setAttribute(ATTRIBUTE_HEIGHT,String.valueOf(height));
	}

	public int getWidth() {
		String width = getAttribute(ATTRIBUTE_WIDTH);
		return width == null ? 0 : Integer.parseInt(width);
	}

	public void setWidth(int width) {
		setAttribute(ATTRIBUTE_WIDTH,String.valueOf(width));
	}

    /**
     * Scroll offsets arrive under the id followed by "w_scrollLeft" or "w_scrollTop". Only the
     * first value of each array is used, and a missing or empty array leaves the stored offset
     * unchanged. The superclass update runs afterward.
     */
    protected void updateField(Map parameterMap) throws Exception {
        String parm[] = (String[]) parameterMap.get(getId() + "w_scrollLeft");

        if ((parm != null) && (parm.length > 0)) 
            setScrollLeft(parm[0]);
        
        parm = (String[]) parameterMap.get(getId() + "w_scrollTop");

        if ((parm != null) && (parm.length > 0)) 
            setScrollTop(parm[0]);

        super.updateField(parameterMap);
    }

	public void setScrollLeft(String scrollLeft) {
		setAttribute(ATTRIBUTE_SCROLL_LEFT, scrollLeft);
	}

	public void setScrollTop(String scrollTop) {
		setAttribute(ATTRIBUTE_SCROLL_TOP, scrollTop);
	}

	public String getScrollLeft() {
		return getAttribute(ATTRIBUTE_SCROLL_LEFT);
	}

	public String getScrollTop() {
		return getAttribute(ATTRIBUTE_SCROLL_TOP);
	}

	/**
	 * Returns true only when the attribute is exactly "true", so an unset attribute means not
	 * resizable.
	 */
	public boolean getResizable() {
		return "true".equals(getAttribute(ATTRIBUTE_RESIZABLE));
	}

	public boolean isCentered() {
		return "true".equals(getAttribute(ATTRIBUTE_CENTERED));
	}

}
