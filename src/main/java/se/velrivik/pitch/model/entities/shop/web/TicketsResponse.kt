/*
 * Gson model of one purchased ticket, with its date, event name, status flags and file link.
 */
package se.velrivik.pitch.model.entities.shop.web

import com.google.gson.annotations.SerializedName

/**
 * Only date, eventName and ticketUrl lack defaults. Gson fills fields by reflection, so a JSON key
 * that is absent can still leave these non-null properties holding null.
 */
data class TicketsResponse(
    @SerializedName("date")
    val date: String,
    @SerializedName("estatusId")
    val estatusId: Int? = null,
    @SerializedName("eventName")
    val eventName: String,
    @SerializedName("formaPagoIds")
    val formaPagoIds: Any? = null,
    @SerializedName("fueDevuelto")
    val fueDevuelto: Boolean? = null,
    @SerializedName("number")
    val number: Int? = null,
    @SerializedName("tienePagosReferencia")
    val tienePagosReferencia: Boolean? = null,
    @SerializedName("tieneServicios")
    val tieneServicios: Boolean? = null,
    @SerializedName("tipoId")
    val tipoId: Int? = null,
    @SerializedName("fueUsado")
    val fueUsado: Boolean? = null,
    @SerializedName("abono")
    val abono: Any? = null,
    @SerializedName("ticketUrl")
    val ticketUrl: String
) {
    companion object {
        /**
         * Builds a sample ticket with a fixed date, event name and file link, and leaves every
         * optional field null.
         */
        fun getDummy() = TicketsResponse(
            "2019-08-07T12:30:10.383457",
            eventName = "Evento QA",
            ticketUrl = "https://files.example/tickets/dev/f8e67bbe-cd62-4990-91c3-c8dc95ba7f09.pdf"
        )
    }
}
