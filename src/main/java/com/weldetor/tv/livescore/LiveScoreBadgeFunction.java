/*
 * Stores the arguments of one LiveScoreBadge call so that a caller holding only a two-argument
 * function can run it later. The constructor copies every value into a final field. invoke then
 * uses variant to pick one of four static LiveScoreBadgeKt lambdas and passes all stored values on
 * unchanged, followed by the Composer and the unboxed int it was called with.
 */
package com.weldetor.tv.livescore;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class LiveScoreBadgeFunction implements Function2 {
    // Selects which LiveScoreBadgeKt lambda is run.
    public final int variant;
    public final int firstNumber;
    public final int secondNumber;
    public final String firstText;
    public final String secondText;
    public final long longValue;
    public final boolean flag;
    public final LiveScoreViewModel viewModel;
    public final int changed;
    public final int defaults;

    /**
     * variant is the last parameter here even though it is the first field, so callers must pass
     * it at the end.
     */
    public LiveScoreBadgeFunction(int firstNumber, int secondNumber, String firstText, String secondText, long longValue, boolean flag, LiveScoreViewModel viewModel, int changed, int defaults, int variant) {
        this.variant = variant;
        this.firstNumber = firstNumber;
        this.secondNumber = secondNumber;
        this.firstText = firstText;
        this.secondText = secondText;
        this.longValue = longValue;
        this.flag = flag;
        this.viewModel = viewModel;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        switch (this.variant) {
            case 0:
                return LiveScoreBadgeKt.LiveScoreBadge$lambda$0(this.firstNumber, this.secondNumber, this.firstText, this.secondText, this.longValue, this.flag, this.viewModel, this.changed, this.defaults, (Composer) composer, ((Integer) flags).intValue());
            case 1:
                return LiveScoreBadgeKt.LiveScoreBadge$lambda$10(this.firstNumber, this.secondNumber, this.firstText, this.secondText, this.longValue, this.flag, this.viewModel, this.changed, this.defaults, (Composer) composer, ((Integer) flags).intValue());
            case 2:
                return LiveScoreBadgeKt.LiveScoreBadge$lambda$18(this.firstNumber, this.secondNumber, this.firstText, this.secondText, this.longValue, this.flag, this.viewModel, this.changed, this.defaults, (Composer) composer, ((Integer) flags).intValue());
            // Any variant other than 0, 1 or 2, including negatives, ends up here and runs
            // LiveScoreBadge$lambda$6.
            default:
                return LiveScoreBadgeKt.LiveScoreBadge$lambda$6(this.firstNumber, this.secondNumber, this.firstText, this.secondText, this.longValue, this.flag, this.viewModel, this.changed, this.defaults, (Composer) composer, ((Integer) flags).intValue());
        }
    }
}
