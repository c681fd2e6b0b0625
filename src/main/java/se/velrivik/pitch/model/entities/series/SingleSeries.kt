package se.velrivik.pitch.model.entities.series

import se.velrivik.pitch.model.entities.response.Feed

/** One series as its screen shows it: the name and the videos in it. */
data class SingleSeries(val name: String, val videos: List<Feed>)
