package com.weldetor.tv.leagues

/** Maps an item index of the sidelined list to the content type of the item at that index. */
class DetailSheetsKtPlayerSidelinedTabItemsDefault3(
    internal val contentType: (Any?) -> Any?,
    internal val items: List<*>,
) : (Int) -> Any? {
    /**
     * The index must lie within items; the type comes from the item itself.
     */
    override fun invoke(index: Int): Any? = contentType(items[index])
}
