/*
 * Enumerates three sports, FOOTBALL, BASKETBALL and VOLLEYBALL, in ordinal order.
 */
package app.config

enum class Sport {
    FOOTBALL,
    BASKETBALL,
    VOLLEYBALL,
}
