// Stand-in for Firebase App Check (com.google.firebase:firebase-appcheck is not on the registry): device attestation is not rebuilt.
package com.google.firebase.appcheck

/** Makes the attestation provider that App Check asks for tokens. */
interface AppCheckProviderFactory
