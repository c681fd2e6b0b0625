package app.di2

import dagger.internal.Factory
import javax.inject.Provider
import android.content.Context
import app.auth.TokenAuthenticator

/** Switching provider; [id] selects which dependency is built. */
class TinkAeadFactory(
    @JvmField val dependency: Any,
    @JvmField val provider: Provider<*>,
    @JvmField val id: Int
) : Factory<Any> {

    override fun get(): Any {
        when (id) {
            0 -> {
                val context = provider.get() as Context
                xh.a_2.a()
                val managerBuilder = ci.a_2.a_3()
                // The keyset name and preference file name must stay unchanged, or a previously
                // stored keyset will not be found.
                managerBuilder.h(context, "pin_secured_keyset", "pin_secured_key_preference")
                val outputPrefix = wh.i_2.b_2.TINK
                val formatBuilder = hi.m_2.F()
                formatBuilder.m()
                hi.m_2.D(formatBuilder.c as hi.m_2, 32)
                val keyFormat: com.google.crypto.tink.shaded.protobuf.a_2 = formatBuilder.j() as hi.m_2
                xh.o_2()
                managerBuilder.f = wh.i_2.a("type.googleapis.com/google.crypto.tink.AesGcmKey", keyFormat.h(), outputPrefix)
                // The master key alias must also stay stable across releases for the stored keyset
                // to be usable.
                managerBuilder.g("android-keystore://pin_secured_key")
                val manager = managerBuilder.a()
                // The keyset handle is read while holding the manager's lock.
                val keysetHandle: wh.k_2 = synchronized(manager) {
                    manager.b.c()
                }
                return keysetHandle.b(wh.a_2::class.java)
            }
            else -> {
                // Any id other than 0 returns the provider's TokenAuthenticator unchanged.
                return provider.get() as TokenAuthenticator
            }
        }
    }
}
