package se.velrivik.pitch

import java.lang.reflect.Method
import org.junit.runners.model.FrameworkMethod
import org.robolectric.RobolectricTestRunner
import org.robolectric.internal.AndroidSandbox
import org.robolectric.internal.bytecode.Sandbox

/**
 * Installs the manifest's content providers before the application's onCreate, as Android does
 * (FirebaseInitProvider sets up Firebase, which ForzaApplication's start reads).
 */
class ContentProvidersTestRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {
    override fun beforeTest(sandbox: Sandbox, method: FrameworkMethod, bootstrappedMethod: Method) {
        val environment = (sandbox as AndroidSandbox).testEnvironment
        environment.javaClass.getMethod("setInstallContentProviders", Boolean::class.javaPrimitiveType).invoke(environment, true)
        super.beforeTest(sandbox, method, bootstrappedMethod)
    }

    /**
     * The next test starts the application again in the same class loader, and Picasso refuses a
     * second singleton: drop the one this test's start set.
     */
    override fun afterTest(method: FrameworkMethod, bootstrappedMethod: Method) {
        bootstrappedMethod.declaringClass.classLoader.loadClass("com.squareup.picasso.Picasso")
            .getDeclaredField("singleton").apply { isAccessible = true }.set(null, null)
        super.afterTest(method, bootstrappedMethod)
    }
}
