/*
 * Holds only a kind, and on invoke calls noOp for kind 0 and emptyTopBarAction for every other
 * kind.
 */
package com.weldetor.tv;

/** Parameterless callback selected by {@code kind}. */
public final class PreviewThunk implements l8.a_2 {
    public final int kind;
    public PreviewThunk(int kind) { this.kind = kind; }
    @Override public final Object invoke() {
        return kind == 0 ? MainActivity$PreviewMainApp$1$1$1.noOp() : MainActivity.emptyTopBarAction();
    }
}
