package nl.quarara.jsql.impl;

import java.util.ArrayList;
import java.util.Collection;

/**
 * An extended <code>ArrayList</code> that can be fixated by <code>fixate()</code>.
 * After fixating it, the first change to the list makes a shallow copy of its contents as they were before that change,
 * which is available through <code>getBaseCopy()</code>. The list itself can still be changed.
 **/
public final class ArrayListImpl extends ArrayList {
    private boolean fixated = false;
    private ArrayList baseCopy;

    /**
     * Takes the snapshot only once, on the first change after fixate(); later changes leave it
     * alone, so it keeps the contents from just before that first change.
     */
    private final void ensureFixedBase() {
        if (fixated && baseCopy == null) {
            baseCopy = new ArrayList(this);
        }
    }

    public final void fixate() {
        fixated = true;
    }
    
    /**
     * Always returns a new list, so callers can change it without touching the snapshot. Without a
     * snapshot (never fixated, or fixated but unchanged), it copies the current contents.
     */
    public final ArrayList getBaseCopy() {
        if (baseCopy == null) {
            return new ArrayList(this);
        }
        return new ArrayList(baseCopy);
    }
    
    public void add(int index, Object element) {
        ensureFixedBase();
        super.add(index, element);
    }

    final public boolean add(Object o) {
        if (fixated) {
            ensureFixedBase();
        }
        return super.add(o);
    }

    public boolean addAll(Collection c) {
        ensureFixedBase();
        return super.addAll(c);
    }

    public boolean addAll(int index, Collection c) {
        ensureFixedBase();
        return super.addAll(index, c);
    }

    public void clear() {
        ensureFixedBase();
        super.clear();
    }

    public Object remove(int index) {
        ensureFixedBase();
        return super.remove(index);
    }

    public boolean remove(Object o) {
        ensureFixedBase();
        return super.remove(o);
    }

    public boolean removeAll(Collection c) {
        ensureFixedBase();
        return super.removeAll(c);
    }

    public boolean retainAll(Collection c) {
        ensureFixedBase();
        return super.retainAll(c);
    }

    protected void removeRange(int fromIndex, int toIndex) {
        ensureFixedBase();
        super.removeRange(fromIndex, toIndex);
    }

    public Object set(int index, Object element) {
        ensureFixedBase();
        return super.set(index, element);
    }
    
}
