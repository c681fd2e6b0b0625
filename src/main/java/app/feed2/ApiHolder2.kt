/*
 * Holds a single PitchApi instance, exposed as a read-only property.
 */
package app.feed2

import api.PitchApi

class ApiHolder2(val api: PitchApi)
