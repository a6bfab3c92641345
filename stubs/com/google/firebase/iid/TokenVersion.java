// Stands in for Firebase instance id's token version: CURRENT is the version new tokens are made for.
package com.google.firebase.iid;

public class TokenVersion {
    public static final String CURRENT = "1";
}
