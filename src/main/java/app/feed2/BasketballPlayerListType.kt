/*
 * Gson type token for List<BasketballPlayer>, keeping the element type for deserialization.
 */
package app.feed2

import com.google.gson.reflect.TypeToken
import se.velrivik.pitch.model.entities.team.BasketballPlayer

class BasketballPlayerListType : TypeToken<List<BasketballPlayer>>()
