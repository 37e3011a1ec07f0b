/*
 * Creates a new object on every get(), chosen by kind: a soft reference to an empty deque, a
 * StringBuilder with capacity 1024, char arrays, a ParseContext, a WeakHashMap, a DomWalker
 * started on an empty text node, or a 512-slot String array.
 */
package app.text;

import app.dom.DomNode;
import app.dom.DomText;
import app.dom.DomWalker;
import app.parse.ParseContext;

import java.lang.ref.SoftReference;
import java.util.ArrayDeque;
import java.util.WeakHashMap;
import java.util.function.Supplier;

public final class ObjectFactory implements Supplier {
    public final int kind;

    public ObjectFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 0:
                return new SoftReference(new ArrayDeque());
            case 1:
                return new StringBuilder(1024);
            case 2:
                return new char[2];
            case 3:
                return new ParseContext();
            case 4:
                return new WeakHashMap();
            case 5:
                return new DomWalker(new DomText(""), DomNode.class);
            case 6:
                return new String[512];
        }

        // Kinds other than 0 through 6 get a 2048-char array.
        return new char[2048];
    }
}
