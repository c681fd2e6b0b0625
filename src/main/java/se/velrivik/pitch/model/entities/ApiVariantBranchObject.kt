package se.velrivik.pitch.model.entities

import share.ShareableContent

/** A shared item as the given content shares it, under the team variant (api variant) it was opened in. */
class ApiVariantBranchObject(content: ShareableContent, override val apiVariant: String?) : ShareableContent by content
