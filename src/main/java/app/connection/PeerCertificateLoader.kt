/*
 * Invoking the loader casts each peer certificate of the connection's handshake to
 * X509Certificate.
 */
package app.connection

import java.security.cert.X509Certificate

internal class PeerCertificateLoader(
  private val connection: PooledConnection,
) : () -> List<X509Certificate> {
  override operator fun invoke(): List<X509Certificate> {
    return connection.handshake!!.a().map { it as X509Certificate }
  }
}
