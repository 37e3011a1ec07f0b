/*
 * Packs a callback or view model with an index and a payload, and on invoke() forwards them to one
 * of four static handlers chosen by kind; the object does nothing until invoke() is called.
 */
package com.weldetor.tv.leagues;

import java.util.List;

public final class DeferredScreenAction implements l8.a_2 {
    public final int kind;
    public final int index;
    public final Object payload;
    public final Object target;

    /**
     * The caller chooses kind here, expected to be 0 to 2; the callback goes into target and the
     * list into payload.
     */
    public DeferredScreenAction(l8.e_2 callback, List items, int index, int kind) {
        this.kind = kind;
        this.target = callback;
        this.payload = items;
        this.index = index;
    }

    /**
     * Fixes kind at 3, which only the default branch handles, so this constructor always routes to
     * the profile handler.
     */
    public DeferredScreenAction(ProfileVm profileVm, int index, String value) {
        this.kind = 3;
        this.target = profileVm;
        this.index = index;
        this.payload = value;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return LeaguesHubScreenKt$LeaguesHubScreen$3$6$1$1$3.invokeAction((l8.e_2) this.target, (List) this.payload, this.index);
            case 1:
                return LeaguesHubScreenKt$LeaguesHubScreen$3$6$1$1$6$2.invokeAction((l8.e_2) this.target, (List) this.payload, this.index);
            case 2:
                return LeaguesHubScreenKt$LeaguesHubScreen$3$6$1$1$8.invokeAction((l8.e_2) this.target, (List) this.payload, this.index);
            default:
                return DetailSheetsKt$TeamProfileSheet$4.invokeAction((ProfileVm) this.target, this.index, (String) this.payload);
        }
    }
}
