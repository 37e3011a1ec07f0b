/*
 * Injection entry point: Hilt_TvModeActivity.inject casts its component to this type and calls the
 * method with itself.
 */
package com.weldetor.tv.tvmode;

public interface TvModeActivity_GeneratedInjector {
    void injectTvModeActivity(TvModeActivity tvModeActivity);
}
