package app.di2

/** Stateless Dagger module of the HTTP chain: interceptors, cache and clients. */
class AuthModule
