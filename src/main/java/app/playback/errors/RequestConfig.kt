/*
 * Four constant request settings, with equality, hash and string form all built field by field.
 */
package app.playback.errors

// Request settings with fixed defaults.
class RequestConfig {
    val crossProtocolRedirectEnabled: Boolean = false
    val readTimeoutMs: Int = 8000
    val connectTimeoutMs: Int = 8000
    val maxRetries: Int = 0

    /**
     * Every field has a constant initializer and no setter, so any two RequestConfig instances
     * compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RequestConfig) return false
        if (crossProtocolRedirectEnabled != other.crossProtocolRedirectEnabled) return false
        if (readTimeoutMs != other.readTimeoutMs) return false
        if (connectTimeoutMs != other.connectTimeoutMs) return false
        return maxRetries == other.maxRetries
    }

    /**
     * Standard 31-multiplier fold over the four fields: with false, 8000, 8000 and 0 it gives
     * ((0·31+8000)·31+8000)·31+0 = 7,936,000.
     */
    override fun hashCode(): Int {
        val redirectHash = if (crossProtocolRedirectEnabled) 1 else 0
        return ((redirectHash * 31 + readTimeoutMs) * 31 + connectTimeoutMs) * 31 + maxRetries
    }

    override fun toString(): String =
        "PKRequestConfig(crossProtocolRedirectEnabled=$crossProtocolRedirectEnabled, readTimeoutMs=$readTimeoutMs, " +
            "connectTimeoutMs=$connectTimeoutMs, maxRetries=$maxRetries)"
}
