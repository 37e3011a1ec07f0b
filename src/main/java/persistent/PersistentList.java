/*
 * Supplies List queries and iteration on top of indexOf and listIterator(int), and leaves
 * single-element changes abstract for subclasses. Bulk addition goes through the mutable builder
 * returned by builder().
 */
package persistent;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

/** Immutable list whose modifying operations return a new list. */
public abstract class PersistentList extends Z7.d_2 implements List, Collection, m8.a_2 {

    @Override public final boolean contains(Object obj) {
        return this.indexOf(obj) != -1;
    }

    @Override public final boolean containsAll(Collection elements) {
        Iterator iterator;
        boolean result = true;
        // An empty argument yields true; otherwise the loop stops at the first element that is not
        // found and yields false.
        if (!(elements instanceof Collection) || !elements.isEmpty()) {
            iterator = elements.iterator();
            do {
                if (!iterator.hasNext()) {
                    return result;
                }
            } while (contains(iterator.next()));
            result = false;
        }
        return result;
    }

    public abstract PersistentList plus(Object value);

    /**
     * Adds every element to one builder and builds once, rather than creating a new list for each
     * element.
     */
    public PersistentList plusAll(Collection collection) {
        PersistentListBuilder builder = builder();
        builder.addAll(collection);
        return builder.build();
    }

    public abstract PersistentList addAt(int index, Object value);

    public abstract PersistentList replaceAt(int index, Object value);

    /**
     * Both iterator() and listIterator() start at index 0 through listIterator(int), which
     * subclasses supply.
     */
    @Override
    public final Iterator iterator() {
        return listIterator(0);
    }

    public abstract PersistentList removeAt(int index);

    public abstract PersistentList removeMatching(ElementPredicate predicate);

    public abstract PersistentListBuilder builder();

    @Override
    public final ListIterator listIterator() {
        return this.listIterator(0);
    }

    @Override
    public final List subList(int fromIndex, int toIndex) {
        // The view passes this list and both bounds to c0.a_2.
        return new c0.a_2(this, fromIndex, toIndex);
    }
}
