// Stand-in for Firebase's FirebaseAuth (obfuscated; Firebase auth is a sign-in service, not rebuilt):
// k() the app, l() the current user, d()/q() add and remove an auth-state listener (a new listener hears
// the current state at once). Nobody is signed in unless a test's own call signs someone in.
package com.google.firebase.auth;

import com.google.firebase.FirebaseApp;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class FirebaseAuth {
    /** An auth-state listener. */
    public interface a_2 {
        void a(FirebaseAuth auth);
    }

    private static FirebaseAuth instance;

    private final FirebaseApp app;
    private final List<a_2> listeners = new CopyOnWriteArrayList<>();
    private volatile FirebaseUser currentUser;

    private FirebaseAuth(FirebaseApp app) {
        this.app = app;
    }

    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) {
            instance = new FirebaseAuth(new FirebaseApp("[DEFAULT]"));
        }
        return instance;
    }

    public FirebaseApp k() {
        return app;
    }

    public FirebaseUser l() {
        return currentUser;
    }

    public void d(a_2 listener) {
        listeners.add(listener);
        listener.a(this);
    }

    public void q(a_2 listener) {
        listeners.remove(listener);
    }

    /** Signs {@code user} in; only a test's own call does. */
    public void signIn(FirebaseUser user) {
        currentUser = user;
        listeners.forEach(listener -> listener.a(this));
    }

    public void signOut() {
        currentUser = null;
        listeners.forEach(listener -> listener.a(this));
    }
}
