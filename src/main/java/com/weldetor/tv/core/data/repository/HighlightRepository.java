package com.weldetor.tv.core.data.repository;

import l8.a_2;
import l8.c_2;

import z8.h_2;

/**
 * Uses the same start, finish and error callback shape as the other repositories.
 */
public interface HighlightRepository {
    h_2 fetchHighlights(a_2 onStart, a_2 onFinish, c_2 onError);
}
