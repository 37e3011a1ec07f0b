/*
 * Contract the activity component implements, so that Hilt_ScoreCenterActivity.inject can inject
 * the activity's members.
 */
package com.weldetor.tv.scorecenter;

public interface ScoreCenterActivity_GeneratedInjector {
    void injectScoreCenterActivity(ScoreCenterActivity scoreCenterActivity);
}
