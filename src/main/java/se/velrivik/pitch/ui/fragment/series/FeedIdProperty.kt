package se.velrivik.pitch.ui.fragment.series

import kotlin.reflect.KProperty1
import se.velrivik.pitch.model.entities.response.Feed

/** The property of a feed item that identifies it in a list (Feed::id). */
typealias FeedIdProperty = KProperty1<Feed, *>
