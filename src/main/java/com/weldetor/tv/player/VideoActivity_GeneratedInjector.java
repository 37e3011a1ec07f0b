package com.weldetor.tv.player;

/**
 * ActivityC implements this, so Hilt_VideoActivity can cast generatedComponent() to it.
 */
public interface VideoActivity_GeneratedInjector {
  void injectVideoActivity(VideoActivity videoActivity);
}
