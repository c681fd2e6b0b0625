package app.di

/** The app's stateless Dagger module that the account authenticator binding is built from. */
class AppBinder
