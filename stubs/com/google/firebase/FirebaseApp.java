// Stand-in for Firebase's FirebaseApp (obfuscated; Firebase auth is a sign-in service, not rebuilt):
// q() is the app's name.
package com.google.firebase;

public class FirebaseApp {
    private final String name;

    public FirebaseApp(String name) {
        this.name = name;
    }

    public String q() {
        return name;
    }
}
