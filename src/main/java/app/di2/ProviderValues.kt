package app.di2

import javax.inject.Provider

/** A provider's value as the type the receiving constructor parameter declares. */
@Suppress("UNCHECKED_CAST")
fun <T> Provider<*>.value(): T = get() as T
