/*
 * Two-argument row renderer holding the icon field, text and changed flags. Kind 0 draws the auth
 * sheet's compact benefit row and any other kind draws the sign-in sheet's entry row.
 */
package com.weldetor.tv.auth;

/** Row content for the auth sheets; {@code kind} selects the sheet. */
public final class AuthSheetContent implements l8.e_2 {
    public final int kind;
    public final y0.f_2 icon;
    public final String text;
    public final int changedFlags;

    public AuthSheetContent(y0.f_2 icon, String text, int changedFlags, int kind) { this.kind = kind; this.icon = icon; this.text = text; this.changedFlags = changedFlags; }

    @Override
    public final Object invoke(Object p, Object q) {
        switch (kind) {
            // Both branches need p to be a Z.m_2 and q an Integer.
            case 0: return AuthBottomSheetKt.benefitRowCompactWrapper(icon, text, changedFlags, (Z.m_2) p, (Integer) q);
            default: return SignInBottomSheetKt.benefitRowEntry(icon, text, changedFlags, (Z.m_2) p, (Integer) q);
        }
    }
}
