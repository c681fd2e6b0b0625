package se.velrivik.pitch.model.entities.shop.web

import reactive.Single
import se.velrivik.pitch.model.CurrentUser

object UserGetTokenBodyMapper {

    /**
     * categoria is always 1 and lat/lon stay null; the !! calls throw if there is no current user
     * or id.
     */
    fun getTicketsBody(token: String): Single<GetTicketsBody> = CurrentUser.observeCurrentUser()
        .map { model ->
            GetTicketsBody(
                token = token,
                jid = model.currentUser!!.id!!,
                categoria = 1
            )
        }

    /**
     * Splits on each whitespace character, so "First Middle Last" gives "First" and "Last". A
     * one-word name fills both fields, and a null name gives empty strings.
     */
    fun getTokenBody(): Single<GetTokenBody> = CurrentUser.observeCurrentUser()
        .map { model ->
            GetTokenBody(
                firstName = model.currentUser!!.name.full.orEmpty().split("\\s".toRegex()).firstOrNull().orEmpty(),
                lastName = model.currentUser!!.name.full.orEmpty().split("\\s".toRegex()).lastOrNull().orEmpty(),
                username = model.currentUser!!.id!!
            )
        }
}
