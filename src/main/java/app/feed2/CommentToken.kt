/*
 * Captures the Comment type at runtime for Gson parsing.
 */
package app.feed2

import com.google.gson.reflect.TypeToken
import se.velrivik.pitch.model.entities.response.Comment

internal class CommentToken : TypeToken<Comment>()
