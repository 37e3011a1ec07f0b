/*
 * A no-argument action that forwards its five stored values, unchanged and in the same order, to
 * invokeAuthGate when kind is 0 and to invokeFavoriteAuthGate for any other kind. All fields are
 * typed and final, so invoke does no casts and repeats the same call each time.
 */
package com.weldetor.tv.auth;

public final class FavoriteButtonsInvoker implements l8.Function0 {
    // Chooses the call made by invoke().
    public final int kind;
    public final AuthGateHolder authGate;
    public final B8.e_2 state;
    public final FavoriteViewModel viewModel;
    public final String requiredLabel;
    public final int channelId;

    public FavoriteButtonsInvoker(AuthGateHolder authGateHolder, B8.e_2 state, FavoriteViewModel viewModel, String requiredLabel, int channelId, int kind) {
        this.kind = kind;
        this.authGate = authGateHolder;
        this.state = state;
        this.viewModel = viewModel;
        this.requiredLabel = requiredLabel;
        this.channelId = channelId;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return FavoriteButtonsKt.invokeAuthGate(this.authGate, this.state, this.viewModel, this.requiredLabel, this.channelId);
            default:
                return FavoriteButtonsKt.invokeFavoriteAuthGate(this.authGate, this.state, this.viewModel, this.requiredLabel, this.channelId);
        }
    }
}
