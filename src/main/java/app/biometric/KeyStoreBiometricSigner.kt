package app.biometric

import android.os.Build
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import java.io.IOException
import java.security.KeyPairGenerator
import java.security.KeyStore
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.PrivateKey
import java.security.PublicKey
import java.security.Signature
import java.security.cert.CertificateException
import java.security.spec.ECGenParameterSpec
import se.velrivik.pitch.utils.wrapClassName

/**
 * Keeps a single EC key pair under the alias "biometric_signature" in AndroidKeyStore. Signing
 * with its private key requires user authentication.
 */
class KeyStoreBiometricSigner : BiometricSigner {

    /**
     * Lazy so KeyStore.getInstance runs only on first use. Each access still calls load(null)
     * first, because an unloaded KeyStore throws.
     */
    private val keyStoreLazy = lazy { KeyStore.getInstance("AndroidKeyStore") }
    private val keyStore by keyStoreLazy
    /**
     * The check is strictly greater than, so API 23 (M) itself reports unsupported.
     */
    override val isSupported: Boolean
        get() = Build.VERSION.SDK_INT > Build.VERSION_CODES.M

    override val signature: Signature
        get() {
            val signature = Signature.getInstance("SHA256withECDSA")

            // Use the stored private key, or generate a new key pair under the same alias
            keyStore.load(null)
            // getKey returns null when the alias is absent, which falls through to generating and
            // storing a new pair.
            val privateKey = keyStore.getKey("biometric_signature", null) as PrivateKey?
                ?: KeyPairGenerator.getInstance("EC", "AndroidKeyStore").apply {
                    // The P-256 curve and a key size of 256 must agree.
                    initialize(
                        KeyGenParameterSpec.Builder(
                            "biometric_signature",
                            KeyProperties.PURPOSE_SIGN or KeyProperties.PURPOSE_VERIFY
                        )
                            .setDigests(KeyProperties.DIGEST_SHA256, KeyProperties.DIGEST_SHA512)
                            .setAlgorithmParameterSpec(ECGenParameterSpec("secp256r1"))
                            .setKeySize(256)
                            .setUserAuthenticationRequired(true)
                            .build()
                    )
                }.genKeyPair().apply {
                    // Logs only the public half of the pair.
                    this@KeyStoreBiometricSigner.wrapClassName().silent.log("KeyPair generated successfully: ${KeyEncoding.encode(public.encoded)}")
                }.private

            // sign() on the returned Signature fails until the user has authenticated for this
            // key.
            signature.initSign(privateKey)
            return signature
        }

    /**
     * After sign(), the Signature resets to its initSign state, so it can be reused for new data.
     */
    override fun sign(signature: Signature, data: ByteArray): ByteArray {
        signature.update(data)
        return signature.sign()
    }

    override val publicKey2: PublicKey
        @Throws(
            IllegalStateException::class,
            IOException::class,
            KeyStoreException::class,
            NoSuchAlgorithmException::class,
            CertificateException::class
        )
        get() {
            keyStore.load(null) // Ensure KeyStore is loaded

            // The alias exists only after signature has been read at least once. Until then this
            // throws.
            if (keyStore.containsAlias("biometric_signature")) {
                return keyStore.getCertificate("biometric_signature").publicKey
            } else {
                throw IllegalStateException("Key alias not found")
            }
        }

    override fun deleteKey(): Boolean {
        keyStore.load(null)
        // Returns false when there is no key, or when deleteEntry throws, since that exception is
        // swallowed.
        return keyStore.containsAlias("biometric_signature") && runCatching {
            keyStore.deleteEntry("biometric_signature")
        }.isSuccess
    }
}
