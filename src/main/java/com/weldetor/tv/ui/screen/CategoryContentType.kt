/*
 * Maps an index to contentType(items[index]); an index outside the list makes List.get throw.
 */
package com.weldetor.tv.ui.screen

import com.weldetor.tv.core.database.entity.CategoryEntity

class CategoryContentType(
    private val contentType: (CategoryEntity) -> Any?,
    private val items: List<CategoryEntity>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? =
        contentType(items[index])
}
