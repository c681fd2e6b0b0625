package app.feed2

import se.velrivik.pitch.model.entities.team.HardcodedPlayer

/**
 * Subclassing records List<HardcodedPlayer?>? as the generic argument for runtime lookup.
 */
class VolleyballPlayerListType : com.google.gson.reflect.TypeToken<List<HardcodedPlayer?>?>()
