/*
 * Casts a single argument to String and hands it, with the stored CategoryViewModel, to one of two
 * static error handlers picked by kind.
 */
package com.weldetor.tv.ui.viewnodel;

import l8.c_2;

public final class CategoryViewModelStringAction implements c_2 {
    public final int kind;
    public final CategoryViewModel model;

    public CategoryViewModelStringAction(CategoryViewModel model, int kind) {
        this.kind = kind;
        this.model = model;
    }

    // kind selects which CategoryViewModel callback this instance forwards to
    @Override
    public final Object invoke(Object p0) {
        switch (this.kind) {
            case 0:
                // A non-String argument throws ClassCastException here, while null passes through
                // to the handler.
                return CategoryViewModel$refreshCategories$1.setErrorState(this.model, (String) p0);
            default:
                // Every kind except 0 ends up here.
                return CategoryViewModel.onLoadError(this.model, (String) p0);
        }
    }
}
