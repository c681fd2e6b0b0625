/*
 * Enumerates five feed filter values, from ALL to PREMIUM.
 */
package app.config

enum class FeedFilter { ALL, ARTICLE, VIDEO, LIVESTREAM, PREMIUM }
