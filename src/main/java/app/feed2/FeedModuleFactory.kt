package app.feed2

import api.RetryInterceptor
import app.di2.value
import dagger.internal.Factory
import javax.inject.Provider

/** Switching provider; [kind] selects the binding, and [dependency] is a provider for kinds 0 and 1, the auth module for 3. */
class FeedModuleFactory(private val dependency: Any, private val kind: Int) : Factory<Any> {
    override fun get(): Any = when (kind) {
        0 -> ChatActiveStepRepository((dependency as Provider<*>).value())
        1 -> ApiClientHolder((dependency as Provider<*>).value())
        // The retrying interceptor of the main client's set
        else -> RetryInterceptor()
    }
}
