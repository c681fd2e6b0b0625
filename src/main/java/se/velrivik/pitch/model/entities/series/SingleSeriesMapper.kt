package se.velrivik.pitch.model.entities.series

/** The single series response in the form the series screen shows; a missing title becomes empty. */
object SingleSeriesMapper {
    fun singleSeriesResponseToSingleSeries(response: SingleSeriesResponse): SingleSeries =
        SingleSeries(response.title.orEmpty(), response.videos)
}
