// Stands in for Firebase instance id's constants class (shrunk name com.google.firebase.iid.i): c is the current token version.
package com.google.firebase.iid;

public class i {
    public static final String c = "1";
}
