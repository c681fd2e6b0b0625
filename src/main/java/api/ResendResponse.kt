package api

/** The backend's answer to a resent confirmation e-mail; its body is not read. */
class ResendResponse
