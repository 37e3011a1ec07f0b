/*
 * Declares the Room database over four entity tables (live, category, channel, link) and exposes
 * one DAO per table; Room generates the concrete subclass.
 */
package com.weldetor.tv.core.database.database;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import com.weldetor.tv.core.database.dao.CategoryDao;
import com.weldetor.tv.core.database.dao.ChannelDao;
import com.weldetor.tv.core.database.dao.LinkDao;
import com.weldetor.tv.core.database.dao.LiveDao;
import com.weldetor.tv.core.database.entity.CategoryEntity;
import com.weldetor.tv.core.database.entity.ChannelEntity;
import com.weldetor.tv.core.database.entity.LinkEntity;
import com.weldetor.tv.core.database.entity.LiveEntity;

/**
 * Room checks this version against the one stored on the device, so changing any listed entity
 * needs a new number; exportSchema=false writes no schema file.
 */
@Database(entities = {LiveEntity.class, CategoryEntity.class, ChannelEntity.class, LinkEntity.class}, version = 38, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {
    public static final int $stable = 0;

    public abstract CategoryDao categoryDao();

    public abstract ChannelDao channelDao();

    public abstract LinkDao linkDao();

    public abstract LiveDao liveDao();
}
