// Stands in for Firebase instance id's stored token: the token, the version it was made for and when.
package com.google.firebase.iid;

public class StoredToken {
    static final long WEEK = 7L * 24 * 60 * 60 * 1000;
    public final String token;
    final String version;
    final long created;

    StoredToken(String token, String version, long created) {
        this.token = token;
        this.version = version;
        this.created = created;
    }

    /** True when the token must be refreshed: made for another version, or older than a week. */
    public boolean needsRefresh(String currentVersion) {
        return !currentVersion.equals(version) || System.currentTimeMillis() > created + WEEK;
    }
}
