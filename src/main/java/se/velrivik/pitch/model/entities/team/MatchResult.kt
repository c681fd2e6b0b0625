package se.velrivik.pitch.model.entities.team

/** One played match as the results lists serve it; its callers read no member of it. */
class MatchResult
