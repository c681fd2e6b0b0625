/*
 * Uploads an image with a Retrofit PUT to an address supplied per call, completing with no body.
 */
package api

import io.reactivex.Completable
import retrofit2.http.Body
import retrofit2.http.PUT
import retrofit2.http.Url
import se.velrivik.pitch.model.entities.request.ProgressRequestBody

interface ImageUploadService {

    @PUT
    fun uploadImage(@Url url: String, @Body image: ProgressRequestBody): Completable
}
