/*
 * Stateless l8.e_2 that casts its two arguments to Integer and TvChannelRow and forwards them to a
 * static method of TvModeScreenKt$TvModeScreen$12$1$1.
 */
package com.weldetor.tv.tvmode;

public final class ChannelRowFunction2Impl implements l8.e_2 {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        return TvModeScreenKt$TvModeScreen$12$1$1.invoke$lambda$23((Integer) obj, (TvChannelRow) obj2);
    }
}
