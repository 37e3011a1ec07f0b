package com.weldetor.tv.core.data.repository;

import l8.a_2;
import l8.c_2;

import z8.h_2;

/**
 * Both fetches share one callback signature: onStart, onFinish and onError.
 */
public interface LiveRepository {
    h_2 fetchAllMatches(a_2 onStart, a_2 onFinish, c_2 onError);

    h_2 fetchLiveList(a_2 onStart, a_2 onFinish, c_2 onError);
}
