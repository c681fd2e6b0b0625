package app.playback.errors

open class BaseErrorCode : ErrorCarrier {
    // The base code carries no enum value.
    final override fun getCode(): Enum<*>? = null

    class DefaultErrorCode : BaseErrorCode()
}
