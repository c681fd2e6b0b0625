/*
 * Generic envelope that wraps a nullable payload with a message and a success flag.
 */
package se.velrivik.pitch.model.entities.shop.web

data class TicketShopResponse<T>(val data: T?, val message: String?, val success: Boolean)
