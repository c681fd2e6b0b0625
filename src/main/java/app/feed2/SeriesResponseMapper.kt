/*
 * Delegates each SingleSeriesResponse to SingleSeriesMapper.singleSeriesResponseToSingleSeries,
 * returning its result typed only as Any?.
 */
package app.feed2

import kotlin.jvm.internal.Lambda
import se.velrivik.pitch.model.entities.series.SingleSeriesMapper
import se.velrivik.pitch.model.entities.series.SingleSeriesResponse

object SeriesResponseMapper : Lambda<Any?>(1), (SingleSeriesResponse) -> Any? {
	override fun invoke(response: SingleSeriesResponse): Any? =
		SingleSeriesMapper.singleSeriesResponseToSingleSeries(response)
}
