package com.weldetor.tv.ui.screen

// Lambda for no content type (returns null)
internal object SearchChannelsNoContentType : (Any?) -> Any? {
    /**
     * Every item reports null, so all items share one content type.
     */
    override fun invoke(item: Any?): Any? = null
}
