/*
 * One-argument l8.c_2 that uses kind to choose among three static callbacks, each given the stored
 * target plus the argument. Kinds 0 and 1 expect target to be a b0_2, with a String or a Character
 * argument respectively. Any other kind expects a LinkedHashMap target and a ChannelWithLinks
 * argument.
 */
package com.weldetor.tv.tvmode;

import com.weldetor.tv.core.database.entity.relation.ChannelWithLinks;

import java.util.LinkedHashMap;

import Z.b0_2;

public final class LookupFunction1 implements l8.c_2 {
    // Selects which lambda body invoke() runs.
    public final int kind;
    public final Object target;

    public LookupFunction1(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return TvModeScreenKt$TvModeScreen$12$1$1.invoke$lambda$19((b0_2) this.target, (String) obj);
            case 1:
                return TvModeScreenKt$TvModeScreen$12$3.invoke$lambda$20((b0_2) this.target, ((Character) obj).charValue());
            default:
                return TvModeViewModel$rows$1.rows$lambda$1$lambda$0((LinkedHashMap) this.target, (ChannelWithLinks) obj);
        }
    }
}
