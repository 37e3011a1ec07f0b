package com.weldetor.tv.core.database.database;

import androidx.room.RoomDatabase;

import com.weldetor.tv.core.database.dao.CategoryDao;
import com.weldetor.tv.core.database.dao.ChannelDao;
import com.weldetor.tv.core.database.dao.LinkDao;
import com.weldetor.tv.core.database.dao.LiveDao;

/**
 * Room supplies the implementations; the DAO factories obtain each DAO through these accessors.
 */
public abstract class AppDatabase extends RoomDatabase {
    public static final int $stable = 0;

    public abstract CategoryDao categoryDao();

    public abstract ChannelDao channelDao();

    public abstract LinkDao linkDao();

    public abstract LiveDao liveDao();
}
