/*
 * Builds two font families once, at class load, from bundled font resources. Each resource is
 * paired with a FontWeight, and the getters return these shared instances.
 */
package com.weldetor.tv.ui.theme;

import Y0.Font;
import Y0.FontFamily;
import Y0.FontListFontFamily;
import Y0.FontWeight;

import Z7.k;

import com.weldetor.tv.R;

import s5.a_2;

public final class FontKt {
    private static final FontFamily droid;
    private static final FontFamily montserratFamily;

    static {
        montserratFamily = new FontListFontFamily(k.N(new Font[]{a_2.a(R.font.montserrat_regular, FontWeight.e), a_2.a(R.font.montserrat_medium, FontWeight.f), a_2.a(R.font.montserrat_semibold, FontWeight.w), a_2.a(R.font.montserrat_bold, FontWeight.x)}));
        // The rajdhani semibold file is listed twice, under weights e and w, so both weights
        // resolve to that file. Only weight x uses the bold file.
        droid = new FontListFontFamily(k.N(new Font[]{a_2.a(R.font.rajdhani_semibold, FontWeight.e), a_2.a(R.font.rajdhani_bold, FontWeight.x), a_2.a(R.font.rajdhani_semibold, FontWeight.w)}));
    }

    public static final FontFamily getDroid() {
        return droid;
    }

    public static final FontFamily getMontserratFamily() {
        return montserratFamily;
    }
}
