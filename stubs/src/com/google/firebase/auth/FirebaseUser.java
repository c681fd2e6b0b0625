package com.google.firebase.auth;

/** Stand-in for Firebase Authentication's signed-in user (see FirebaseAuth): only its id. */
public abstract class FirebaseUser {

    public abstract String getUid();
}
