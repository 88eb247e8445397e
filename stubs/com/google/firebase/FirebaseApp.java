// Stand-in for Firebase's FirebaseApp (Firebase auth is a sign-in service, not rebuilt): a named app.
package com.google.firebase;

public class FirebaseApp {
    private final String name;

    public FirebaseApp(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
