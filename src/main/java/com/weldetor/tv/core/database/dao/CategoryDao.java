package com.weldetor.tv.core.database.dao;

import Y7.B_2;

import c8.d_2;

import com.weldetor.tv.core.database.entity.CategoryEntity;

import java.util.List;

/**
 * Methods ending in a $completion parameter are Kotlin suspend functions. getCategory is a plain
 * blocking call.
 */
public interface CategoryDao {

    Object upsertCategory(List<CategoryEntity> categories, d_2<? super B_2> $completion);

    Object upsertCategory(CategoryEntity category, d_2<? super B_2> $completion);

    /**
     * Removes one category, matched by id.
     */
    Object deleteLive(CategoryEntity category, d_2<? super B_2> $completion);

    Object deleteAll(d_2<? super B_2> $completion);

    List<CategoryEntity> getCategory();
}
