package app.feed2

import se.velrivik.pitch.model.entities.response.Comment

/**
 * Has no body; only the fixed type argument Comment sets it apart.
 */
class CommentTypeToken : yk.a_2<Comment>()
