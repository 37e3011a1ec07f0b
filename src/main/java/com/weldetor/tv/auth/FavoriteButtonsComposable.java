/*
 * Holds every argument for one of two button calls in FavoriteButtonsKt and replays them in
 * invoke(). Kind 0 calls updateBellButton and any other kind calls updateHeartButton. Both receive
 * the same eight stored values in the same order, followed by invoke's two arguments. The fields
 * are typed, so the only casts are on invoke's two arguments.
 */
package com.weldetor.tv.auth;

public final class FavoriteButtonsComposable implements l8.Function2 {
    // Chooses the call made by invoke().
    public final int kind;
    public final String label;
    public final int itemId;
    public final float iconScale;
    public final long size;
    public final long startTime;
    public final FavoriteViewModel viewModel;
    public final int endTime;
    public final int columnIndex;

    public FavoriteButtonsComposable(String label, int itemId, float iconScale, long size, long startTime, FavoriteViewModel viewModel, int endTime, int columnIndex, int kind) {
        this.kind = kind;
        this.label = label;
        this.itemId = itemId;
        this.iconScale = iconScale;
        this.size = size;
        this.startTime = startTime;
        this.viewModel = viewModel;
        this.endTime = endTime;
        this.columnIndex = columnIndex;
    }

    @Override
    public final Object invoke(Object composer, Object force) {
        switch (this.kind) {
            case 0:
                return FavoriteButtonsKt.updateBellButton(this.label, this.itemId, this.iconScale, this.size, this.startTime, this.viewModel, this.endTime, this.columnIndex, (Z.m_2) composer, ((Integer) force).intValue());
            default:
                return FavoriteButtonsKt.updateHeartButton(this.label, this.itemId, this.iconScale, this.size, this.startTime, this.viewModel, this.endTime, this.columnIndex, (Z.m_2) composer, ((Integer) force).intValue());
        }
    }
}
