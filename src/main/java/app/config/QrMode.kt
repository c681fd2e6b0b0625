/*
 * Two QR modes, QR_CODE and ALPHANUMERIC, with ordinals in declaration order.
 */
package app.config

enum class QrMode { QR_CODE, ALPHANUMERIC }
