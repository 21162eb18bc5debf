// Stand-in for Firebase Auth's AuthResult (not served by any registry here).
package com.google.firebase.auth;

/**
 * Empty here, unlike Firebase, whose AuthResult gives the signed-in user and the credential.
 */
public interface AuthResult {
}
