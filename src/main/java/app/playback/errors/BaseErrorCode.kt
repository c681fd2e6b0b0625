package app.playback.errors

open class BaseErrorCode : ErrorCarrier {
    // The base code carries no enum value.
    final override val code: Enum<*>?
        get() = null

    class DefaultErrorCode : BaseErrorCode()
}
