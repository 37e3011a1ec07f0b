/*
 * Zero-argument counterpart of CategoryViewModelStringAction: invoke takes nothing, calls one of
 * four static hooks on the stored CategoryViewModel selected by kind, and returns what that hook
 * returns.
 */
package com.weldetor.tv.ui.viewnodel;

import l8.a_2;

public final class CategoryViewModelThunk implements a_2 {
    public final int kind;
    public final CategoryViewModel model;

    public CategoryViewModelThunk(CategoryViewModel model, int kind) {
        this.kind = kind;
        this.model = model;
    }

    // kind selects which CategoryViewModel callback this instance forwards to
    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Kinds 0 and 1 go to the refreshCategories$1 helpers, and kinds 2 and 3 go to
                // CategoryViewModel itself.
                return CategoryViewModel$refreshCategories$1.setLoadingState(this.model);
            case 1:
                return CategoryViewModel$refreshCategories$1.setLoadedState(this.model);
            case 2:
                return CategoryViewModel.onLoadStart(this.model);
            default:
                // Kind 3 and any unlisted value, such as 7 or -1, fall through to onLoadSuccess.
                return CategoryViewModel.onLoadSuccess(this.model);
        }
    }
}
