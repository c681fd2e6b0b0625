package app.feed2

import se.velrivik.pitch.model.entities.team.VolleyballPlayer

/**
 * Subclassing records List<VolleyballPlayer?>? as the generic argument for runtime lookup.
 */
class VolleyballPlayerListType : com.google.gson.reflect.TypeToken<List<VolleyballPlayer?>?>()
