package app.network

/** Stateless Dagger module; the Retrofit service factories take it beside their Retrofit provider. */
class NetworkModule
