// Part of the server stand-in (stubs/server), the in-memory replacement for the app's server.
package com.calretro.cloud.server;

/** A logged-in session: the token the app sends in the {@code token} header, its user and current org. */
public class Session {
    public final String token;
    public final String userId;
    /** The org the session works in; changed when the user switches org. */
    public volatile String orgId;

    Session(String token, String userId, String orgId) {
        this.token = token;
        this.userId = userId;
        this.orgId = orgId;
    }
}
