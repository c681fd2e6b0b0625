/*
 * Exposes the platform measurement manager through suspend functions. The platform subclass turns
 * each callback-based call into a suspension with suspendCancellableCoroutine. It passes an
 * outcome receiver that resumes the coroutine with the result or the error. It also passes a
 * direct executor, so resumption runs on the thread the platform calls back on.
 */
package app.concurrent.direct

import android.adservices.measurement.DeletionRequest
import android.adservices.measurement.MeasurementManager
import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.view.InputEvent
import androidx.core.os.asOutcomeReceiver
import kotlinx.coroutines.suspendCancellableCoroutine
import java.util.concurrent.Executor

/**
 * Client API for accessing the Android platform's measurement APIs.
 */
abstract class MeasurementClient {
    abstract suspend fun getApiStatus(): Int

    abstract suspend fun registerSource(attributionSrcUri: Uri, inputEvent: InputEvent?)

    abstract suspend fun registerTrigger(triggerUri: Uri)

    /**
     * Suppressing NewApi leaves the API-level check to callers, so this class must only be created
     * where MeasurementManager exists.
     */
    @SuppressLint("NewApi", "ClassVerificationFailure")
    class PlatformMeasurementClient(context: Context) : MeasurementClient() {
        // The declared type is non-null, so construction throws if the system returns no manager.
        @JvmField
        val manager: MeasurementManager = context.getSystemService(MeasurementManager::class.java)

        override suspend fun getApiStatus(): Int {
            // Resumes with the status integer, or throws the exception the platform reports.
            return suspendCancellableCoroutine { continuation ->
                manager.getMeasurementApiStatus(Executor(Runnable::run), continuation.asOutcomeReceiver())
            }
        }

        suspend fun deleteRegistrations(deletionRequest: DeletionParams) {
            suspendCancellableCoroutine<Any> {
                DeletionRequest.Builder()
                // Always fails: no request is built or sent.
                throw NullPointerException()
            }
        }

        suspend fun registerWebSource(
            webSourceRegistrationRequest: ButtonBindingBase
        ) {
            suspendCancellableCoroutine<Any> {
                // Always fails: no request is sent.
                throw NullPointerException()
            }
        }

        suspend fun registerWebTrigger(
            webTriggerRegistrationRequest: WebTriggerParams
        ) {
            suspendCancellableCoroutine<Any> {
                // Always fails: no request is sent.
                throw NullPointerException()
            }
        }

        override suspend fun registerSource(attributionSrcUri: Uri, inputEvent: InputEvent?) {
            // A null inputEvent is passed through unchanged. The call returns once the platform
            // reports success, or throws the reported error.
            suspendCancellableCoroutine<Any> { continuation ->
                manager.registerSource(
                    attributionSrcUri,
                    inputEvent,
                    Executor(Runnable::run),
                    continuation.asOutcomeReceiver()
                )
            }
        }

        override suspend fun registerTrigger(triggerUri: Uri) {
            // Suspends until the platform reports back. Any result value is discarded.
            suspendCancellableCoroutine<Any> { continuation ->
                manager.registerTrigger(
                    triggerUri,
                    Executor(Runnable::run),
                    continuation.asOutcomeReceiver()
                )
            }
        }
    }
}
