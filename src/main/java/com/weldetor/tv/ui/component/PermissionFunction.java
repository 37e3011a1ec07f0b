/*
 * Casts the single result to Boolean and passes it to onPermissionResult; a non-Boolean result
 * throws ClassCastException.
 */
package com.weldetor.tv.ui.component;

import l8.c_2;

public final class PermissionFunction implements c_2 {
    @Override
    public final Object invoke(Object result) {
        return PermissionKt.onPermissionResult((Boolean) result);
    }
}
