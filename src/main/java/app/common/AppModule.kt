package app.common

/** Stateless Dagger module; GsonModuleFactory and GsonFactory build the app's Gson instances from it. */
class AppModule
