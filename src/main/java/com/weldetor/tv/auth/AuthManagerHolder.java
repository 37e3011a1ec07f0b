/*
 * Wraps one AuthManager in a final field set at construction.
 */
package com.weldetor.tv.auth;

/** Holds an AuthManager. */
public final class AuthManagerHolder {
    public final AuthManager manager;
    public AuthManagerHolder(AuthManager m) { this.manager = m; }
}
