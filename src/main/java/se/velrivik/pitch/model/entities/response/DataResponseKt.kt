/*
 * Lets a Single of a page map its items without unwrapping it.
 */
@file:JvmName("DataResponseKt")

package se.velrivik.pitch.model.entities.response

import io.reactivex.Single as u

fun <From, To> u<DataResponse<From>>.mapData(mapper: (From) -> To): u<DataResponse<To>> =
        map { it.mapData(mapper) }
