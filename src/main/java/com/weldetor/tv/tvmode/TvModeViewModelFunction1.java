/*
 * Stateless one-argument l8.c_2 that routes its argument by kind. Kinds 0 and 1 cast it to
 * ChannelWithLinks for the channelSelector and channelMapper methods of TvModeViewModel$rows$1.
 * Kind 2 and any other value cast it to String for two TvModeViewModel methods.
 */
package com.weldetor.tv.tvmode;

import com.weldetor.tv.core.database.entity.relation.ChannelWithLinks;

public final class TvModeViewModelFunction1 implements l8.c_2 {
    // Selects which lambda body invoke() runs.
    public final int kind;

    public TvModeViewModelFunction1(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return TvModeViewModel$rows$1.channelSelector((ChannelWithLinks) obj);
            case 1:
                return TvModeViewModel$rows$1.channelMapper((ChannelWithLinks) obj);
            case 2:
                return TvModeViewModel._init_$lambda$7((String) obj);
            default:
                return TvModeViewModel._init_$lambda$3((String) obj);
        }
    }
}
