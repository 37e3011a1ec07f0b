/*
 * Supplies one shared Typography, built at class load from a single custom TextStyle that uses
 * weight w and the droid family from FontKt.
 */
package com.weldetor.tv.ui.theme;

import T0.TextStyle;

import V.Typography;

import Y0.FontWeight;

import e1.TextUnitKt;

public final class TypeKt {
    private static final Typography Typography = new Typography(new TextStyle(0L, TextUnitKt.h(16), FontWeight.w, FontKt.getDroid(), TextUnitKt.g(0.5d), 0, TextUnitKt.h(24), 16645977), 32255);

    public static final Typography getTypography() {
        return Typography;
    }
}
