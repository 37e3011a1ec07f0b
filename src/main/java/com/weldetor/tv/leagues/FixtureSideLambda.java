/*
 * Holds two argument shapes behind untyped fields and replays them into a two-argument function.
 * Variant 0 stores a FixtureSide with an Integer label for LeagueTabsContentKt.FixtureSideRow.
 * Variant 1 stores two Strings for NoticeComponentsKt.invokeNoticeSection. Each constructor fixes
 * its own variant.
 */
package com.weldetor.tv.leagues;

import androidx.compose.runtime.Composer;
import com.weldetor.tv.ui.component.NoticeComponentsKt;
import kotlin.jvm.functions.Function2;

// Lambda with two bodies; variant selects which one runs.
public final class FixtureSideLambda implements Function2 {
    public final int variant;
    /**
     * Holds an Integer in variant 0 and a String in variant 1; invoke casts it back to match.
     */
    public final Object label;
    public final boolean selected;
    /**
     * A FixtureSide in variant 0 and a String in variant 1.
     */
    public final Object side;
    public final boolean highlighted;
    public final int position;

    /**
     * Sets variant 0 and stores an Integer label, so invoke's cast to Integer matches.
     */
    public FixtureSideLambda(FixtureSide side, Integer label, boolean highlighted, boolean selected, int position) {
        this.variant = 0;
        this.side = side;
        this.label = label;
        this.highlighted = highlighted;
        this.selected = selected;
        this.position = position;
    }

    /**
     * Takes highlighted first, unlike the variant 0 constructor; sets variant 1 and stores Strings
     * in both side and label.
     */
    public FixtureSideLambda(boolean highlighted, String side, boolean selected, String label, int position) {
        this.variant = 1;
        this.highlighted = highlighted;
        this.side = side;
        this.selected = selected;
        this.label = label;
        this.position = position;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        // Each branch casts side and label to the types its own constructor stored; the final
        // fields are set only in the constructors, so the casts line up with variant.
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) composerObj;
                int changed = ((Integer) changedObj).intValue();
                boolean selected = this.selected;
                int position = this.position;
                return LeagueTabsContentKt.FixtureSideRow((FixtureSide) this.side, (Integer) this.label, this.highlighted, selected, position, composer, changed);
            }
            default: {
                Composer composer = (Composer) composerObj;
                int changed = ((Integer) changedObj).intValue();
                String labelText = (String) this.label;
                int position = this.position;
                // Passes highlighted first and side second, the order of the variant 1
                // constructor.
                return NoticeComponentsKt.invokeNoticeSection(this.highlighted, (String) this.side, this.selected, labelText, position, composer, changed);
            }
        }
    }
}
