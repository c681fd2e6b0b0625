/*
 * Singleton network event variant that carries no data of its own.
 */
package app.network

object NetworkAvailableEvent : NetworkEvent()
