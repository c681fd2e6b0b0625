/*
 * Maps typed settings onto a SharedPreferences file. Each Preference subclass reads the file on
 * every get and writes it on every set, keeping no copy of the value, and offers the same key to
 * LiveData and Rx observers through change listeners. Inner subclasses use the enclosing object's
 * file, while EnumPreference takes its owner explicitly so it can be subclassed outside this
 * class.
 */
package app.preferences

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import preferences.PreferenceSubscription

abstract class BasePreferences {

    val preferences: SharedPreferences
    val isEncrypted: Boolean

    /**
     * The name is the package name plus "_preferences", the same file that the framework's default
     * shared preferences use.
     */
    constructor(context: Context) {
        preferences = context.getSharedPreferences(
            context.packageName + "_preferences",
            Context.MODE_PRIVATE
        )
        isEncrypted = false
    }

    /**
     * Lets a caller supply its own file, such as an encrypted one, and record whether it is
     * encrypted.
     */
    constructor(
        context: Context?,
        preferences: SharedPreferences,
        isEncrypted: Boolean,
    ) {
        this.preferences = preferences
        this.isEncrypted = isEncrypted
    }

    fun stringPreference(
        key: String? = null,
        default: String,
    ) = StringPreferenceDelegate(
        owner = this,
        key = key,
        default = default,
    )

    interface Setting2<T> {
        var value: T
        fun clear()
        fun asLiveData(): PreferenceLiveData<T>
        fun asObservable(): Observable<T>
    }

    abstract class Preference<T>(
        protected val owner: BasePreferences,
        val key: String,
        val defaultValue: T,
    ) : Setting2<T> {

        /**
         * Removing the key makes the next read fall back to the default.
         */
        override fun clear() {
            owner.preferences.edit { remove(key) }
        }

        /**
         * Each call returns a new LiveData with its own listener.
         */
        override fun asLiveData(): PreferenceLiveData<T> {
            return PreferenceLiveData(this, owner)
        }

        @Suppress("UNCHECKED_CAST")
        override fun asObservable(): Observable<T> {
            // Observable.create runs the subscription logic again for every subscriber, so each
            // subscriber gets its own source.
            return Observable.create(PreferenceSubscription(this, owner) as ObservableOnSubscribe<T>)
        }
    }

    inner class BooleanPreference(
        key: String,
        default: Boolean
    ) : Preference<Boolean>(this@BasePreferences, key = key, defaultValue = default) {
        /**
         * The androidx edit extension applies by default: the in-memory value changes at once and
         * the disk write happens in the background.
         */
        override var value: Boolean
            get() = preferences.getBoolean(key, defaultValue)
            set(value) = preferences.edit { putBoolean(key, value) }
    }

    inner class StringPreference(
        key: String,
        default: String,
    ) : Preference<String>(this@BasePreferences, key = key, defaultValue = default) {
        /**
         * getString is declared nullable, so the default is used again if it yields null.
         */
        override var value: String
            get() = preferences.getString(key, defaultValue) ?: defaultValue
            set(value) = preferences.edit { putString(key, value) }
    }

    inner class IntPreference(
        key: String,
        default: Int
    ) : Preference<Int>(this@BasePreferences, key = key, defaultValue = default) {
        override var value: Int
            get() = preferences.getInt(key, defaultValue)
            set(value) = preferences.edit { putInt(key, value) }
    }

    abstract class EnumPreference<E>(
        default: E,
        key: String,
        owner: BasePreferences,
    ) : Preference<E>(owner, key = key, defaultValue = default)
            where E : Enum<E> {

        val enumClass = default::class

        /**
         * Stored as the constant's name and turned back into a constant through fromName.
         */
        override var value: E
            get() {
                val stringValue = owner.preferences.getString(key, defaultValue.name) ?: defaultValue.name
                return fromName(stringValue)
            }
            set(value) = owner.preferences.edit { putString(key, value.name) }

        abstract fun fromName(name: String): E
    }

    inner class GsonPreference<T>(
        key: String,
        private val valueType: Class<T>,
        default: T,
    ) : Preference<T>(this@BasePreferences, key = key, defaultValue = default) {

        val gson: Gson = Gson()

        /**
         * A missing key and malformed JSON both yield the default, and assigning null removes the
         * key rather than storing "null".
         */
        override var value: T
            get() = if (preferences.contains(key)) {
                try {
                    gson.fromJson(preferences.getString(key, ""), valueType)
                } catch (ex: JsonSyntaxException) {
                    defaultValue
                }
            } else {
                defaultValue
            }
            set(value) {
                if (value == null) {
                    clear()
                } else {
                    preferences.edit { putString(key, gson.toJson(value)) }
                }
            }
    }
}
