/*
 * Wraps a PitchApi2 instance in one read-only property.
 */
package app.feed2

import api.PitchApi2

class ApiV5Holder(val forzaApiV5: PitchApi2)
