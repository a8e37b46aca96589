/*
 * Turns a stored query into typed results: each getter passes the manager and a short result code
 * to the inherited execute, then casts the returned object to the type that code yields. The
 * manager is fixed at construction, either given directly or looked up from a business-object
 * class. The overloads taking begin and end hand that range to execute unchanged; the rest use the
 * query's own row limit.
 */
package nl.quarara.jsql.impl;

import java.util.ArrayList;
import java.util.Collection;
import java.util.ListIterator;

import nl.quarara.jsql.ExecutableQuery;
import nl.quarara.jsql.Fillable;
import nl.quarara.jsql.FreeQuery;
import nl.quarara.jsql.sql.BusinessObjectManager;

import org.w3c.dom.Document;
import org.w3c.dom.DocumentFragment;

/**
 *
 * A query that is ready to be executed.
 * The short codes passed to <code>execute</code> select the kind of result.
 */
public class ExecutableQueryImplementation
extends QueryImplementation
implements ExecutableQuery, FreeQuery {
	/**
	 * Manager passed to every execute call; set once by whichever constructor ran.
	 */
	private BusinessObjectManager	manager;

	/**
	 * Looks up the manager for the business-object class; a failing lookup propagates as the
	 * declared Exception.
	 */
	public ExecutableQueryImplementation(Class businessObject, String query, int maxRows) throws Exception {
		super(query, maxRows);
		manager = BusinessObjectManager.getBusinessObjectManager(businessObject);
	}
	
	
	public ExecutableQueryImplementation(BusinessObjectManager manager, String query, int maxRows) throws Exception {
		super(query, maxRows);
		this.manager = manager;
	}
	
	public ExecutableQueryImplementation(Class businessObject, String filter, String orderBy, int maxRows) throws Exception {
		super(filter, orderBy, maxRows);
		manager = BusinessObjectManager.getBusinessObjectManager(businessObject);
	}
	
	public ExecutableQueryImplementation(BusinessObjectManager manager, String filter, String orderBy, int maxRows) {
		super(filter, orderBy, maxRows);
		this.manager = manager;
	}
	
    /**
     * Lowers the limit to one row for a single execute with code 0, then restores the previous
     * limit in the finally block even when execute throws, so later calls on this object keep
     * their own limit; the catch rethrows the same exception.
     */
    public Object getFirstObject()
    throws Exception {
        Object result;
        int prevMax = getMaxObjects();
        setMaxObjects(1);
        try {
            result = execute(manager, (short) 0);
        } catch (Exception ex) {
            throw ex;
        } finally {
            setMaxObjects(prevMax);
        }
        return result;
    }
    
    public Collection getCollection()
    throws Exception {
    	return (Collection) execute(manager, (short) -1);
    }
    
    public ListIterator getListIterator() 
    throws Exception {
        return (ListIterator) execute(manager, (short) -2);
    }
    
    public Document getDocument()
    throws Exception {
    	return (Document) execute(manager, (short) -3);
    }

    public DocumentFragment getDocumentFragment()
    throws Exception {
    	return (DocumentFragment) execute(manager, (short) -4);
    }
    
    /**
     * The unchecked cast only satisfies the compiler; generics are erased, so element types are
     * not checked here.
     */
    @SuppressWarnings("unchecked")
    public ArrayList getDocumentFragmentArrayList()
    throws Exception {
    	return (ArrayList<DocumentFragment>) execute(manager, (short) -5);
    }
    
    /**
     * Strips the package part: for a.b.Foo the last dot is at index 3, so the substring from 4
     * gives Foo; a name without a dot comes back whole.
     */
    private static String getName(Class _class)
    throws Exception {
        String name = _class.getName();
        int i = name.lastIndexOf('.');
        if(i < 0) {
            return name;
        } else if(i < name.length()) {
            return name.substring(i + 1);
        } else {
            return null;
        }
    }
    
    
    public Object[][] getResultArray() 
    throws Exception {
        return (Object[][]) execute(manager, (short) 101);
    }
    
    /**
     * Passes null for the name array, the only difference from the overload below that takes
     * explicit names.
     */
    @SuppressWarnings("unchecked")
    public Collection getResultCollection(Class _class)
    throws Exception {
        return (Collection) execute(manager, _class, null, (short) 102);
    }
    
	public Collection getResultCollection(Class _class, String[] as)
    throws Exception {
    	return (Collection) execute(manager, _class, as, (short) 102);
    }
    
    /**
     * The range overloads mirror the getters above, adding begin and end for the inherited execute
     * to interpret.
     */
    public Collection getCollection(int begin, int end) throws Exception {
        return (Collection) execute(manager, (short) -1, begin, end);
    }
    
    public ListIterator getListIterator(int begin, int end) throws Exception {
        return (ListIterator) execute(manager, (short) -2, begin, end);
    }
    
    public Document getDocument(int begin, int end) throws Exception {
        return (Document) execute(manager, (short) -3, begin, end);
    }
    
    public DocumentFragment getDocumentFragment(int begin, int end) throws Exception {
        return (DocumentFragment) execute(manager, (short) -4, begin, end);
    }
    
    @SuppressWarnings("unchecked")
    public ArrayList getDocumentFragmentArrayList(int begin, int end) throws Exception {
    	return (ArrayList<DocumentFragment>) execute(manager, (short) -5, begin, end);
    }
    
    
    public Object[][] getResultArray(int begin, int end) throws Exception {
        return (Object[][]) execute(manager, (short) 101, begin, end);
    }
    
    @SuppressWarnings("unchecked")
    public Collection getResultCollection(Class _class, int begin, int end) throws Exception {
        return (Collection) execute(manager, _class, null, (short) 102, begin, end);
    }
	
	public Collection getResultCollection(Class _class, String[] as, int begin, int end) throws Exception {
		return (Collection) execute(manager, _class, as, (short) 102, begin, end);
	}
    
    /**
     * Takes the class from the fillable object's runtime type and the names from
     * fieldnamesToBeFilled; a null argument throws NullPointerException at getClass.
     */
    public Collection getResultCollection(Fillable filled, int begin, int end) throws Exception {
        return (Collection) execute(manager, filled.getClass(), filled.fieldnamesToBeFilled(), (short) 102, begin, end);
    }

}
