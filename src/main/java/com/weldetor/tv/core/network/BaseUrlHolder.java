package com.weldetor.tv.core.network;

/**
 * The API base URL and its backup, as read from prefs {@code weldetor_config} at start and replaced
 * when a fetched config brings new ones. {@link HostSelectionInterceptor} reads them on every request.
 */
public final class BaseUrlHolder {
    private volatile String baseUrl;
    private volatile String backupUrl = "";

    public BaseUrlHolder(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public String getBackupUrl() {
        return backupUrl;
    }

    public void setBackupUrl(String backupUrl) {
        this.backupUrl = backupUrl;
    }
}
