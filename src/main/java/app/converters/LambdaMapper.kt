package app.converters

import io.reactivex.functions.Function
import se.velrivik.pitch.model.entities.response.invokeMapper

class LambdaMapper(val which: Int, val function: (Any) -> Any) : Function<Any, Any> {
  override fun apply(value: Any): Any {
    // which = 1 goes through invokeMapper; every other value calls function directly.
    return when (which) {
      1 -> invokeMapper(function, value)
      else -> function.invoke(value)
    }
  }
}
