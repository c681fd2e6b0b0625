package app.converters

import io.reactivex.functions.Function
import se.velrivik.pitch.model.entities.response.DataResponse

class LambdaMapper(val which: Int, val function: (Any) -> Any) : Function<Any, Any> {
  override fun apply(value: Any): Any {
    // which = 1 maps the items of a DataResponse (Single<DataResponse>.mapData); every other value calls function directly.
    return when (which) {
      1 -> (value as DataResponse<Any>).mapData(function)
      else -> function.invoke(value)
    }
  }
}
