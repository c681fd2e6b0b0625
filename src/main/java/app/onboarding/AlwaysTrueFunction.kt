/*
 * A predicate that accepts every attachment; the attachment binding builder uses it as its
 * default.
 */
package app.onboarding

import se.velrivik.pitch.model.entities.chat.Attachment

internal object AlwaysTrueFunction : Function1<Attachment, Boolean> {
    override fun invoke(attachment: Attachment): Boolean = true
}
