package stats

/** How a StatsSession sends its requests. */
enum class HttpMethod {
    GET,
    POST
}
