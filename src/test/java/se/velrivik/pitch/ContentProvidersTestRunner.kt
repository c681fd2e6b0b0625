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
        dropViewModelFactory(bootstrappedMethod)
        super.beforeTest(sandbox, method, bootstrappedMethod)
        // the application has started: its Branch talks to the stand-in over plain HTTP (see handBranchTheStandInNetwork)
        bootstrappedMethod.declaringClass.classLoader.loadClass("se.velrivik.pitch.StandInBranchNetworkKt")
            .getMethod("handBranchTheStandInNetwork").invoke(null)
        // Play Billing's client finds the stand-in store (StandInPlayStore) where it looks for the Play Store's
        bootstrappedMethod.declaringClass.classLoader.loadClass("se.velrivik.pitch.StandInPlayStoreKt")
            .getMethod("installTheStandInPlayStore").invoke(null)
    }

    /**
     * The next test starts the application again in the same class loader, and Picasso refuses a
     * second singleton: drop the one this test's start set.
     */
    override fun afterTest(method: FrameworkMethod, bootstrappedMethod: Method) {
        // The test's activities end before its application goes (see closeStartedActivities)
        bootstrappedMethod.declaringClass.classLoader.loadClass("se.velrivik.pitch.TestTeardownKt")
            .getMethod("closeStartedActivities").invoke(null)
        bootstrappedMethod.declaringClass.classLoader.loadClass("com.squareup.picasso.Picasso")
            .getDeclaredField("singleton").apply { isAccessible = true }.set(null, null)
        dropViewModelFactory(bootstrappedMethod)
        // Branch keeps one instance for the process, which watches the activities of the first application it is
        // given and holds that test's request queue: shut it down, so the next test's application starts its own.
        bootstrappedMethod.declaringClass.classLoader.loadClass("io.branch.referral.Branch")
            .getDeclaredMethod("shutDown").apply { isAccessible = true }.invoke(null)
        super.afterTest(method, bootstrappedMethod)
    }

    /**
     * Lifecycle keeps one AndroidViewModelFactory for the process, made with the first application it
     * is given: the activities' and fragments' default factories hand it theirs, so every later test's
     * screens would build their view models on that test's application (its component, account and
     * session; a plain Application after a test class on Robolectric's own runner). Drop it before and
     * after each test, so each test's view models get its own application.
     */
    private fun dropViewModelFactory(bootstrappedMethod: Method) {
        bootstrappedMethod.declaringClass.classLoader.loadClass("androidx.lifecycle.ViewModelProvider\$AndroidViewModelFactory")
            .getDeclaredField("_instance").apply { isAccessible = true }.set(null, null)
    }
}
