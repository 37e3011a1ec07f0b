package com.weldetor.tv.core.database.dao;

import Y7.B_2;

import c8.d_2;

import com.weldetor.tv.core.database.entity.ChannelEntity;
import com.weldetor.tv.core.database.entity.relation.ChannelWithLinks;

import java.util.List;

import z8.h_2;

/**
 * Reads return channels together with their links. The other methods are suspend writes.
 */
public interface ChannelDao {

    List<ChannelWithLinks> getAll();

    h_2 getAllFlow();

    /**
     * Returns only the channels whose category matches categoryId.
     */
    List<ChannelWithLinks> getChannelList(int categoryId);

    Object upstartChannels(List<ChannelEntity> channels, d_2<? super B_2> $completion);

    Object deleteLive(ChannelEntity channel, d_2<? super B_2> $completion);

    Object deleteAll(d_2<? super B_2> $completion);
}
