/*
 * Hands out each DAO by calling the matching accessor on a supplied AppDatabase, so callers get
 * category, channel, link and live DAOs without touching the database directly.
 */
package com.weldetor.tv.core.database.di

import com.weldetor.tv.core.database.dao.CategoryDao
import com.weldetor.tv.core.database.dao.ChannelDao
import com.weldetor.tv.core.database.dao.LinkDao
import com.weldetor.tv.core.database.dao.LiveDao
import com.weldetor.tv.core.database.database.AppDatabase

/**
 * Holds no state; every call delegates to the given database instance.
 */
object DaosModule {

    fun provideCategoryDao(database: AppDatabase): CategoryDao {
        return database.categoryDao()
    }

    fun provideChannelDao(database: AppDatabase): ChannelDao {
        return database.channelDao()
    }

    fun provideLinkDao(database: AppDatabase): LinkDao {
        return database.linkDao()
    }

    fun provideLiveDao(database: AppDatabase): LiveDao {
        return database.liveDao()
    }
}
