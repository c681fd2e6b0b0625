package app.feed2

import se.velrivik.pitch.model.entities.team.Match

/** A basketball match as the basketball match storage gives it back: the app's [Match]. */
typealias BasketballMatchSummary = Match
