package app.feed2

import se.velrivik.pitch.model.entities.team.HardcodedPlayer

/** ListMapper's order of the squad's players: ascending by shirt number, as the coaches are. */
class ListMapperItem : Comparator<Any> {
    override fun compare(first: Any, second: Any): Int =
        compareValues((first as HardcodedPlayer).number, (second as HardcodedPlayer).number)
}
