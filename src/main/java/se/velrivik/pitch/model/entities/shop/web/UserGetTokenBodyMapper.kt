package se.velrivik.pitch.model.entities.shop.web

import io.reactivex.Single
import se.velrivik.pitch.model.CurrentUser

object UserGetTokenBodyMapper {

    /**
     * categoria is always 1 and lat/lon stay null; the user is fetched when none is loaded yet.
     */
    fun getTicketsBody(token: String): Single<GetTicketsBody> = CurrentUser.observeCurrentUser()
        .map { model ->
            GetTicketsBody(
                token = token,
                jid = model.id.toString(),
                categoria = 1
            )
        }

    /**
     * Splits on each whitespace character, so "First Middle Last" gives "First" and "Last". A
     * one-word name fills both fields, and a missing name gives empty strings.
     */
    fun getTokenBody(): Single<GetTokenBody> = CurrentUser.observeCurrentUser()
        .map { model ->
            GetTokenBody(
                firstName = model.fullName.split("\\s".toRegex()).firstOrNull().orEmpty(),
                lastName = model.fullName.split("\\s".toRegex()).lastOrNull().orEmpty(),
                username = model.id.toString()
            )
        }
}
