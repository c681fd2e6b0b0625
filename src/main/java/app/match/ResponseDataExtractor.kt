/*
 * Maps a data response to its data field, which may be null.
 */
package app.match

import se.velrivik.pitch.model.entities.response.DataResponse

object ResponseDataExtractor : Function1<DataResponse<*>, Any?>
{
    override fun invoke(response: DataResponse<*>): Any? = response.data
}
