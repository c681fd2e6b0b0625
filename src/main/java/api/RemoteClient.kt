package api

/**
 * The remote (ticketing) service's Retrofit interface, built on its own client and Gson; the app
 * calls none of its endpoints yet.
 */
interface RemoteClient
