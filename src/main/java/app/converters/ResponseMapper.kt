/*
 * Contract for typed response mappers that declare which inputs they accept.
 */
package app.converters

import kotlin.reflect.KClass

interface ResponseMapper<in R, out T> {
  fun map(response: R): T
  val inputType: KClass<*>
  val outputType: KClass<*>
  fun canHandle(data: Any?):Boolean

}
