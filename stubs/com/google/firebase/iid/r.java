// Stands in for Firebase instance id's stored token (shrunk name com.google.firebase.iid.r): a is the token.
package com.google.firebase.iid;

public class r {
    static final long WEEK = 7L * 24 * 60 * 60 * 1000;
    public final String a;
    final String version;
    final long created;

    r(String token, String version, long created) {
        this.a = token;
        this.version = version;
        this.created = created;
    }

    /** True when the token must be refreshed: made for another version, or older than a week. */
    public boolean b(String currentVersion) {
        return !currentVersion.equals(version) || System.currentTimeMillis() > created + WEEK;
    }
}
