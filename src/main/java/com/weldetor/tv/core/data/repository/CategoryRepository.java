package com.weldetor.tv.core.data.repository;

import l8.a_2;
import l8.c_2;

import z8.h_2;

/**
 * Every fetch takes the same three callbacks: onStart, onFinish and onError.
 */
public interface CategoryRepository {
    h_2 fetchCategoryList(a_2 onStart, a_2 onFinish, c_2 onError);
}
