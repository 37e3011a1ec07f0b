/*
 * Binds the track selection dialog layout to typed fields. Its root must be a ScrollView, and it
 * must contain a TrackSelectionView. Both inflate overloads hand the inflated root to bind, which
 * looks up the single child and either builds the binding or throws, naming the missing ID.
 */
package com.weldetor.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.weldetor.tv.R;
import androidx.media3.ui.TrackSelectionView;

import androidx.viewbinding.ViewBindings;

public final class CustomExoTrackSelectionDialogBinding implements ViewBinding {
    private final ScrollView rootView;

    public final TrackSelectionView customExoTrackSelectionView;

    private CustomExoTrackSelectionDialogBinding(ScrollView rootView, TrackSelectionView customExoTrackSelectionView) {
        this.rootView = rootView;
        this.customExoTrackSelectionView = customExoTrackSelectionView;
    }

    @Override
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static CustomExoTrackSelectionDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CustomExoTrackSelectionDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater take layout parameters from it. Passing false keeps the
        // view unattached, so only the flag below decides whether it is added.
        View root = inflater.inflate(R.layout.custom_exo_track_selection_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CustomExoTrackSelectionDialogBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block lets a failed lookup jump straight to the error path below, with id
        // still holding the ID that was not found.
        missingId: {
            id = R.id.custom_exo_track_selection_view;
            TrackSelectionView customExoTrackSelectionView = (TrackSelectionView) ViewBindings.findChildViewById(rootView, id);
            if (customExoTrackSelectionView == null) {
                break missingId;
            }

            // The root is cast to ScrollView, so a layout whose top-level view has another type
            // fails here with a ClassCastException.
            return new CustomExoTrackSelectionDialogBinding((ScrollView) rootView, customExoTrackSelectionView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
