/*
 * JSON options: unknown keys are skipped when decoding, and null properties are left out when
 * encoding.
 */
package app.client

import kotlinx.serialization.json.JsonBuilder

val JsonSettings: JsonBuilder.() -> Unit = {
    ignoreUnknownKeys = true
    explicitNulls = false
}
