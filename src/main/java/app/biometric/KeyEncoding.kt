package app.biometric

import android.util.Base64
import java.security.MessageDigest
import java.security.PublicKey

/**
 * The text forms in which keys, salts and signatures are stored and sent: Base64 without line
 * breaks, and a key's hash as the Base64 of its SHA-256 digest.
 */
object KeyEncoding {
    fun encode(bytes: ByteArray): String = Base64.encodeToString(bytes, Base64.NO_WRAP)

    fun encodeKey(key: PublicKey): String = encode(key.encoded)

    fun hash(text: String): String = encode(MessageDigest.getInstance("SHA-256").digest(text.toByteArray()))
}
