package api

import reactive.b_2
import app.http.a_2
import app.http.p_2
import app.http.y_2
import se.velrivik.pitch.model.entities.request.ProgressRequestBody

interface ImageUploadService {

    @p_2
    fun uploadImage(@y_2 url: String, @a_2 image: ProgressRequestBody): b_2
}
