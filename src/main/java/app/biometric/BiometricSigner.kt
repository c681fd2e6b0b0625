package app.biometric

import java.io.IOException
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.PublicKey
import java.security.Signature
import java.security.cert.CertificateException

/**
 * Interface defining cryptographic operations for biometric authentication data
 */
interface BiometricSigner {
    /**
     * Signs the provided data using a cryptographic signature
     * @param signature The signature object initialized for signing
     * @param data The data to be signed
     * @return The signed data as a byte array
     */
    fun sign(signature: Signature, data: ByteArray): ByteArray

    /**
     * Retrieves the public key for authentication signature
     * @return PublicKey instance or throws IllegalStateException if the key alias is missing
     */
    @get:Throws(IOException::class, KeyStoreException::class, NoSuchAlgorithmException::class, CertificateException::class)
    val publicKey2: PublicKey

    /**
     * Deletes the stored key
     * @return true if key was successfully deleted, false otherwise
     */
    fun deleteKey(): Boolean

    // Signature initialized for signing with the stored private key
    val signature: Signature

    /**
     * True when this signer can run on the device. KeyStoreBiometricSigner needs an API level
     * above M, so callers should check this before reading signature or publicKey2.
     */
    val isSupported: Boolean
}
