package app.di2

/** Stateless Dagger module of the security bindings (secure preferences, Aead, biometric signer). */
class ModuleHolder
