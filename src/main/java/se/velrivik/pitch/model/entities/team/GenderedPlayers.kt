package se.velrivik.pitch.model.entities.team

import se.velrivik.pitch.utils.ObservableMap

/** A squad's players grouped by the team they play in, as the squad list binds them. */
class GenderedPlayers : ObservableMap<PlayerGender, List<HardcodedPlayer>>()
