/*
 * Room access to the category table; the upserts insert or replace rows by primary key.
 */
package com.weldetor.tv.core.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Query
import androidx.room.Upsert
import com.weldetor.tv.core.database.entity.CategoryEntity

/**
 * The writes are suspend functions. getCategory is a plain blocking call.
 */
@Dao
interface CategoryDao {

    @Upsert
    suspend fun upsertCategory(categories: List<CategoryEntity>)

    @Upsert
    suspend fun upsertCategory(category: CategoryEntity)

    @Delete
    suspend fun deleteLive(category: CategoryEntity)

    @Query("Delete FROM category")
    suspend fun deleteAll()

    /**
     * Not suspending; the database is built without main-thread queries allowed, so call this off
     * the main thread.
     */
    @Query("SELECT * FROM category")
    fun getCategory(): List<CategoryEntity>
}
