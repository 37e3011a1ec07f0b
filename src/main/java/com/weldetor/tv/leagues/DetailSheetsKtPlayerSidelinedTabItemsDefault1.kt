package com.weldetor.tv.leagues

/** Default content type of the sidelined list items: none. */
object DetailSheetsKtPlayerSidelinedTabItemsDefault1 : (Any?) -> Nothing? {
    /**
     * Returns null for every item, so all items share one content type.
     */
    override fun invoke(item: Any?): Nothing? = null
}
