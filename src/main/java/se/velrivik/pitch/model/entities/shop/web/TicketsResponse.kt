package se.velrivik.pitch.model.entities.shop.web

import com.google.gson.annotations.SerializedName as b_2

/**
 * Only date, eventName and ticketUrl are required; every other field may be absent and defaults to
 * null.
 */
data class TicketsResponse(
    @b_2("date")
    val date: String,
    @b_2("estatusId")
    val estatusId: Int? = null,
    @b_2("eventName")
    val eventName: String,
    @b_2("formaPagoIds")
    val formaPagoIds: Any? = null,
    @b_2("fueDevuelto")
    val fueDevuelto: Boolean? = null,
    @b_2("number")
    val number: Int? = null,
    @b_2("tienePagosReferencia")
    val tienePagosReferencia: Boolean? = null,
    @b_2("tieneServicios")
    val tieneServicios: Boolean? = null,
    @b_2("tipoId")
    val tipoId: Int? = null,
    @b_2("fueUsado")
    val fueUsado: Boolean? = null,
    @b_2("abono")
    val abono: Any? = null,
    @b_2("ticketUrl")
    val ticketUrl: String
) {
    companion object {
        /**
         * Fixed sample: date is passed positionally, and all optional fields stay null.
         */
        fun getDummy() = TicketsResponse(
            "2019-08-07T12:30:10.383457",
            eventName = "Evento QA",
            ticketUrl = "https://files.example/tickets/dev/f8e67bbe-cd62-4990-91c3-c8dc95ba7f09.pdf"
        )
    }
}
