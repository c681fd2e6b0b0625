/*
 * Turns a password and salt into a 256-bit PBKDF2 secret key, using one shared SecretKeyFactory
 * that is created on first use.
 */
package app.biometric

import android.os.Build
import java.security.spec.InvalidKeySpecException
import javax.crypto.SecretKey
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.PBEKeySpec

// Derives a PBKDF2 key; the HMAC digest depends on the API level
object KeyDerivation {
    private val secretKeyFactoryLazy = lazy {
        when {
            // Below API 26 the HMAC-SHA1 variant is used; from API 26 on, HMAC-SHA256.
            Build.VERSION.SDK_INT < Build.VERSION_CODES.O -> SecretKeyFactory.getInstance("PBKDF2withHmacSHA1")
            else -> SecretKeyFactory.getInstance("PBKDF2withHmacSHA256")
        }
    }
    private val secretKeyFactory by secretKeyFactoryLazy

    /**
     * With 10,000 iterations, the same password and salt give the same key.
     */
    @Throws(InvalidKeySpecException::class)
    fun deriveKey(password: CharArray, salt: ByteArray): SecretKey {
        return secretKeyFactory.generateSecret(
            PBEKeySpec(
                /* password = */ password,
                /* salt = */ salt,
                /* iterations = */ 10_000,
                /* keyLength = */ 256
            )
        )
    }
}
