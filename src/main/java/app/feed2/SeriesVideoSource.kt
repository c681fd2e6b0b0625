/*
 * Maps each response video with SeriesVideoMapper, collects a list and passes it to
 * SingleSeriesAssembler.
 */
package app.feed2

import io.reactivex.Observable
import io.reactivex.Single
import kotlin.jvm.internal.Lambda
import se.velrivik.pitch.model.entities.series.SingleSeriesResponse

class SeriesVideoSource(val repository: SeriesRepository) : Lambda<Single<*>>(1), (SingleSeriesResponse) -> Single<*> {
	/**
	 * No videos still give the assembler an empty list.
	 */
	override fun invoke(response: SingleSeriesResponse): Single<*> =
		Observable.fromIterable(response.videos)
			.map(SeriesVideoMapper(repository))
			.toList()
			.map(SingleSeriesAssembler(response))
}
