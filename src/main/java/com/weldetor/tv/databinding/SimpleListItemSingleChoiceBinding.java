/*
 * Binds a single-choice list row whose entire layout is one CheckedTextView. That view is exposed
 * both as the root and as text1. The inflate overloads create the row unattached, optionally add
 * it to a parent, and pass the root to bind.
 */
package com.weldetor.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.weldetor.tv.R;

public final class SimpleListItemSingleChoiceBinding implements ViewBinding {
    private final CheckedTextView rootView;

    public final CheckedTextView text1;

    private SimpleListItemSingleChoiceBinding(CheckedTextView rootView, CheckedTextView text1) {
        this.rootView = rootView;
        this.text1 = text1;
    }

    @Override
    public CheckedTextView getRoot() {
        return rootView;
    }

    @NonNull
    public static SimpleListItemSingleChoiceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SimpleListItemSingleChoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent provides layout parameters only. Attachment happens below, and only when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.simple_list_item_single_choice, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SimpleListItemSingleChoiceBinding bind(@NonNull View rootView) {
        // @NonNull is only an annotation, so a null root is rejected explicitly here.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // No lookup is needed because the root is the text view itself. text1 and rootView end up
        // as the same object, and a root of another type fails with ClassCastException.
        CheckedTextView text1 = (CheckedTextView) rootView;

        return new SimpleListItemSingleChoiceBinding((CheckedTextView) rootView, text1);
    }
}
