/*
 * Binds one category to a click callback; invoking it passes that category along.
 */
package com.weldetor.tv.ui.screen

import com.weldetor.tv.core.database.entity.CategoryEntity

internal class CategoryClickAction(
    private val onCategoryClick: (CategoryEntity) -> Unit,
    private val category: CategoryEntity
) : () -> Unit {
    override fun invoke() = onCategoryClick(category)
}
