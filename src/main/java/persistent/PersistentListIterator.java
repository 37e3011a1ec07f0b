/*
 * Walks and edits a PersistentListBuilder in place. It reads elements through a TrieIterator over
 * the builder's root while one exists, and from the builder's tail array after that. add, next,
 * previous, remove and set each first compare the iterator's modCount snapshot with the builder's.
 * The editing calls change the builder, then resync index, size and modCount and rebuild the trie
 * cursor through resetState. lastReturnedIndex is -1 at the start and after add or remove, and
 * while it is -1, remove and set throw IllegalStateException.
 */
package persistent;

import java.util.ConcurrentModificationException;
import java.util.NoSuchElementException;

public final class PersistentListIterator extends ListIteratorBase {

    public TrieIterator trieIterator;
    public final PersistentListBuilder list;
    /**
     * This is the builder's modCount after this iterator's own last change, so a mismatch means
     * the builder was changed through another path.
     */
    public int modCount;
    public int lastReturnedIndex;

    public PersistentListIterator(PersistentListBuilder persistentListBuilder, int startIndex) {
        super(startIndex, persistentListBuilder.getSize());
        this.list = persistentListBuilder;
        this.modCount = persistentListBuilder.modCount();
        this.lastReturnedIndex = -1;
        // Builds the trie cursor positioned at startIndex.
        this.resetState();
    }

    public final void checkModCount() {
        if (this.modCount != this.list.modCount()) {
            throw new ConcurrentModificationException();
        }
    }

    @Override
    public final void add(Object element) {
        this.checkModCount();
        int position = this.index;
        PersistentListBuilder persistentListBuilder = this.list;
        persistentListBuilder.add(position, element);
        // Stepping past the inserted element means next returns the element that followed it, and
        // previous returns the inserted one.
        this.index++;
        this.size = persistentListBuilder.getSize();
        this.modCount = persistentListBuilder.modCount();
        // Clearing the index makes remove or set right after add throw IllegalStateException.
        this.lastReturnedIndex = -1;
        resetState();
    }

    // Re-points the trie iterator at the builder's current root, or drops it when there is none.
    public final void resetState() {
        PersistentListBuilder persistentListBuilder = this.list;
        Object[] root = persistentListBuilder.root;
        // With no root every element lives in the tail, so next and previous index the tail
        // directly.
        if (root == null) {
            this.trieIterator = null;
            return;
        }
        // Rounds size - 1 down to a multiple of 32, which is the first tail index: size 70 gives
        // 69 & -32 = 64, so indexes 64 to 69 are in the tail.
        int tailOffset = (persistentListBuilder.size - 1) & -32;
        int start = this.index;
        // An index inside the tail is clamped to tailOffset, which keeps the trie cursor within
        // the trie.
        if (start > tailOffset) {
            start = tailOffset;
        }
        // Each level consumes 5 index bits, so a shift of 5 gives 2 levels.
        int levels = (persistentListBuilder.shift / 5) + 1;
        TrieIterator trieIterator = this.trieIterator;
        if (trieIterator == null) {
            this.trieIterator = new TrieIterator(root, start, tailOffset, levels);
            return;
        }
        trieIterator.index = start;
        trieIterator.tailOffset = tailOffset;
        trieIterator.levels = levels;
        Object[] path = trieIterator.path;
        // The path array is reused and only regrown when the tree has become deeper.
        if (path.length < levels) {
            trieIterator.path = new Object[levels];
        }
        trieIterator.path[0] = root;
        int atTail = start == tailOffset ? 1 : 0;
        trieIterator.fromTail = atTail != 0;
        trieIterator.reset(start - atTail, 1);
    }

    @Override // java.util.ListIterator
    public final Object next() {
        PersistentListBuilder persistentListBuilder;
        this.checkModCount();
        if (!this.hasNext()) {
            throw new NoSuchElementException();
        }
        int current = this.index;
        this.lastReturnedIndex = current;
        TrieIterator trieIterator = this.trieIterator;
        persistentListBuilder = this.list;
        // Without a trie the list index is also the tail position.
        if (trieIterator == null) {
            Object[] tail = persistentListBuilder.tail;
            this.index = current + 1;
            return tail[current];
        } else if (trieIterator.hasNext()) {
            this.index++;
            return trieIterator.next();
        } else {
            // Once the trie is exhausted, the tail is read relative to tailOffset: index 66 with
            // tailOffset 64 reads tail[2].
            Object[] tail = persistentListBuilder.tail;
            int position = this.index;
            this.index = position + 1;
            return tail[position - trieIterator.tailOffset];
        }
    }

    @Override // java.util.ListIterator
    public final Object previous() {
        PersistentListBuilder persistentListBuilder;
        this.checkModCount();
        if (!this.hasPrevious()) {
            throw new NoSuchElementException();
        }
        int current = this.index;
        this.lastReturnedIndex = current - 1;
        TrieIterator trieIterator = this.trieIterator;
        persistentListBuilder = this.list;
        if (trieIterator == null) {
            Object[] tail = persistentListBuilder.tail;
            int position = current - 1;
            this.index = position;
            return tail[position];
        }
        int tailOffset = trieIterator.tailOffset;
        // Stepping back from inside the tail reads tail[current - 1 - tailOffset]; at or below
        // tailOffset, the trie cursor steps back instead.
        if (current > tailOffset) {
            Object[] tail = persistentListBuilder.tail;
            int position = current - 1;
            this.index = position;
            return tail[position - tailOffset];
        }
        this.index = current - 1;
        return trieIterator.previous();
    }

    @Override // java.util.ListIterator
    public final void remove() {
        this.checkModCount();
        if (this.lastReturnedIndex == -1) {
            throw new IllegalStateException();
        }
        PersistentListBuilder persistentListBuilder = this.list;
        persistentListBuilder.removeAt(this.lastReturnedIndex);
        int removedIndex = this.lastReturnedIndex;
        // After next, the removed element sat at index - 1, so index moves back onto it; after
        // previous, it equals index and the position stays.
        if (removedIndex < this.index) {
            this.index = removedIndex;
        }
        this.size = persistentListBuilder.getSize();
        this.modCount = persistentListBuilder.modCount();
        this.lastReturnedIndex = -1;
        this.resetState();
    }

    @Override // java.util.ListIterator
    public final void set(Object element) {
        this.checkModCount();
        if (this.lastReturnedIndex == -1) {
            throw new IllegalStateException();
        }
        PersistentListBuilder persistentListBuilder = this.list;
        // lastReturnedIndex is kept, so set can be repeated on the same element, and the resynced
        // modCount lets this iterator's next check pass.
        persistentListBuilder.set(this.lastReturnedIndex, element);
        this.modCount = persistentListBuilder.modCount();
        this.resetState();
    }
}
