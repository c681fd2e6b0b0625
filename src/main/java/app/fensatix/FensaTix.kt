package app.fensatix

import app.metrics.hooks.f0_2
import app.metrics.hooks.p0_2
import q9.b_2
import java.util.Collections
import java.util.WeakHashMap

object FensaTix {
  var enabled = false
  /**
   * Weak keys let recorded contexts be garbage-collected, and their entries then disappear.
   */
  val ignoredObjects: MutableSet<Any> =
    Collections.newSetFromMap(WeakHashMap<Any, Boolean>())

  fun reportCrash(context: Any, throwable: Throwable?) {
    // While disabled nothing is recorded, so isIgnored stays false for every instance.
    if (!enabled) return
    ignoredObjects.add(context)
    if (p0_2.c()) {
      f0_2.q(throwable)
      b_2(throwable, b_2.a_2.FensaTix).c()
    }
  }

  fun isIgnored(instance: Any) = instance in ignoredObjects
}
