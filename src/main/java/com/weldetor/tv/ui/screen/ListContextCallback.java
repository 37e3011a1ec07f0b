/*
 * Captures a list and an Android Context so a one-argument c_2 callback can fill an item scope
 * later. invoke casts its argument to the u_2 imported from package D and passes it last, after
 * items and context. Kind 0 builds the highlight list, and any other value builds the live
 * category list.
 */
package com.weldetor.tv.ui.screen;

import android.content.Context;

import D.u_2;

import java.util.List;

import l8.c_2;

/* Builds list content from the given items and context; kind selects the highlight or live screen. */
public final class ListContextCallback implements c_2 {
    public final int kind;
    public final List items;
    public final Context context;

    public ListContextCallback(List list, Context context, int i) {
        this.kind = i;
        this.items = list;
        this.context = context;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        u_2 itemScope = (u_2) obj;
        switch (i) {
            case 0:
                return HighlightScreenKt$HighlightScreen$3$1.HighlightScreenRoute$lambda$3$lambda$2(this.items, this.context, itemScope);
            default:
                return LiveScreenKt$LiveScreen$3$1.NormalCategoriesList$lambda$5(this.items, this.context, itemScope);
        }
    }
}
