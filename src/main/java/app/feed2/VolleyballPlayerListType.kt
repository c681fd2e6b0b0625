package app.feed2

import se.velrivik.pitch.model.entities.team.VolleyballPlayer

/**
 * Subclassing records List<VolleyballPlayer?>? as the generic argument for runtime lookup.
 */
class VolleyballPlayerListType : yk.a_2<List<VolleyballPlayer?>?>()
