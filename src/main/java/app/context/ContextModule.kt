package app.context

/** Stateless Dagger module; ApplicationContextFactory reads the application context through it. */
class ContextModule
