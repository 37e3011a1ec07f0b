/*
 * A list-content callback that captures an item list, a MutableState, a Context and a ViewModel,
 * and fills the supplied LazyListScope through one of two TvChannelScreenKt builders. Kind 0
 * builds the playlist list and needs a PlaylistDetailViewModel. Any other kind builds the channel
 * list and needs a ChannelTabViewModel. The cast happens only in invoke, so a kind paired with the
 * wrong view model fails with ClassCastException when the list is built, not when the object is
 * created.
 */
package com.weldetor.tv.ui.tv;

import Z.MutableState;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import com.weldetor.tv.ui.viewnodel.ChannelTabViewModel;
import com.weldetor.tv.ui.viewnodel.PlaylistDetailViewModel;

import D.LazyListScope;

import java.util.List;

import l8.Function1;

public final class TvChannelTabAction implements Function1 {
    // Selects which of the shared lambda bodies this instance runs.
    public final int kind;
    public final Context context;
    public final List items;
    public final MutableState state;
    /**
     * Held as the common ViewModel type so one class serves both lists; kind decides which
     * concrete type is expected.
     */
    public final ViewModel viewModel;

    public TvChannelTabAction(List list, MutableState mutableState, Context context, ViewModel viewModel, int kind) {
        this.kind = kind;
        this.items = list;
        this.state = mutableState;
        this.context = context;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 0:
                List list = this.items;
                MutableState mutableState = this.state;
                Context context = this.context;
                ViewModel viewModel = this.viewModel;
                LazyListScope lazyListScope = (LazyListScope) value;
                return TvChannelScreenKt.buildPlaylistList(list, mutableState, context, (PlaylistDetailViewModel) viewModel, lazyListScope);
        }
        // Reached for every kind except 0, because case 0 returns before this point.
        List list2 = this.items;
        LazyListScope lazyListScope2 = (LazyListScope) value;
        Context context2 = this.context;
        MutableState mutableState2 = this.state;
        return TvChannelScreenKt.buildChannelList(list2, mutableState2, context2, (ChannelTabViewModel) this.viewModel, lazyListScope2);
    }
}
