package se.velrivik.pitch.model.entities.team

import se.velrivik.pitch.utils.ObservableMap

/** A squad's staff grouped by the team they coach, as the squad list binds them. */
class GenderedCoaches : ObservableMap<PlayerGender, List<Coach>>()
