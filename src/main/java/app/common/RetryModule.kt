package app.common

/** Stateless Dagger module; a new one per session component, read by RepositoryFactory alone. */
class RetryModule
