/*
 * Combines two partial results: kind 0 merges two Joiners, and any other kind keeps the right-hand
 * String.
 */
package app.text;

import app.util.Checks;

import java.util.function.BinaryOperator;

public final class MergeOperator implements BinaryOperator {
    public final int kind;

    public MergeOperator(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object left, Object right) {
        switch (kind) {
            case 0: {
                Joiner leftJoiner = (Joiner) left;
                Joiner rightJoiner = (Joiner) right;
                // The right joiner's text is appended with no delimiter between the two, so a left
                // "a,b" and a right "c" give "a,bc". Afterwards only the left joiner keeps a
                // builder.
                String joined = Texts.releaseBuilder(rightJoiner.buffer);
                rightJoiner.buffer = null;
                Checks.notNull(leftJoiner.buffer);
                leftJoiner.buffer.append((Object) joined);
                return leftJoiner;
            }
            default: {
                String str = (String) left;
                return (String) right;
            }
        }
    }
}
