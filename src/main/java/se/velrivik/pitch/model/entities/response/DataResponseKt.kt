@file:JvmName("DataResponseKt")

package se.velrivik.pitch.model.entities.response

import reactive.u

/**
 * Maps the items inside u's DataResponse, keeping its paging fields.
 */
fun <From, To> u<DataResponse<From>>.mapData(mapper: (From) -> To): u<DataResponse<To>> =
        i { it.mapData(mapper) }
