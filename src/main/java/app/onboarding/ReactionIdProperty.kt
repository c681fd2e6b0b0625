/*
 * Named singleton KProperty1 that delegates every call to Reaction::id.
 */
package app.onboarding

import kotlin.reflect.KProperty1
import se.velrivik.pitch.model.entities.response.onboarding.Reaction

object ReactionIdProperty : KProperty1<Reaction, String> by Reaction::id
