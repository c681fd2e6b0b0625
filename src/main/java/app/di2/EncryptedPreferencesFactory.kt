/*
 * Builds one of two objects chosen by id. Id 0 builds SecurityPreferences, backed by encrypted
 * shared preferences when they can be created and by a plain private file otherwise. Any other id
 * builds a LocaleHeaderInterceptor for the context. The id 0 path tries the creator once; on
 * failure it removes the master key and the file, then tries again, and it falls back to plain
 * storage if anything still throws.
 */
package app.di2

import dagger.internal.Factory
import javax.inject.Provider
import android.content.Context
import android.os.Build
import android.content.SharedPreferences
import preferences.EncryptedPreferencesCreator
import com.google.firebase.crashlytics.FirebaseCrashlytics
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
                var encryptedPreferences: SharedPreferences? = null
                // The outer try also covers the retry, so if key deletion or the second create
                // throws, the catch below supplies unencrypted preferences instead.
                val holder: PreferencesHolder = try {
                    try {
                        encryptedPreferences = creator.create()
                    } catch (e: Exception) {
                        // Handled below by deleting the old key and recreating the preferences.
                    }
                    // Reached when the first create failed. The master key is deleted, and so is
                    // the file on API 24 and above, where deleteSharedPreferences exists. Below
                    // API 24 only the key is removed before the new create.
                    if (encryptedPreferences == null) {
                        FirebaseCrashlytics.getInstance()
                            .log("Cannot retrieve preferences encrypted with current master key. Deleting and recreating.")
                        creator.deleteMasterKey()
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            context.deleteSharedPreferences(EncryptedPreferencesCreator.FILE_NAME)
                        }
                        encryptedPreferences = creator.create()
                    }
                    PreferencesHolder(encryptedPreferences, true)
                } catch (e: Throwable) {
                    FirebaseCrashlytics.getInstance().log("Unable to create Encrypted Shared Preferences: " + e.message)
                    // In the fallback the holder carries false instead of true, and that flag is
                    // passed to SecurityPreferences as its third argument.
                    val sharedPreferences = context.getSharedPreferences("PrivatePreferences", Context.MODE_PRIVATE)
                    PreferencesHolder(sharedPreferences, false)
                }
                return SecurityPreferences(context, holder.preferences, holder.enabled)
            }
            else -> {
                val context = provider.get() as Context
                return LocaleHeaderInterceptor(context)
            }
        }
    }
}
