package app.di2

import android.app.Application
import android.content.Context
import platform.CursorUtils

class ApplicationContextFactory(
    @JvmField val module: CursorUtils,
    @JvmField val applicationProvider: tx.a_2<Application>
) : ru.b_2<Any> {
    override fun get(): Any {
        val context: Context = applicationProvider.get()
        // The application context is returned, not the Application instance passed in by the
        // provider.
        val applicationContext: Context = context.applicationContext
        return applicationContext
    }
}
