package com.weldetor.tv.core.database.dao;

import lang.Unit;

import coroutines.Continuation;

import com.mnetplayer.tv.core.database.entity.LinkEntity;

import java.util.List;

import flow.Flow;

/**
 * Access to link rows. Flow methods return observable streams, while Continuation methods are
 * suspending calls completing with Unit.
 */
public interface LinkDao {
  Flow getLink();

  Flow getLive();

  Flow getLink(String url);

  Flow getSingleLink(int id);

  Object upsertLink(List<LinkEntity> links, Continuation<? super Unit> $completion);

  Object deleteLive(LinkEntity live, Continuation<? super Unit> $completion);

  Object deleteChannelLinks(Continuation<? super Unit> $completion);

  Object deleteLiveLinks(Continuation<? super Unit> $completion);

  Object deleteAll(Continuation<? super Unit> $completion);

  Flow getLive(int position);
}
