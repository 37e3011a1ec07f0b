package com.weldetor.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.weldetor.tv.R;
import com.weldetor.tv.player.CustomTrackSelectionView;

import e1.u_2;

/**
 * Typed handles to the views of R.layout.custom_exo_track_selection_dialog. The layout root must
 * be a ScrollView, and the track selection view is required.
 */
public final class CustomExoTrackSelectionDialogBinding implements ViewBinding {
    private final ScrollView rootView;

    public final CustomTrackSelectionView customExoTrackSelectionView;

    private CustomExoTrackSelectionDialogBinding(ScrollView rootView, CustomTrackSelectionView customExoTrackSelectionView) {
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
        View root = inflater.inflate(R.layout.custom_exo_track_selection_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CustomExoTrackSelectionDialogBinding bind(@NonNull View rootView) {
        int id;
        // Leaving this block means the lookup returned null. id still holds that view's ID for the
        // message below.
        missingId: {
            id = R.id.custom_exo_track_selection_view;
            CustomTrackSelectionView customExoTrackSelectionView = (CustomTrackSelectionView) u_2.k(rootView, id);
            if (customExoTrackSelectionView == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout root is not a ScrollView.
            return new CustomExoTrackSelectionDialogBinding((ScrollView) rootView, customExoTrackSelectionView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
