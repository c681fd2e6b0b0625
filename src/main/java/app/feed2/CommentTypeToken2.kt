/*
 * Gson type token that captures the Comment type for deserialisation.
 */
package app.feed2

import com.google.gson.reflect.TypeToken
import se.velrivik.pitch.model.entities.response.Comment

class CommentTypeToken2: TypeToken<Comment>()
