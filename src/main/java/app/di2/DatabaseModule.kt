package app.di2

/** Stateless Dagger module; the database and its DAOs are built from it. */
class DatabaseModule
