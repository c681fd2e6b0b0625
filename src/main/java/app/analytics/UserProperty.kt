package app.analytics

/** The (name, flag, value) property class that events build, under the name most of them use. */
typealias UserProperty = SimpleUserProperty

typealias BaseUserProperty = SimpleUserProperty

typealias UserPropertyParam = SimpleUserProperty

open class EphemeralProperty(name: String, strict: Boolean, value: String?) : SimpleUserProperty(name, strict, value)
