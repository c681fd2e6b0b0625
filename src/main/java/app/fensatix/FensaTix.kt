/*
 * Once enabled, reportCrash marks the context as ignored. When Facebook auto-logging is on, it
 * also analyzes the throwable and saves it as CrashShield instrument data. The weak-keyed set does
 * not keep ignored objects alive.
 */
package app.fensatix

import com.facebook.FacebookSdk
import com.facebook.internal.instrument.ExceptionAnalyzer
import com.facebook.internal.instrument.InstrumentData
import java.util.Collections
import java.util.WeakHashMap

object FensaTix {
  var enabled = false
  val ignoredObjects: MutableSet<Any> =
    Collections.newSetFromMap(WeakHashMap<Any, Boolean>())

  fun reportCrash(context: Any, throwable: Throwable?) {
    if (!enabled) return
    ignoredObjects.add(context)
    if (FacebookSdk.getAutoLogAppEventsEnabled()) {
      ExceptionAnalyzer.execute(throwable)
      InstrumentData.Builder.build(throwable, InstrumentData.Type.CrashShield).save()
    }
  }

  fun isIgnored(instance: Any) = instance in ignoredObjects
}
