/*
 * A list of LiveModelItem whose Object-typed contains, indexOf, lastIndexOf and remove first check
 * the argument type, then delegate to typed overloads that call ArrayList. size() routes through
 * getSize(), and removeAt/removeAtIndex wrap ArrayList.remove(int).
 */
package com.weldetor.tv.core.model.liveModel;

import java.util.ArrayList;

public final class LiveModel extends ArrayList<LiveModelItem> {
    public static final int $stable = 0;

    public boolean contains(LiveModelItem liveModelItem) {
        return super.contains(liveModelItem);
    }

    public int getSize() {
        return super.size();
    }

    public int indexOf(LiveModelItem liveModelItem) {
        return super.indexOf(liveModelItem);
    }

    public int lastIndexOf(LiveModelItem liveModelItem) {
        return super.lastIndexOf(liveModelItem);
    }

    public boolean remove(LiveModelItem liveModelItem) {
        return super.remove(liveModelItem);
    }

    /**
     * Removes by position and returns the removed item; an index outside 0..size()-1 makes
     * ArrayList throw IndexOutOfBoundsException.
     */
    public LiveModelItem removeAt(int index) {
        return super.remove(index);
    }

    public final LiveModelItem removeAtIndex(int index) {
        return removeAt(index);
    }

    @Override
    public final int size() {
        return getSize();
    }

    @Override
    public final boolean contains(Object obj) {
        // Any argument that is not a LiveModelItem, null included, gives false without searching,
        // even if the list holds a null element.
        if (obj instanceof LiveModelItem) {
            return contains((LiveModelItem) obj);
        }
        return false;
    }

    @Override
    public final int indexOf(Object obj) {
        // Non-LiveModelItem arguments and null give -1 without a search, so a stored null is never
        // found by index.
        if (obj instanceof LiveModelItem) {
            return indexOf((LiveModelItem) obj);
        }
        return -1;
    }

    @Override
    public final int lastIndexOf(Object obj) {
        if (obj instanceof LiveModelItem) {
            return lastIndexOf((LiveModelItem) obj);
        }
        return -1;
    }

    @Override
    public final boolean remove(Object obj) {
        // Non-LiveModelItem arguments and null leave the list unchanged and return false.
        if (obj instanceof LiveModelItem) {
            return remove((LiveModelItem) obj);
        }
        return false;
    }
}
