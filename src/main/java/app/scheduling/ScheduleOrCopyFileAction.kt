/*
 * Holds four loosely typed fields that each entry point casts in its own way, and a field of the
 * wrong type fails the cast. In start they are an executor, a callable, a delay count and a
 * TimeUnit. In subscribe they are a content URI, a context holder, a folder number and a file
 * name. Scheduling wraps the callable with the resolver in a ScheduledCallTask and hands that task
 * to the executor's scheduler. Copying places the URI's bytes under the app data directory and
 * reports the file, or an error, to the callback.
 */
package app.scheduling

import android.net.Uri
import app.rx.single.SingleCreate.PurchaseQueryCallback
import io.reactivex.SingleOnSubscribe
import se.velrivik.pitch.utils.ContextHolder
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.concurrent.Callable
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit

/**
 * Shared callback: either schedules a callable on a delegating executor,
 * or copies a content URI into the app's data directory.
 */
class ScheduleOrCopyFileAction(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val number: Long,
    @JvmField val third: Any?
) : DelegatingScheduledFuture.Completer, SingleOnSubscribe {

    /**
     * The task runs once after number units of third, for example number 5 with SECONDS gives a
     * five-second delay.
     */
    override fun start(resolver: DelegatingScheduledFuture.Resolver): ScheduledFuture<*> {
        val executor = first as DelegatingScheduledExecutorService
        val callable = second as Callable<*>
        val unit = third as TimeUnit
        val task = ScheduledCallTask(executor, callable, resolver)
        return executor.scheduler.schedule(task, number, unit)
    }

    @Throws(IOException::class)
    override fun subscribe(handleResponse: PurchaseQueryCallback) {
        val uri = first as Uri?
        val holder = second as ContextHolder
        val fileName = third as String
        if (uri == null) {
            handleResponse.onError(Throwable("Content uri null"))
        } else {
            val context = holder.context
            val input = context.contentResolver.openInputStream(uri)
            if (input == null) {
                handleResponse.onError(Throwable("error while overriding file"))
            } else {
                // With number 42 the target folder is <dataDir>/sma/42, so each number keeps its
                // own folder.
                val dataDir = File(File(context.applicationInfo.dataDir, "sma"), number.toString())
                if (!dataDir.exists()) {
                    dataDir.mkdirs()
                }
                val file = File(dataDir, fileName)
                // Adding the separator keeps a sibling such as sma/420 from passing as sma/42, and
                // a name like "../x" resolves outside the folder and is rejected.
                if (!file.canonicalPath.startsWith(dataDir.canonicalPath + File.separator)) {
                    input.close()
                    handleResponse.onError(Throwable("Invalid file name"))
                    return
                }
                // An existing copy is reused as is; a copy is written beside it and takes its name
                // only once whole, so one cut off midway is never taken for it.
                if (!file.exists()) {
                    val part = File(dataDir, "$fileName.part")
                    val output = FileOutputStream(part)
                    val buffer = ByteArray(1024)
                    while (true) {
                        val bufferLength = input.read(buffer)
                        // read returns -1 at end of stream, and a zero count also ends the copy
                        // here.
                        if (bufferLength <= 0) {
                            break
                        }
                        output.write(buffer, 0, bufferLength)
                    }
                    output.close()
                    part.renameTo(file)
                    input.close()
                }
                input.close()
                // The callback gets the file whether it was just written or already existed.
                handleResponse.onSuccess(file)
            }
        }
    }
}
