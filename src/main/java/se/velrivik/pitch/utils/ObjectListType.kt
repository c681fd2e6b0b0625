package se.velrivik.pitch.utils

import com.google.gson.reflect.TypeToken

/** Gson's type for a JSON list of strings. */
class ObjectListType : TypeToken<List<String>>()
