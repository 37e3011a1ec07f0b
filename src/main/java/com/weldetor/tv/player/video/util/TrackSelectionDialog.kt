/*
 * Builds a media3 track picker from a Tracks snapshot and the player's current
 * TrackSelectionParameters. The factory sorts track groups by type and creates one tab fragment
 * for each type that has groups. Each tab is seeded with that type's disabled flag and overrides.
 * While the dialog is open, each tab's TrackSelectionView writes the user's edits back into its
 * fragment's fields. Only OK turns those fields into new parameters, through the onOk closure, and
 * hands them to the listener. Cancel just dismisses and drops the edits.
 */
package com.weldetor.tv.player.video.util

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.media3.common.C
import androidx.media3.common.TrackGroup
import androidx.media3.common.TrackSelectionOverride
import androidx.media3.common.TrackSelectionParameters
import androidx.media3.common.Tracks
import com.weldetor.tv.R
import com.weldetor.tv.databinding.CustomExoTrackSelectionDialogBinding
import com.weldetor.tv.databinding.TrackSelectionDialogBinding

/** Dialog with one tab per track type (video, audio, text) of the playing stream. */
class TrackSelectionDialog : DialogFragment() {

    /** Receives the parameters chosen when the dialog's OK button is pressed. */
    fun interface TrackSelectionListener {
        /**
         * Called once per OK press, before the dialog starts dismissing itself.
         */
        fun onTracksSelected(trackSelectionParameters: TrackSelectionParameters)
    }

    /**
     * Insertion order follows SUPPORTED_TRACK_TYPES, so tabs appear as video, audio, text; a type
     * with no groups has no entry.
     */
    private val tabFragments = LinkedHashMap<Int, TrackSelectionViewFragment>()
    /**
     * A string resource id; 0 leaves the dialog untitled.
     */
    private var titleId = 0
    /**
     * Set by the factory; rebuilds the parameters from the tabs' current state when OK is pressed.
     */
    private var onOk: (() -> Unit)? = null
    private var onDismissListener: DialogInterface.OnDismissListener? = null

    /**
     * A type without a tab reads as not disabled.
     */
    fun getIsDisabled(trackType: Int): Boolean = tabFragments[trackType]?.isDisabled ?: false

    /**
     * Empty for a type without a tab, so onOk adds no overrides for it.
     */
    fun getOverrides(trackType: Int): Map<TrackGroup, TrackSelectionOverride> =
        tabFragments[trackType]?.overrides ?: emptyMap()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AppCompatDialog(requireContext()).apply { if (titleId != 0) setTitle(titleId) }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Forwarded after the framework's handling, so it runs for OK, Cancel and any other
        // dismissal alike.
        onDismissListener?.onDismiss(dialog)
    }

    /**
     * The adapter reads tabFragments, so the factory must fill it before the dialog is shown.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = TrackSelectionDialogBinding.inflate(inflater, container, false)
        // This snapshot maps each page position to a track type; getValue below cannot miss
        // because positions come only from these keys.
        val types = tabFragments.keys.toList()
        binding.trackSelectionDialogViewPager.adapter =
            object : FragmentPagerAdapter(childFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
                override fun getItem(position: Int): Fragment = tabFragments.getValue(types[position])
                override fun getCount(): Int = types.size
                override fun getPageTitle(position: Int): CharSequence = getString(tabTitle(types[position]))
            }
        binding.trackSelectionDialogTabLayout.setupWithViewPager(binding.trackSelectionDialogViewPager)
        // With a single tab the strip is hidden; with no groups at all the pager is empty.
        binding.trackSelectionDialogTabLayout.visibility = if (types.size > 1) View.VISIBLE else View.GONE
        binding.trackSelectionDialogCancelButton.setOnClickListener { dismiss() }
        // The selection listener runs before dismissal begins, and the dialog closes even if no
        // tab was changed.
        binding.trackSelectionDialogOkButton.setOnClickListener {
            onOk?.invoke()
            dismiss()
        }
        return binding.root
    }

    /** One tab: the tracks of one type in a TrackSelectionView. */
    class TrackSelectionViewFragment : Fragment() {
        /**
         * Filled by the factory before the view exists; the view's callback overwrites isDisabled
         * and overrides as the user edits, and the dialog reads them on OK.
         */
        var trackGroups: List<Tracks.Group> = emptyList()
        var allowAdaptiveSelections = false
        var allowMultipleOverrides = false
        var isDisabled = false
        var overrides: Map<TrackGroup, TrackSelectionOverride> = emptyMap()

        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
            val binding = CustomExoTrackSelectionDialogBinding.inflate(inflater, container, false)
            val view = binding.customExoTrackSelectionView
            // Shows the option that switches off the whole type; choosing it reaches isDisabled
            // through the callback.
            view.setShowDisableOption(true)
            view.setAllowMultipleOverrides(allowMultipleOverrides)
            view.setAllowAdaptiveSelections(allowAdaptiveSelections)
            // Starts from the seeded state; each change replaces isDisabled and overrides as a
            // whole.
            view.init(trackGroups, isDisabled, overrides, null) { disabled, newOverrides ->
                isDisabled = disabled
                overrides = newOverrides
            }
            return binding.root
        }
    }

    companion object {
        /**
         * Only these three types get tabs or have their parameters rewritten on OK.
         */
        private val SUPPORTED_TRACK_TYPES = listOf(C.TRACK_TYPE_VIDEO, C.TRACK_TYPE_AUDIO, C.TRACK_TYPE_TEXT)

        /**
         * Any type other than video or audio gets the text title.
         */
        private fun tabTitle(trackType: Int): Int = when (trackType) {
            C.TRACK_TYPE_VIDEO -> R.string.exo_track_selection_title_video
            C.TRACK_TYPE_AUDIO -> R.string.exo_track_selection_title_audio
            else -> R.string.exo_track_selection_title_text
        }

        /** A dialog for [tracks] that hands the changed [trackSelectionParameters] to the listener on OK. */
        @JvmStatic
        fun createForTracksAndParameters(
            titleId: Int,
            tracks: Tracks,
            trackSelectionParameters: TrackSelectionParameters,
            allowAdaptiveSelections: Boolean,
            allowMultipleOverrides: Boolean,
            trackSelectionListener: TrackSelectionListener,
            onDismissListener: DialogInterface.OnDismissListener?,
        ): TrackSelectionDialog {
            val dialog = TrackSelectionDialog()
            dialog.titleId = titleId
            dialog.onDismissListener = onDismissListener
            for (type in SUPPORTED_TRACK_TYPES) {
                // Example: a stream with two audio groups and one text group yields an audio tab
                // holding both groups and a text tab; with no video group, no video tab is made.
                val groups = tracks.groups.filter { it.type == type }
                if (groups.isEmpty()) continue
                dialog.tabFragments[type] = TrackSelectionViewFragment().apply {
                    trackGroups = groups
                    this.allowAdaptiveSelections = allowAdaptiveSelections
                    this.allowMultipleOverrides = allowMultipleOverrides
                    // The tab starts disabled when the current parameters already disable this
                    // type.
                    isDisabled = trackSelectionParameters.disabledTrackTypes.contains(type)
                    // Keeps only the overrides whose group belongs to this type, so each tab edits
                    // just its own.
                    overrides = trackSelectionParameters.overrides.filterKeys { group -> groups.any { it.mediaTrackGroup == group } }
                }
            }
            // Built from the incoming parameters, so settings outside these three types carry over
            // unchanged.
            dialog.onOk = {
                val builder = trackSelectionParameters.buildUpon()
                for (type in SUPPORTED_TRACK_TYPES) {
                    // For each type, the old overrides are cleared and replaced by the tab's
                    // current ones.
                    builder.setTrackTypeDisabled(type, dialog.getIsDisabled(type))
                    builder.clearOverridesOfType(type)
                    dialog.getOverrides(type).values.forEach { builder.addOverride(it) }
                }
                trackSelectionListener.onTracksSelected(builder.build())
            }
            // Returned unshown; the caller must show it through a FragmentManager.
            return dialog
        }
    }
}
