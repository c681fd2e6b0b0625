package app.tortavo

import se.velrivik.pitch.model.entities.response.Feed

/** Which feed items a feed screen keeps. */
typealias FeedFilter = (Feed) -> Boolean
