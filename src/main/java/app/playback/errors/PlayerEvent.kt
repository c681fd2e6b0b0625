package app.playback.errors

/**
 * Events the player hands to its listeners. Each carries the player's position snapshot [k]
 * taken when it fired.
 */
open class PlayerEvent(private val type: Type) : ErrorCarrier {
    enum class Type { POSITION_CHANGE, TICK, STARTED, STOPPED }

    override fun getCode(): Enum<*> = type

    /** a: position, g: position at the last tick, l: duration, all in milliseconds. */
    class Snapshot(@JvmField val a: Long, @JvmField val g: Long, @JvmField val l: Long)

    class PositionChange(@JvmField val k: Snapshot) : PlayerEvent(Type.POSITION_CHANGE)
    class Tick(@JvmField val k: Snapshot) : PlayerEvent(Type.TICK)
    class Started(@JvmField val k: Snapshot) : PlayerEvent(Type.STARTED)
    class Stopped(@JvmField val k: Snapshot) : PlayerEvent(Type.STOPPED)
}
