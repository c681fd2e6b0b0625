package androidx.databinding

/** The app's stateless Dagger module that the account authenticator binding is built from, under the name its callers use. */
class a_2
