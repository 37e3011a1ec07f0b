// Stand-in for Firebase Auth (com.google.firebase:firebase-auth is not on Maven Central). Only what the app
// calls: one FirebaseAuth per FirebaseApp, signed in from a Google ID token. The user comes from the token's
// claims; the ID token it hands out is an unsigned JWT carrying the same user, which the backend stand-in reads.
package com.google.firebase.auth

import android.net.Uri
import android.util.Base64
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseApp
import java.util.WeakHashMap
import org.json.JSONObject

class FirebaseAuth private constructor(private val app: FirebaseApp) {
    fun interface AuthStateListener {
        fun onAuthStateChanged(auth: FirebaseAuth)
    }

    private val listeners = mutableListOf<AuthStateListener>()

    var currentUser: FirebaseUser? = null
        private set

    fun addAuthStateListener(listener: AuthStateListener) {
        listeners += listener
        listener.onAuthStateChanged(this)
    }

    fun signInWithCredential(credential: AuthCredential): Task<AuthResult> {
        // The claims are read with no signature check, and the task is already complete, whereas
        // Firebase Auth verifies the credential over the network first.
        val claims = runCatching { decodeJwt(credential.idToken) }.getOrNull()
            ?: return Tasks.forException(IllegalArgumentException("The supplied auth credential is malformed"))
        val user = FirebaseUser(
            claims.getString("sub"),
            claims.optString("name").ifBlank { null },
            claims.optString("email").ifBlank { null },
            claims.optString("picture").ifBlank { null }?.let(Uri::parse),
            app.options.projectId ?: app.name,
        )
        currentUser = user
        listeners.toList().forEach { it.onAuthStateChanged(this) }
        return Tasks.forResult(AuthResult { user })
    }

    fun signOut() {
        currentUser = null
        listeners.toList().forEach { it.onAuthStateChanged(this) }
    }

    companion object {
        private val instances = WeakHashMap<FirebaseApp, FirebaseAuth>()

        @JvmStatic
        fun getInstance(): FirebaseAuth = getInstance(FirebaseApp.getInstance())

        @JvmStatic
        @Synchronized
        fun getInstance(app: FirebaseApp): FirebaseAuth = instances.getOrPut(app) { FirebaseAuth(app) }

        internal fun decodeJwt(token: String): JSONObject =
            JSONObject(String(Base64.decode(token.split('.')[1], Base64.URL_SAFE or Base64.NO_WRAP)))

        internal fun encodeJwt(claims: JSONObject): String {
            fun part(s: String) = Base64.encodeToString(s.toByteArray(), Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING)
            return part("""{"alg":"none","typ":"JWT"}""") + "." + part(claims.toString()) + "."
        }
    }
}

class FirebaseUser internal constructor(
    val uid: String,
    val displayName: String?,
    val email: String?,
    val photoUrl: Uri?,
    private val projectId: String,
) {
    /** A fresh ID token on every call: iss/aud name the project, sub/user_id the user. */
    fun getIdToken(forceRefresh: Boolean): Task<GetTokenResult> {
        // forceRefresh is ignored here, whereas Firebase reuses a cached, signed token unless a
        // refresh is asked for.
        val now = System.currentTimeMillis() / 1000
        val claims = JSONObject()
            .put("iss", "https://securetoken.google.com/$projectId").put("aud", projectId)
            .put("sub", uid).put("user_id", uid).put("email", email ?: "").put("name", displayName ?: "")
            .put("iat", now).put("exp", now + 3600)
        return Tasks.forResult(GetTokenResult(FirebaseAuth.encodeJwt(claims)))
    }
}

fun interface AuthResult {
    fun getUser(): FirebaseUser?
}

class GetTokenResult internal constructor(val token: String?)

open class AuthCredential internal constructor(internal val idToken: String)

object GoogleAuthProvider {
    /**
     * The access token is ignored here, whereas Firebase can also build a Google credential from
     * an access token alone.
     */
    @JvmStatic
    fun getCredential(idToken: String?, accessToken: String?): AuthCredential = AuthCredential(idToken.orEmpty())
}
