// Stand-in for Firebase's FirebaseAuth (Firebase auth is a sign-in service, not rebuilt): a new
// auth-state listener hears the current state at once. Nobody is signed in unless a test's own call
// signs someone in.
package com.google.firebase.auth;

import com.google.firebase.FirebaseApp;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class FirebaseAuth {
    /** An auth-state listener. */
    public interface AuthStateListener {
        void onAuthStateChanged(FirebaseAuth auth);
    }

    private static FirebaseAuth instance;

    private final FirebaseApp app;
    private final List<AuthStateListener> listeners = new CopyOnWriteArrayList<>();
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

    public FirebaseApp getApp() {
        return app;
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public void addAuthStateListener(AuthStateListener listener) {
        listeners.add(listener);
        listener.onAuthStateChanged(this);
    }

    public void removeAuthStateListener(AuthStateListener listener) {
        listeners.remove(listener);
    }

    /** Signs {@code user} in; only a test's own call does. */
    public void signIn(FirebaseUser user) {
        currentUser = user;
        listeners.forEach(listener -> listener.onAuthStateChanged(this));
    }

    public void signOut() {
        currentUser = null;
        listeners.forEach(listener -> listener.onAuthStateChanged(this));
    }
}
