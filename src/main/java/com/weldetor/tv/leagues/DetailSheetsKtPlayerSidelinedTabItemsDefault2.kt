package com.weldetor.tv.leagues

/** Maps an item index of the sidelined list to the key of the item at that index. */
class DetailSheetsKtPlayerSidelinedTabItemsDefault2(
    internal val key: (Any?) -> Any?,
    internal val items: List<*>,
) : (Int) -> Any? {
    /**
     * The index must lie within items; the key comes from the item itself.
     */
    override fun invoke(index: Int): Any? = key(items[index])
}
