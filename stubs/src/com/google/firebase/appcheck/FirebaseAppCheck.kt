// Stand-in for Firebase App Check (com.google.firebase:firebase-appcheck is not on the registry): device attestation is not rebuilt.
package com.google.firebase.appcheck

/** Keeps the provider factory the app installs; no attestation token is ever fetched. */
class FirebaseAppCheck private constructor() {
    var providerFactory: AppCheckProviderFactory? = null
        private set

    fun installAppCheckProviderFactory(factory: AppCheckProviderFactory) {
        providerFactory = factory
    }

    companion object {
        private val instance = FirebaseAppCheck()

        @JvmStatic
        fun getInstance(): FirebaseAppCheck = instance
    }
}
