/*
 * Loads the config document from the stub backend and checks that ConfigRepository keeps its
 * fields and that ApiConfig then serves the API URL it names.
 */
package com.weldetor.tv.core.data.repository

import com.weldetor.tv.core.BackendTest
import com.weldetor.tv.core.network.ApiConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class ConfigRepositoryTest : BackendTest() {
    @Test fun fetchAppliesTheConfigDocumentAndItsApiUrl() {
        assertTrue(loadConfig())
        val cfg = ConfigRepository.config
        assertEquals(backend.baseUrl(), cfg.api_base_url)
        assertEquals("010", cfg.app_id)
        assertTrue(cfg.notice_enabled)
        assertEquals(backend.baseUrl(), ApiConfig.baseUrl())
    }
}
