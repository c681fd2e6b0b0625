package app.connection

import d20.a_2
import d20.g_2
import d20.s
import java.security.cert.Certificate

/** Runs the certificate check of [address] on the host of [route] and the peer certificates of [handshake]. */
internal class CertificatePinChecker(
  private val address: g_2,
  private val handshake: s,
  private val route: a_2,
) : () -> List<Certificate> {
  override operator fun invoke(): List<Certificate> {
    // Throws NullPointerException when address.b is null, so only invoke this for addresses that
    // set it.
    val certificatePinner = address.b!!

    return certificatePinner.a(route.i.d, handshake.a())
  }
}
