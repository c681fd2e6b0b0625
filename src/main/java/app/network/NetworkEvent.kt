/*
 * Sealed root of network events, so a when over them can be exhaustive.
 */
package app.network

sealed class NetworkEvent
