/*
 * Forwards a single argument to one of twenty-five functions, chosen by an id fixed at
 * construction, so one class can serve many one-argument lambdas. invoke casts the argument to the
 * type the chosen branch expects, so an argument of the wrong type fails with ClassCastException.
 */
package com.weldetor.tv;

import D.u_2;

import M3.M_2;
import M3.X_2;

import android.webkit.WebView;

import kotlin.jvm.functions.Function1;

/** Single-argument lambda that forwards to the function selected by {@code id}. */
public final class LambdaIdDispatcher implements Function1 {
    /**
     * Set once in the constructor, so a given instance always takes the same branch.
     */
    public final int id;

    public LambdaIdDispatcher(int fieldId) {
        this.id = fieldId;
    }

    @Override
    public final Object invoke(Object target) {
        // Ids 0 to 23 map to explicit cases. Every other value, negatives included, falls through
        // to the WebView branch.
        switch (this.id) {
            case 0:
                return ComposableSingletons$MainActivityKt$3.invokeLazyColumn((u_2) target);
            case 1:
                return MainActivity$MainApp$1$19$2$1$1.singleTopNavigationOptions((M_2) target);
            case 2:
                return MainActivity$MainApp$1$6$1.setNavFlags((M_2) target);
            // Cases 3 to 10 take an X_2 and call methods whose numeric suffix matches the case
            // number.
            case 3:
                return MainActivity$MainApp$1$7$1.inclusivePopUpTo3((X_2) target);
            case 4:
                return MainActivity$MainApp$1$7$1.inclusivePopUpTo4((X_2) target);
            case 5:
                return MainActivity$MainApp$1$7$1.inclusivePopUpTo5((X_2) target);
            case 6:
                return MainActivity$MainApp$1$7$1.inclusivePopUpTo6((X_2) target);
            case 7:
                return MainActivity$MainApp$1$7$1.inclusivePopUpTo7((X_2) target);
            case 8:
                return MainActivity$MainApp$1$7$1.inclusivePopUpTo8((X_2) target);
            case 9:
                return MainActivity$MainApp$1$7$1.inclusivePopUpTo9((X_2) target);
            case 10:
                return MainActivity$MainApp$1$7$1.inclusivePopUpTo10((X_2) target);
            // Cases 11 to 18 take an M_2, but their method suffixes run 7, 8, 6, 4, 10, 3, 9, 5
            // rather than in order. Check this mapping before adding or renumbering cases.
            case 11:
                return MainActivity$MainApp$1$7$1.navigateSplashPopUpTo7((M_2) target);
            case 12:
                return MainActivity$MainApp$1$7$1.navigateSplashPopUpTo8((M_2) target);
            case 13:
                return MainActivity$MainApp$1$7$1.navigateSplashPopUpTo6((M_2) target);
            case 14:
                return MainActivity$MainApp$1$7$1.navigateSplashPopUpTo4((M_2) target);
            case 15:
                return MainActivity$MainApp$1$7$1.navigateSplashPopUpTo10((M_2) target);
            case 16:
                return MainActivity$MainApp$1$7$1.navigateSplashPopUpTo3((M_2) target);
            case 17:
                return MainActivity$MainApp$1$7$1.navigateSplashPopUpTo9((M_2) target);
            case 18:
                return MainActivity$MainApp$1$7$1.navigateSplashPopUpTo5((M_2) target);
            case 19:
                return MainActivity$MainApp$1$7$1$5.markFlagBeforeSplash((X_2) target);
            case 20:
                return MainActivity$MainApp$1$7$1$5.markFlagAfterSplash((X_2) target);
            case 21:
                return MainActivity$MainApp$1$7$1$5.navigateToSplash((M_2) target);
            case 22:
                return MainActivity$MainApp$1$7$1$5.navigateToSplashAlt((M_2) target);
            // This is the only branch that casts to Integer, so a non-Integer argument here throws
            // ClassCastException.
            case 23:
                return MainActivity$PreviewMainApp$1$1$2.noOp((Integer) target);
            default:
                return TvWebViewActivityKt.resetWebView((WebView) target);
        }
    }
}
