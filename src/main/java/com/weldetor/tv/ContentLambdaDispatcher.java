/*
 * Wraps a call that takes a Composer and an int, so it can be passed wherever a two-argument
 * Kotlin function is expected, and binds a captured target object and int value at construction.
 * The id picks which of five content functions invoke forwards to. The target must have the type
 * that branch casts it to.
 */
package com.weldetor.tv;

import com.weldetor.tv.auth.AuthGateHolder;
import com.weldetor.tv.tvmode.TvChannelRow;
import com.weldetor.tv.tvmode.TvModeScreenKt;
import com.weldetor.tv.ui.component.EventCountdownBarKt;
import com.weldetor.tv.util.OnLifecycleEventKt;

import java.util.List;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

/** Composable lambda holding one captured value, forwarding to the content function selected by {@code id}. */
public final class ContentLambdaDispatcher implements Function2 {
    public final int id;
    public final Object target;
    public final int value;

    /**
     * Parameter order (target, value, id) differs from field order. Because value and id are both
     * ints, swapping them still compiles but selects a different branch.
     */
    public ContentLambdaDispatcher(Object target, int value, int id) {
        this.id = id;
        this.target = target;
        this.value = value;
    }

    @Override
    public final Object invoke(Object composerArg, Object intArg) {
        switch (this.id) {
            case 0:
                return MainActivity.invokePreviewMainApp((MainActivity) this.target, this.value, (Composer) composerArg, ((Integer) intArg).intValue());
            case 1:
                return AuthGateHolder.renderSheetContent((AuthGateHolder) this.target, this.value, (Composer) composerArg, ((Integer) intArg).intValue());
            case 2:
                return TvModeScreenKt.channelRowItem((TvChannelRow) this.target, this.value, (Composer) composerArg, ((Integer) intArg).intValue());
            case 3:
                return EventCountdownBarKt.invokeGroupsTicker((List) this.target, this.value, (Composer) composerArg, ((Integer) intArg).intValue());
            // Any id other than 0 to 3, negatives included, lands here.
            default:
                return OnLifecycleEventKt.restartOnLifecycleEvent((Function2) this.target, this.value, (Composer) composerArg, ((Integer) intArg).intValue());
        }
    }
}
