/*
 * Wraps class loading, method lookup and reflective invocation so callers get null instead of an
 * exception. Each helper first asks FensaTix whether this object is ignored and returns null if
 * so. Expected misses, such as a missing class or method, return null quietly, while any other
 * throwable is reported to FensaTix and also yields null. A caller therefore cannot tell a plain
 * miss from the ignored state or a reported failure.
 */
package app.reflect

import app.fensatix.FensaTix
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method

object ReflectionUtils {
    const val DEFAULT_INDEX = 0

    @JvmStatic
    fun loadClass(name: String): Class<*>? {
        // Once FensaTix marks this class as ignored, every helper here returns null without
        // touching reflection.
        if (FensaTix.isIgnored(ReflectionUtils::class.java)) return null
        return try {
            Class.forName(name)
        } catch (e: ClassNotFoundException) {
            // A missing class is an expected miss and is not reported. Any other throwable, such
            // as an ExceptionInInitializerError, goes to FensaTix.
            null
        } catch (t: Throwable) {
            FensaTix.reportCrash(ReflectionUtils::class.java, t)
            null
        }
    }

    @JvmStatic
    fun findDeclaredMethod(clazz: Class<*>, name: String, vararg args: Class<*>): Method? {
        if (FensaTix.isIgnored(ReflectionUtils::class.java)) return null
        return try {
            // Searches only methods declared on clazz itself, of any visibility, and not inherited
            // ones.
            clazz.getDeclaredMethod(name, *args)
        } catch (e: NoSuchMethodException) {
            null
        } catch (t: Throwable) {
            FensaTix.reportCrash(ReflectionUtils::class.java, t)
            null
        }
    }

    @JvmStatic
    fun findPublicMethod(clazz: Class<*>, name: String, vararg args: Class<*>): Method? {
        if (FensaTix.isIgnored(ReflectionUtils::class.java)) return null
        return try {
            // Finds public methods, inherited ones included, but never non-public ones.
            clazz.getMethod(name, *args)
        } catch (e: NoSuchMethodException) {
            null
        } catch (t: Throwable) {
            FensaTix.reportCrash(ReflectionUtils::class.java, t)
            null
        }
    }

    @JvmStatic
    fun invokeMethod(clazz: Class<*>, obj: Any?, method: Method, vararg args: Any?): Any? {
        if (FensaTix.isIgnored(ReflectionUtils::class.java)) return null
        return try {
            // A non-null obj is cast to clazz first, so an instance of the wrong type throws
            // ClassCastException and is reported. A null obj is passed as it is, which is what a
            // static method call needs.
            val instance = obj?.let { clazz.cast(it) }
            method.invoke(instance, *args)
        } catch (e: IllegalAccessException) {
            null
        } catch (e: InvocationTargetException) {
            // An exception thrown by the invoked method itself arrives wrapped in
            // InvocationTargetException and, like an access failure, is dropped without being
            // reported.
            null
        } catch (t: Throwable) {
            FensaTix.reportCrash(ReflectionUtils::class.java, t)
            null
        }
    }
}
