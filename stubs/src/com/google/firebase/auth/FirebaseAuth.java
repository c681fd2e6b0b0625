package com.google.firebase.auth;

/**
 * Stand-in for Firebase Authentication (a sign-in service the registry does not serve): nobody is
 * ever signed in to Firebase here, so there is no current user.
 */
public final class FirebaseAuth {

    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public FirebaseUser getCurrentUser() {
        return null;
    }
}
