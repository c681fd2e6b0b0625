package app.feed2

import com.google.gson.reflect.TypeToken

/**
 * The subclass lets Gson read List<String> with its element type intact.
 */
class MatchEventListType : TypeToken<List<String>>()
