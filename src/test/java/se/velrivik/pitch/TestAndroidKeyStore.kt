/*
 * Gives the JVM a JCA provider named AndroidKeyStore whose key store and AES key generator share
 * one in-memory map from alias to secret key. install registers the provider. When the generator
 * is initialised with a KeyGenParameterSpec, it stores each key it makes under the spec's alias,
 * and Store then reads it by that alias. Nothing is written out or read back, so keys live only as
 * long as the map.
 */
package se.velrivik.pitch

import android.security.keystore.KeyGenParameterSpec
import java.io.InputStream
import java.io.OutputStream
import java.security.Key
import java.security.KeyStore
import java.security.KeyStoreSpi
import java.security.Provider
import java.security.SecureRandom
import java.security.Security
import java.security.cert.Certificate
import java.security.spec.AlgorithmParameterSpec
import java.util.Collections
import java.util.Date
import java.util.Enumeration
import java.util.concurrent.ConcurrentHashMap
import javax.crypto.KeyGeneratorSpi
import javax.crypto.SecretKey
import javax.crypto.spec.SecretKeySpec

/**
 * The device's "AndroidKeyStore" for the JVM, which Robolectric lacks: an in-memory key store and an
 * AES key generator under that provider name, so Tink's Android keyset manager (the PIN's keys, which
 * the phone login reads) can make and use its master key. Test code only.
 */
object TestAndroidKeyStore {
    /**
     * The map belongs to the object, so every Store and AesGenerator made from this class shares
     * it; it is a concurrent map because it can be used from several threads.
     */
    private val keys = ConcurrentHashMap<String, SecretKey>()

    /** Installs the provider once per class loader (each Robolectric sandbox has its own). */
    @JvmStatic
    fun install() {
        // Security's provider list is JVM-wide, so once a provider of this name is present, later
        // calls add none.
        if (Security.getProvider("AndroidKeyStore") == null) Security.addProvider(TestProvider())
    }

    class TestProvider : Provider("AndroidKeyStore", "1.0", "in-memory AndroidKeyStore for tests") {
        init {
            // Each entry maps a service type and algorithm to the class name the JCA instantiates
            // for it.
            put("KeyStore.AndroidKeyStore", Store::class.java.name)
            put("KeyGenerator.AES", AesGenerator::class.java.name)
        }
    }

    class Store : KeyStoreSpi() {
        override fun engineGetKey(alias: String, password: CharArray?): Key? = keys[alias]
        override fun engineGetCertificateChain(alias: String?): Array<Certificate>? = null
        override fun engineGetCertificate(alias: String?): Certificate? = null
        /**
         * The date is the time of the call, not of storage.
         */
        override fun engineGetCreationDate(alias: String?): Date? = if (keys.containsKey(alias)) Date() else null
        /**
         * Only secret keys are accepted: any other Key fails the cast with ClassCastException. The
         * password and chain are ignored.
         */
        override fun engineSetKeyEntry(alias: String, key: Key, password: CharArray?, chain: Array<out Certificate>?) {
            keys[alias] = key as SecretKey
        }
        override fun engineSetKeyEntry(alias: String?, key: ByteArray?, chain: Array<out Certificate>?) = throw UnsupportedOperationException()
        override fun engineSetCertificateEntry(alias: String?, cert: Certificate?) = throw UnsupportedOperationException()
        override fun engineDeleteEntry(alias: String) { keys.remove(alias) }
        /**
         * Returns a snapshot of the aliases present at the time of the call.
         */
        override fun engineAliases(): Enumeration<String> = Collections.enumeration(keys.keys.toList())
        override fun engineContainsAlias(alias: String): Boolean = keys.containsKey(alias)
        override fun engineSize(): Int = keys.size
        override fun engineIsKeyEntry(alias: String): Boolean = keys.containsKey(alias)
        override fun engineIsCertificateEntry(alias: String?): Boolean = false
        override fun engineGetCertificateAlias(cert: Certificate?): String? = null
        /**
         * Store and load do nothing, so a load(null) before use leaves the stored keys in place.
         */
        override fun engineStore(stream: OutputStream?, password: CharArray?) = Unit
        override fun engineLoad(stream: InputStream?, password: CharArray?) = Unit
        override fun engineLoad(param: KeyStore.LoadStoreParameter?) = Unit
    }

    class AesGenerator : KeyGeneratorSpi() {
        private var alias: String? = null
        /**
         * Key size in bits; 256 unless an init call sets another.
         */
        private var size = 256
        private var random: SecureRandom = SecureRandom()

        override fun engineInit(random: SecureRandom?) { random?.let { this.random = it } }
        /**
         * Only a spec whose class name is KeyGenParameterSpec sets the alias and size, and a key
         * size of zero or less keeps the current size.
         */
        override fun engineInit(params: AlgorithmParameterSpec?, random: SecureRandom?) {
            // read by name: the provider stays registered in the JVM, and a later sandbox's spec class is another class
            params?.javaClass?.takeIf { it.name == KeyGenParameterSpec::class.java.name }?.let { type ->
                alias = type.getMethod("getKeystoreAlias").invoke(params) as String
                (type.getMethod("getKeySize").invoke(params) as Int).takeIf { it > 0 }?.let { size = it }
            }
            random?.let { this.random = it }
        }
        /**
         * The key size is taken as given, in bits, without checks.
         */
        override fun engineInit(keysize: Int, random: SecureRandom?) { size = keysize; random?.let { this.random = it } }
        override fun engineGenerateKey(): SecretKey {
            // A key of size / 8 random bytes, for example 256 bits gives 32 bytes.
            val key = SecretKeySpec(ByteArray(size / 8).also { random.nextBytes(it) }, "AES")
            // With no alias, as after an init by size alone, the key is returned but not stored.
            alias?.let { keys[it] = key }
            return key
        }
    }
}
