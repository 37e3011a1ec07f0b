/*
 * Appends one fragment to a Joiner, putting the delimiter before every fragment except the first.
 */
package app.text;

import app.util.Checks;

import java.util.function.BiConsumer;

public final class FragmentAppender implements BiConsumer {
    @Override
    public final void accept(Object target, Object fragment) {
        Joiner joiner = (Joiner) target;
        CharSequence charSequence = (CharSequence) fragment;
        // The buffer must still be present, because ConvertFunction case 0 and MergeOperator null
        // it once the text is taken.
        Checks.notNull(joiner.buffer);
        if (!joiner.first) {
            joiner.buffer.append(joiner.delimiter);
        }
        joiner.buffer.append((Object) charSequence);
        joiner.first = false;
    }
}
