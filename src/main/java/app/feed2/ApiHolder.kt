/*
 * Wraps a PitchApi instance in one read-only property.
 */
package app.feed2

import api.PitchApi

class ApiHolder(val api: PitchApi)
