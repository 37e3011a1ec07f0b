package com.weldetor.tv.ui.screen

// ── PlaylistGridItems ──────────────────────────────────────────────────────────────────
//
// Lambdas used by the lazy grid items() call in PlaylistGridView.
//
//   PlaylistGridItemsDefaultContentType — default content-type lambda (always null)
//   PlaylistGridItemsKey                — key lambda
//   PlaylistGridItemsContentType        — content-type lambda
//   PlaylistGridItemsSpan               — span lambda
//
// The last three capture the items list and the lambda they apply to an item.

object PlaylistGridItemsDefaultContentType : (Any?) -> Nothing? {
    /**
     * Returning null gives every item the same content type, so any item's composition can be
     * reused for any other.
     */
    override fun invoke(item: Any?): Nothing? = null
}
