/*
 * Gson type token that captures the Comment type for deserialization.
 */
package app.feed2

import com.google.gson.reflect.TypeToken
import se.velrivik.pitch.model.entities.response.Comment

class CommentTypeToken : TypeToken<Comment>()
