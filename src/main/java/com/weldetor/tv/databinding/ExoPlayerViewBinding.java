/*
 * Gives typed access to the player view layout. This covers the media3 playback surfaces (content
 * frame, shutter, artwork, subtitles and controller), brightness and volume readouts, a retry
 * panel, connecting and loading indicators, and a locked-screen area with its unlock button.
 * inflate puts the layout's views into the supplied parent, and bind then resolves all 25 views
 * beneath that parent in a fixed order. bind either returns a binding in which every field is
 * non-null or throws, naming the first ID it could not find; it never returns a partial binding.
 */
package com.weldetor.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.AspectRatioFrameLayout;
import androidx.media3.ui.PlayerControlView;
import androidx.media3.ui.SubtitleView;
import androidx.viewbinding.ViewBinding;

import com.weldetor.tv.R;

import androidx.viewbinding.ViewBindings;

public final class ExoPlayerViewBinding implements ViewBinding {
    /**
     * Holds the parent given to inflate, or the view passed to bind. It is kept as a plain View
     * and never cast.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final LinearLayout brightnessBox;

    @NonNull
    public final ImageView brightnessIcon;

    @NonNull
    public final Button btnRetry;

    @NonNull
    public final TextView currentBrightness;

    @NonNull
    public final TextView currentVolume;

    @NonNull
    public final ImageView exoArtwork;

    /**
     * AspectRatioFrameLayout is the media3 frame that resizes itself to match a set aspect ratio.
     */
    @NonNull
    public final AspectRatioFrameLayout exoContentFrame;

    /**
     * Typed as PlayerControlView, so the view with this ID must be that class or a subclass, or
     * bind throws ClassCastException.
     */
    @NonNull
    public final PlayerControlView exoController;

    /**
     * A plain View because its lookup has no cast, so a view of any type with this ID is accepted.
     */
    @NonNull
    public final View exoControllerPlaceholder;

    @NonNull
    public final FrameLayout exoOverlay;

    /**
     * Also a plain View with an uncast lookup, so the shutter can be any view type.
     */
    @NonNull
    public final View exoShutter;

    @NonNull
    public final SubtitleView exoSubtitles;

    @NonNull
    public final FrameLayout frameBrightVolume;

    @NonNull
    public final ImageView loaderPlayer;

    @NonNull
    public final ConstraintLayout lockedUi;

    @NonNull
    public final LinearLayout lyBrightness;

    @NonNull
    public final LinearLayout lyBv;

    @NonNull
    public final LinearLayout lyRetry;

    @NonNull
    public final LinearLayout lyVolume;

    @NonNull
    public final ProgressBar pbPlayer;

    @NonNull
    public final TextView retryMsg;

    @NonNull
    public final TextView tvConnecting;

    @NonNull
    public final ImageView unlockButton;

    @NonNull
    public final LinearLayout volumeBox;

    @NonNull
    public final ImageView volumeIcon;

    /**
     * Private, so instances come only from bind after all 25 lookups have returned non-null views.
     */
    private ExoPlayerViewBinding(@NonNull View rootView, @NonNull LinearLayout brightnessBox,
                                 @NonNull ImageView brightnessIcon, @NonNull Button btnRetry,
                                 @NonNull TextView currentBrightness, @NonNull TextView currentVolume,
                                 @NonNull ImageView exoArtwork,
                                 @NonNull AspectRatioFrameLayout exoContentFrame,
                                 @NonNull PlayerControlView exoController,
                                 @NonNull View exoControllerPlaceholder, @NonNull FrameLayout exoOverlay,
                                 @NonNull View exoShutter, @NonNull SubtitleView exoSubtitles,
                                 @NonNull FrameLayout frameBrightVolume, @NonNull ImageView loaderPlayer,
                                 @NonNull ConstraintLayout lockedUi, @NonNull LinearLayout lyBrightness,
                                 @NonNull LinearLayout lyBv, @NonNull LinearLayout lyRetry,
                                 @NonNull LinearLayout lyVolume, @NonNull ProgressBar pbPlayer,
                                 @NonNull TextView retryMsg, @NonNull TextView tvConnecting,
                                 @NonNull ImageView unlockButton, @NonNull LinearLayout volumeBox,
                                 @NonNull ImageView volumeIcon) {
        this.rootView = rootView;
        this.brightnessBox = brightnessBox;
        this.brightnessIcon = brightnessIcon;
        this.btnRetry = btnRetry;
        this.currentBrightness = currentBrightness;
        this.currentVolume = currentVolume;
        this.exoArtwork = exoArtwork;
        this.exoContentFrame = exoContentFrame;
        this.exoController = exoController;
        this.exoControllerPlaceholder = exoControllerPlaceholder;
        this.exoOverlay = exoOverlay;
        this.exoShutter = exoShutter;
        this.exoSubtitles = exoSubtitles;
        this.frameBrightVolume = frameBrightVolume;
        this.loaderPlayer = loaderPlayer;
        this.lockedUi = lockedUi;
        this.lyBrightness = lyBrightness;
        this.lyBv = lyBv;
        this.lyRetry = lyRetry;
        this.lyVolume = lyVolume;
        this.pbPlayer = pbPlayer;
        this.retryMsg = retryMsg;
        this.tvConnecting = tvConnecting;
        this.unlockButton = unlockButton;
        this.volumeBox = volumeBox;
        this.volumeIcon = volumeIcon;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    // The layout's views are inflated straight into the parent, which then serves as the root.
    @NonNull
    public static ExoPlayerViewBinding inflate(@NonNull LayoutInflater inflater,
                                               @NonNull ViewGroup parent) {
        // The @NonNull annotation is not checked at runtime, so a null parent is rejected here by
        // name before inflation starts.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The returned view is not needed because bind searches parent directly. Any view already
        // in parent with a matching ID can be picked up instead of the new one.
        inflater.inflate(R.layout.exo_player_view, parent);
        return bind(parent);
    }

    @NonNull
    public static ExoPlayerViewBinding bind(@NonNull View rootView) {
        // id is updated before every lookup, so on a break it names exactly the view that was not
        // found. The order of the lookups below decides which ID is reported when several are
        // missing.
        int id;
        missingId: {
            id = R.id.brightness_box;
            // findChildViewById searches below rootView, not rootView itself, and returns null
            // when rootView is not a ViewGroup. With such a root, bind fails at this first step
            // and names brightness_box. Each cast throws ClassCastException if a view with the ID
            // exists but has another type.
            LinearLayout brightnessBox = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (brightnessBox == null) {
                break missingId;
            }

            id = R.id.brightness_icon;
            ImageView brightnessIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (brightnessIcon == null) {
                break missingId;
            }

            id = R.id.btn_retry;
            Button btnRetry = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btnRetry == null) {
                break missingId;
            }

            id = R.id.current_brightness;
            TextView currentBrightness = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (currentBrightness == null) {
                break missingId;
            }

            id = R.id.current_volume;
            TextView currentVolume = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (currentVolume == null) {
                break missingId;
            }

            id = R.id.exo_artwork;
            ImageView exoArtwork = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (exoArtwork == null) {
                break missingId;
            }

            id = R.id.exo_content_frame;
            AspectRatioFrameLayout exoContentFrame = (AspectRatioFrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (exoContentFrame == null) {
                break missingId;
            }

            id = R.id.exo_controller;
            PlayerControlView exoController = (PlayerControlView) ViewBindings.findChildViewById(rootView, id);
            if (exoController == null) {
                break missingId;
            }

            id = R.id.exo_controller_placeholder;
            // With no cast here, this lookup can fail only because the view is absent, never
            // because of its type.
            View exoControllerPlaceholder = ViewBindings.findChildViewById(rootView, id);
            if (exoControllerPlaceholder == null) {
                break missingId;
            }

            id = R.id.exo_overlay;
            FrameLayout exoOverlay = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (exoOverlay == null) {
                break missingId;
            }

            id = R.id.exo_shutter;
            // Like the placeholder, the shutter is fetched without a cast and kept as a plain
            // View.
            View exoShutter = ViewBindings.findChildViewById(rootView, id);
            if (exoShutter == null) {
                break missingId;
            }

            id = R.id.exo_subtitles;
            SubtitleView exoSubtitles = (SubtitleView) ViewBindings.findChildViewById(rootView, id);
            if (exoSubtitles == null) {
                break missingId;
            }

            id = R.id.frame_bright_volume;
            FrameLayout frameBrightVolume = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (frameBrightVolume == null) {
                break missingId;
            }

            id = R.id.loader_player;
            ImageView loaderPlayer = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (loaderPlayer == null) {
                break missingId;
            }

            id = R.id.locked_ui;
            ConstraintLayout lockedUi = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (lockedUi == null) {
                break missingId;
            }

            // The four ly_ containers are all LinearLayouts, so the cast cannot catch a mix-up
            // between them; only their IDs tell them apart.
            id = R.id.ly_brightness;
            LinearLayout lyBrightness = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (lyBrightness == null) {
                break missingId;
            }

            id = R.id.ly_bv;
            LinearLayout lyBv = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (lyBv == null) {
                break missingId;
            }

            id = R.id.ly_retry;
            LinearLayout lyRetry = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (lyRetry == null) {
                break missingId;
            }

            id = R.id.ly_volume;
            LinearLayout lyVolume = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (lyVolume == null) {
                break missingId;
            }

            id = R.id.pb_player;
            ProgressBar pbPlayer = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (pbPlayer == null) {
                break missingId;
            }

            id = R.id.retry_msg;
            TextView retryMsg = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (retryMsg == null) {
                break missingId;
            }

            id = R.id.tv_connecting;
            TextView tvConnecting = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvConnecting == null) {
                break missingId;
            }

            id = R.id.unlock_button;
            ImageView unlockButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (unlockButton == null) {
                break missingId;
            }

            id = R.id.volume_box;
            LinearLayout volumeBox = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (volumeBox == null) {
                break missingId;
            }

            id = R.id.volume_icon;
            ImageView volumeIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (volumeIcon == null) {
                break missingId;
            }

            // Reached only after every lookup succeeded. Arguments must follow the constructor's
            // order exactly. Runs of the same type, such as lyBrightness, lyBv, lyRetry and
            // lyVolume, would still compile if swapped but would bind the wrong views.
            return new ExoPlayerViewBinding(rootView, brightnessBox, brightnessIcon, btnRetry,
                    currentBrightness, currentVolume, exoArtwork, exoContentFrame, exoController,
                    exoControllerPlaceholder, exoOverlay, exoShutter, exoSubtitles,
                    frameBrightVolume, loaderPlayer, lockedUi, lyBrightness, lyBv, lyRetry, lyVolume,
                    pbPlayer, retryMsg, tvConnecting, unlockButton, volumeBox, volumeIcon);
        }
        // getResourceName gives the package:type/entry name. For example, if every view up to
        // exo_controller resolves but exo_controller_placeholder does not, id holds
        // R.id.exo_controller_placeholder and the message ends with that view's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
