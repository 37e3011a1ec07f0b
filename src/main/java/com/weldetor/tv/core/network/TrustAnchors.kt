/*
 * Builds one TLS socket factory whose trust manager accepts a server chain when either the device
 * trust store or the root certificates shipped as raw resources validate it. socketFactory builds
 * that trust manager once through buildTrustManager, wraps it in a TLS SSLContext and caches both
 * in volatile fields, so later calls get the same pair. The bundled roots go into an in-memory
 * KeyStore that feeds a second TrustManagerFactory.
 */
package com.weldetor.tv.core.network

import android.content.Context
import android.util.Log
import com.weldetor.tv.R
import java.security.KeyManagementException
import java.security.KeyStore
import java.security.NoSuchAlgorithmException
import java.security.SecureRandom
import java.security.cert.CertificateException
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

/**
 * Defense-in-depth TrustManager that accepts EITHER the Android platform trust
 * store OR a curated set of bundled GTS + ISRG + Amazon + Starfield + DigiCert
 * roots.
 */
object TrustAnchors {

    private const val TAG = "TrustAnchors"

    /**
     * Errors from the factories or the keystore reach socketFactory's caller; only single
     * certificate load failures are swallowed.
     */
    private fun buildTrustManager(context: Context): X509TrustManager {
        // 1) Platform default trust manager (always tried first).
        val platformFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm()).apply { init(null as KeyStore?) }
        val platformTm = platformFactory.trustManagers.filterIsInstance<X509TrustManager>().first()

        // 2) Bundled root certificates loaded from `res/raw/*`; ones that fail to load are skipped.
        val cf = CertificateFactory.getInstance("X.509")
        val bundled = listOf(
            R.raw.gts_root_r4,
            R.raw.gts_root_r1,
            R.raw.isrg_root_x1,
            R.raw.amazon_root_ca1,
            R.raw.starfield_root_g2,
            R.raw.digicert_global_root_g3,
        ).mapNotNull { id ->
            runCatching {
                // use closes each stream even when parsing throws; a failed parse or cast becomes
                // null and mapNotNull drops it, so zero to six roots may load.
                context.resources.openRawResource(id).use { cf.generateCertificate(it) as X509Certificate }
            }.onFailure {
                Log.w(TAG, "failed to load cert $id: ${it.message}")
            }.getOrNull()
        }
        Log.d(TAG, "bundled ${bundled.size} fallback trust anchors: ${bundled.map { it.subjectDN.name }}")

        val ks = KeyStore.getInstance(KeyStore.getDefaultType())
        // load(null) makes an empty keystore that lives only in memory; aliases are numbered by
        // position in the loaded list, so a skipped resource shifts later aliases.
        ks.load(null)
        bundled.forEachIndexed { i, cert -> ks.setCertificateEntry("bundled-$i", cert) }
        val bundledFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm()).apply { init(ks) }
        val bundledTm = bundledFactory.trustManagers.filterIsInstance<X509TrustManager>().first()

        return object : X509TrustManager {
            // Client checks and the advertised issuer list come from the platform manager alone;
            // bundled roots only widen server validation.
            override fun checkClientTrusted(chain: Array<X509Certificate>?, authType: String?) =
                platformTm.checkClientTrusted(chain, authType)

            override fun checkServerTrusted(chain: Array<X509Certificate>?, authType: String?) {
                // Try platform first; fall back to the bundled anchors, reporting the platform's error if both refuse.
                try {
                    platformTm.checkServerTrusted(chain, authType)
                } catch (e: CertificateException) {
                    try {
                        bundledTm.checkServerTrusted(chain, authType)
                        Log.d(TAG, "platform refused; bundled root accepted: ${chain?.firstOrNull()?.subjectDN?.name}")
                    } catch (e1: CertificateException) {
                        // Rethrowing e rather than e1 reports the platform store's reason for
                        // refusing, and the bundled manager's reason is dropped.
                        throw e
                    }
                }
            }

            override fun getAcceptedIssuers(): Array<X509Certificate> = platformTm.acceptedIssuers
        }
    }

    /** Cached socket factory and trust manager. */
    @Volatile private var cachedTm: X509TrustManager? = null
    @Volatile private var cachedFactory: SSLSocketFactory? = null

    @Throws(KeyManagementException::class, NoSuchAlgorithmException::class)
    fun socketFactory(ctx: Context): Pair<SSLSocketFactory, X509TrustManager> {
        val f = cachedFactory
        val tm = cachedTm
        // The fast path reads both volatiles without locking; once set they are never reassigned,
        // so the cached pair is returned unchanged.
        if (f != null && tm != null) return f to tm
        synchronized(this) {
            // Rechecked under the lock so threads that raced past the fast path build the trust
            // manager only once.
            if (cachedFactory != null && cachedTm != null) return cachedFactory!! to cachedTm!!
            val newTm = buildTrustManager(ctx)
            val ssl = SSLContext.getInstance("TLS").apply { init(null, arrayOf<TrustManager>(newTm), SecureRandom()) }
            // The factory is written before the trust manager and the fast path needs both
            // non-null, so a reader never returns a factory without its trust manager.
            cachedFactory = ssl.socketFactory
            cachedTm = newTm
            return ssl.socketFactory to newTm
        }
    }
}
