package app.config

/** Stateless Dagger module; the remote config store is built from it. */
class RemoteConfigModule
