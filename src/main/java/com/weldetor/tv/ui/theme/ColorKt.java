/*
 * Builds the app palette once, when the class loads. It holds eight solid colours as packed long
 * values and two Brush values, each built by s_2.c from a list of Color entries. The getters only
 * return these precomputed fields, so every caller shares the same values.
 */
package com.weldetor.tv.ui.theme;

import Z7.m_2;

import s0.Brush;
import s0.Color;
import s0.V_2;
import s0.s_2;

public final class ColorKt {
    /**
     * Colours are kept as raw long values, not Color objects, and each getter returns that raw
     * value.
     */
    private static final long Pink40;
    private static final long Pink80;
    private static final long Purple40;
    private static final long Purple80;
    private static final long PurpleGrey40;
    private static final long PurpleGrey80;
    private static final long cardColor;
    private static final Brush gradientPrimaryColor;
    private static final long primaryColor;
    private static final Brush stvBackgroundColor;

    static {
        // The same companion is used to build both brushes below. stvBackgroundColor takes three
        // colours and gradientPrimaryColor takes two, each in the listed order.
        s_2 companion = Brush.Companion;
        stvBackgroundColor = s_2.c(companion, m_2.P(new Color[]{new Color(V_2.d(4278718216L)), new Color(V_2.d(4279053844L)), new Color(V_2.d(4278852106L))}));
        Purple80 = V_2.d(4279207500L);
        PurpleGrey80 = V_2.d(4279834905L);
        Pink80 = V_2.d(4293900488L);
        Purple40 = V_2.d(4284895396L);
        PurpleGrey40 = V_2.d(4284636017L);
        Pink40 = V_2.d(4286403168L);
        cardColor = V_2.d(4279905818L);
        primaryColor = V_2.d(4280467724L);
        // Its first colour uses the same packed value as primaryColor, so the brush starts on the
        // primary colour. Change both together to keep them matching.
        gradientPrimaryColor = s_2.c(companion, m_2.P(new Color[]{new Color(V_2.d(4280467724L)), new Color(V_2.d(4279400454L))}));
    }

    public static final long getCardColor() {
        return cardColor;
    }

    public static final Brush getGradientPrimaryColor() {
        return gradientPrimaryColor;
    }

    public static final long getPink40() {
        return Pink40;
    }

    public static final long getPink80() {
        return Pink80;
    }

    public static final long getPrimaryColor() {
        return primaryColor;
    }

    public static final long getPurple40() {
        return Purple40;
    }

    public static final long getPurple80() {
        return Purple80;
    }

    public static final long getPurpleGrey40() {
        return PurpleGrey40;
    }

    public static final long getPurpleGrey80() {
        return PurpleGrey80;
    }

    public static final Brush getStvBackgroundColor() {
        return stvBackgroundColor;
    }
}
