package com.weldetor.tv.core.data.repository

import com.weldetor.tv.core.database.entity.CategoryEntity
import kotlinx.coroutines.flow.Flow

/**
 * Every fetch takes the same three callbacks: onLoading, onIdle and onError.
 */
interface CategoryRepository {
    fun fetchCategoryList(
        onLoading: () -> Unit,
        onIdle: () -> Unit,
        onError: (String?) -> Unit,
    ): Flow<List<CategoryEntity>>
}
