package se.velrivik.pitch.model

/** A share link that Branch failed to make, kept for the crash log. */
class BranchLinkError(message: String) : Exception(message)
