package app.di2

import dagger.internal.Factory
import javax.inject.Provider
import android.content.Context
import android.os.Build
import preferences.EncryptedPreferencesCreator
import app.preferences.PreferencesHolder
import app.preferences.SecurityPreferences

/** Switching provider; [id] selects which dependency is built. */
class EncryptedPreferencesFactory(
    @JvmField val dependency: Any,
    @JvmField val provider: Provider<*>,
    @JvmField val id: Int
) : Factory<Any> {

    override fun get(): Any {
        when (id) {
            0 -> {
                val context = provider.get() as Context
                val creator = EncryptedPreferencesCreator(context)
                var encryptedPreferences: j5.a_2? = null
                val holder: PreferencesHolder = try {
                    // A first failure is swallowed, so null triggers one delete-and-recreate
                    // attempt.
                    try {
                        encryptedPreferences = creator.create()
                    } catch (e: Exception) {
                        // Handled below by deleting the old key and recreating the preferences.
                    }
                    if (encryptedPreferences == null) {
                        ej.f_2.a()
                            .b("Cannot retrieve preferences encrypted with current master key. Deleting and recreating.")
                        k80.a_2.a.b()
                        // This step runs only on API level 24 and above.
                        if (Build.VERSION.SDK_INT >= 24) {
                            a3.b0_2.b(context)
                        }
                        // If this second attempt throws, the outer catch falls back to unencrypted
                        // private preferences.
                        encryptedPreferences = creator.create()
                    }
                    PreferencesHolder(encryptedPreferences, true)
                } catch (e: Throwable) {
                    ej.f_2.a().b("Unable to create Encrypted Shared Preferences: " + e.message)
                    // The fallback holder is flagged false so SecurityPreferences receives
                    // encrypted as false.
                    val sharedPreferences = context.getSharedPreferences("PrivatePreferences", Context.MODE_PRIVATE)
                    PreferencesHolder(sharedPreferences, false)
                }
                return SecurityPreferences(context, holder.preferences, holder.encrypted)
            }
            else -> {
                // Any id other than 0 builds a LocaleHeaderInterceptor.
                val context = provider.get() as Context
                return LocaleHeaderInterceptor(context)
            }
        }
    }
}
