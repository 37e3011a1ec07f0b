/*
 * Maps an index to key(items[index]); an out-of-range index makes List.get throw.
 */
package com.weldetor.tv.ui.screen

import com.weldetor.tv.core.database.entity.CategoryEntity

class CategoryKey(
    private val key: (Any?) -> Any?,
    private val items: List<CategoryEntity>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? =
        key(items[index])
}
