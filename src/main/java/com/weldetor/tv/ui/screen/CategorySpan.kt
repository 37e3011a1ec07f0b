/*
 * Maps a scope and an index to span(scope, items[index]), passing the scope through unchanged.
 */
package com.weldetor.tv.ui.screen

import E.b_2
import E.n_2
import com.weldetor.tv.core.database.entity.CategoryEntity

class CategorySpan(
    private val span: (n_2, CategoryEntity) -> b_2,
    private val items: List<CategoryEntity>
) : (n_2, Int) -> b_2 {
    override fun invoke(scope: n_2, index: Int): b_2 =
        span(scope, items[index])
}
