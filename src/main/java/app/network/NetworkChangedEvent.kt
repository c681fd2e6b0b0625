/*
 * Stateless singleton event in the sealed network event hierarchy.
 */
package app.network

object NetworkChangedEvent : NetworkEvent()
