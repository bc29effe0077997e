package com.garsadex.auth;

/**
 * The authorization ("licence rank") calls of the native library. nRequetAuthorCheck asks the
 * gateway for the rank and hands the answer to AuthorManager.setAuthorizationResult.
 */
public class AuthNativesManager {
    private static final AuthNativesManager instance = new AuthNativesManager();

    public static AuthNativesManager getInstance() {
        return instance;
    }

    public native void nRequetAuthorCheck();

    /** Whether the rank the server grants covers what this client needs. */
    public static native boolean nIsFitAuth(int clientRank, int serverRank);
}
