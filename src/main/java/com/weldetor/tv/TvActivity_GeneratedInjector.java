/*
 * Declares one method through which a TvActivity receives its injected members.
 */
package com.weldetor.tv;

public interface TvActivity_GeneratedInjector {
    void injectTvActivity(TvActivity tvActivity);
}
