/*
 * Binds a layout whose top-level view is itself a media3 PlayerView, so bind performs no child
 * lookups. The inflate overloads inflate the layout unattached, optionally add it to a parent, and
 * pass the root to bind.
 */
package com.weldetor.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;

import com.weldetor.tv.R;

public final class PlayerBinding implements ViewBinding {
    private final PlayerView rootView;

    public final PlayerView playerView;

    private PlayerBinding(PlayerView rootView, PlayerView playerView) {
        this.rootView = rootView;
        this.playerView = playerView;
    }

    @Override
    public PlayerView getRoot() {
        return rootView;
    }

    @NonNull
    public static PlayerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.player, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PlayerBinding bind(@NonNull View rootView) {
        // @NonNull is not enforced at runtime, so a null root is rejected here by name.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root is the player view, so both fields refer to the same object. A root of any
        // other type fails here with ClassCastException.
        PlayerView playerView = (PlayerView) rootView;

        return new PlayerBinding((PlayerView) rootView, playerView);
    }
}
