package analytics3

import vk.b_2

/**
 * This wrapper, not the request itself, is what AnalyticsRequest.toJsonObject serializes.
 */
data class AnalyticsRequestBody(
    @b_2("Data")
    val data: AnalyticsRequest
) {
    override fun toString(): String = "AMGRequestBody(data=$data)"
}
