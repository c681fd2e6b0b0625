/*
 * Supplies the process-wide Context. It reads the Application from its provider and returns that
 * Application's applicationContext rather than the object itself.
 */
package app.di2

import dagger.internal.Factory
import javax.inject.Provider
import android.app.Application
import android.content.Context
import app.context.ContextModule

class ApplicationContextFactory(
    @JvmField val module: ContextModule,
    @JvmField val applicationProvider: Provider<Application>
) : Factory<Context> {
    override fun get(): Context {
        val context: Context = applicationProvider.get()
        return context.applicationContext
    }
}
