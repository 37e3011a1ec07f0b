/*
 * Gives typed access to the player control layout: transport and option buttons, position and
 * duration texts, a time bar, a loading spinner, a Compose host and the containers around them.
 * inflate places the layout's views into the supplied parent and hands that parent to bind. bind
 * resolves all 19 views by ID in a fixed order and throws on the first one it cannot find, so it
 * never produces a binding with missing views. Every field is final and assigned once, so a
 * binding stays tied to the views found when it was built.
 */
package com.weldetor.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.DefaultTimeBar;
import androidx.viewbinding.ViewBinding;

import com.weldetor.tv.R;

import androidx.viewbinding.ViewBindings;

public final class ExoPlayerControlViewBinding implements ViewBinding {
    /**
     * Holds the parent given to inflate, or whatever view was passed to bind. It is never cast, so
     * any View type is accepted as the root.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final ImageView backArrow;

    @NonNull
    public final ImageButton castIcon2;

    /**
     * Hosts Jetpack Compose content inside this view hierarchy. Nothing in this class sets that
     * content; whoever holds the binding must do it.
     */
    @NonNull
    public final ComposeView composeView;

    @NonNull
    public final ConstraintLayout exoBottomBar;

    @NonNull
    public final FrameLayout exoControlsBackground;

    @NonNull
    public final TextView exoDuration;

    @NonNull
    public final ImageButton exoFfwd;

    @NonNull
    public final LinearLayout exoMinimalControls;

    @NonNull
    public final ImageButton exoPlayPause;

    @NonNull
    public final TextView exoPosition;

    @NonNull
    public final DefaultTimeBar exoProgress;

    @NonNull
    public final ImageButton exoQuality;

    @NonNull
    public final ImageButton exoRew;

    @NonNull
    public final ImageButton fullscreenToggleButton;

    @NonNull
    public final ProgressBar loadingProgressBar;

    @NonNull
    public final ImageButton muteButton;

    @NonNull
    public final ImageButton pipIcon;

    @NonNull
    public final ImageButton ratioButton;

    @NonNull
    public final ConstraintLayout unlockedUi;

    /**
     * Private, so instances come only from bind, which has already checked that every argument is
     * non-null.
     */
    private ExoPlayerControlViewBinding(@NonNull View rootView, @NonNull ImageView backArrow,
                                        @NonNull ImageButton castIcon2, @NonNull ComposeView composeView,
                                        @NonNull ConstraintLayout exoBottomBar,
                                        @NonNull FrameLayout exoControlsBackground, @NonNull TextView exoDuration,
                                        @NonNull ImageButton exoFfwd, @NonNull LinearLayout exoMinimalControls,
                                        @NonNull ImageButton exoPlayPause, @NonNull TextView exoPosition,
                                        @NonNull DefaultTimeBar exoProgress, @NonNull ImageButton exoQuality,
                                        @NonNull ImageButton exoRew, @NonNull ImageButton fullscreenToggleButton,
                                        @NonNull ProgressBar loadingProgressBar, @NonNull ImageButton muteButton,
                                        @NonNull ImageButton pipIcon, @NonNull ImageButton ratioButton,
                                        @NonNull ConstraintLayout unlockedUi) {
        this.rootView = rootView;
        this.backArrow = backArrow;
        this.castIcon2 = castIcon2;
        this.composeView = composeView;
        this.exoBottomBar = exoBottomBar;
        this.exoControlsBackground = exoControlsBackground;
        this.exoDuration = exoDuration;
        this.exoFfwd = exoFfwd;
        this.exoMinimalControls = exoMinimalControls;
        this.exoPlayPause = exoPlayPause;
        this.exoPosition = exoPosition;
        this.exoProgress = exoProgress;
        this.exoQuality = exoQuality;
        this.exoRew = exoRew;
        this.fullscreenToggleButton = fullscreenToggleButton;
        this.loadingProgressBar = loadingProgressBar;
        this.muteButton = muteButton;
        this.pipIcon = pipIcon;
        this.ratioButton = ratioButton;
        this.unlockedUi = unlockedUi;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    // The layout's views are inflated straight into the parent, which then serves as the root.
    @NonNull
    public static ExoPlayerControlViewBinding inflate(@NonNull LayoutInflater inflater,
                                                      @NonNull ViewGroup parent) {
        // The @NonNull annotation is not enforced at runtime, so a null parent is rejected here
        // with a named exception rather than failing inside the inflater.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The returned view is ignored because bind searches parent directly. Any view already
        // inside parent that shares one of these IDs can therefore be found instead of the newly
        // inflated one.
        inflater.inflate(R.layout.exo_player_control_view, parent);
        return bind(parent);
    }

    @NonNull
    public static ExoPlayerControlViewBinding bind(@NonNull View rootView) {
        // Each step assigns id before its lookup, so when a lookup fails and breaks out, id names
        // exactly that view. The lookups run in the order written, and only the first missing view
        // is reported.
        int id;
        missingId: {
            id = R.id.back_arrow;
            // findChildViewById searches beneath rootView, not rootView itself, and returns null
            // when rootView is not a ViewGroup. With such a root, the very first lookup fails and
            // bind throws naming back_arrow. The cast throws ClassCastException if a view with
            // this ID exists but has another type.
            ImageView backArrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (backArrow == null) {
                break missingId;
            }

            id = R.id.cast_icon2;
            ImageButton castIcon2 = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (castIcon2 == null) {
                break missingId;
            }

            id = R.id.compose_view;
            ComposeView composeView = (ComposeView) ViewBindings.findChildViewById(rootView, id);
            if (composeView == null) {
                break missingId;
            }

            id = R.id.exo_bottom_bar;
            ConstraintLayout exoBottomBar = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (exoBottomBar == null) {
                break missingId;
            }

            id = R.id.exo_controls_background;
            FrameLayout exoControlsBackground = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (exoControlsBackground == null) {
                break missingId;
            }

            id = R.id.exo_duration;
            TextView exoDuration = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (exoDuration == null) {
                break missingId;
            }

            id = R.id.exo_ffwd;
            ImageButton exoFfwd = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (exoFfwd == null) {
                break missingId;
            }

            id = R.id.exo_minimal_controls;
            LinearLayout exoMinimalControls = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (exoMinimalControls == null) {
                break missingId;
            }

            id = R.id.exo_play_pause;
            ImageButton exoPlayPause = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (exoPlayPause == null) {
                break missingId;
            }

            id = R.id.exo_position;
            TextView exoPosition = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (exoPosition == null) {
                break missingId;
            }

            id = R.id.exo_progress;
            DefaultTimeBar exoProgress = (DefaultTimeBar) ViewBindings.findChildViewById(rootView, id);
            if (exoProgress == null) {
                break missingId;
            }

            id = R.id.exo_quality;
            ImageButton exoQuality = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (exoQuality == null) {
                break missingId;
            }

            id = R.id.exo_rew;
            ImageButton exoRew = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (exoRew == null) {
                break missingId;
            }

            id = R.id.fullscreen_toggle_button;
            ImageButton fullscreenToggleButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (fullscreenToggleButton == null) {
                break missingId;
            }

            // Each remaining lookup follows the same pattern: assign id, search, cast, and break
            // out on null.
            id = R.id.loadingProgressBar;
            ProgressBar loadingProgressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (loadingProgressBar == null) {
                break missingId;
            }

            id = R.id.mute_button;
            ImageButton muteButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (muteButton == null) {
                break missingId;
            }

            id = R.id.pip_icon;
            ImageButton pipIcon = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (pipIcon == null) {
                break missingId;
            }

            id = R.id.ratio_button;
            ImageButton ratioButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (ratioButton == null) {
                break missingId;
            }

            id = R.id.unlocked_ui;
            ConstraintLayout unlockedUi = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (unlockedUi == null) {
                break missingId;
            }

            // Reached only when all 19 lookups succeeded. The argument order must match the
            // constructor's parameter order. Several neighbours share a type, such as the run of
            // ImageButtons, so a swap would still compile but wire the wrong views.
            return new ExoPlayerControlViewBinding(rootView, backArrow, castIcon2, composeView,
                    exoBottomBar, exoControlsBackground, exoDuration, exoFfwd, exoMinimalControls,
                    exoPlayPause, exoPosition, exoProgress, exoQuality, exoRew,
                    fullscreenToggleButton, loadingProgressBar, muteButton, pipIcon, ratioButton,
                    unlockedUi);
        }
        // getResourceName returns the full name in package:type/entry form. For example, if
        // back_arrow resolves but cast_icon2 does not, id still holds R.id.cast_icon2, and the
        // message ends with that view's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
