/*
 * Logs messages for one tag either to logcat at error level or, when writeToFile is set, by
 * appending them to a per-day text file. That file sits in the external Downloads files folder of
 * the activity on top of ActivityLifecycleTracker's stack. logMessage and logError can prefix the
 * caller's class, method and line, which they find by walking the current thread's stack trace
 * past the logger's own frames. File output needs a tracked activity; with none, the line is
 * dropped without error.
 */
package se.velrivik.pitch.utils

import android.os.Environment
import android.text.TextUtils
import android.util.Log
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStreamWriter
import java.nio.charset.StandardCharsets
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class AppLogger(
    private val tag: String,
    private val addCaller: Boolean,
    private val writeToFile: Boolean
) {
    private val logDateFormat = SimpleDateFormat("dd.MM.yyyy", Locale.ROOT)

    @Suppress("MemberVisibilityCanPrivate")
    companion object {

        private const val FOLDER_NAME = "/Forza/"

        private val DATE_FORMAT = SimpleDateFormat("dd-MM-yyyy", Locale.US)

        // Anonymous classes have an empty simple name, so this climbs enclosing classes until one
        // has a name; a null class gives "".
        @JvmStatic
        fun getClassSimpleName(clz: Class<*>?): String =
            when {
                clz == null -> ""
                !TextUtils.isEmpty(clz.simpleName) -> clz.simpleName
                else -> getClassSimpleName(clz.enclosingClass)
            }

        @JvmStatic
        fun getCallerInfo(): String {
            val className = AppLogger::class.java.name
            var inLogger = false
            // Frames before the first AppLogger frame, such as the getStackTrace call itself, are
            // skipped. The first frame after the logger's own frames is the caller. Matching by
            // prefix also covers nested classes such as AppLogger$Companion.
            for (elem in Thread.currentThread().stackTrace) {
                try {
                    if (inLogger) {
                        if (!elem.className.startsWith(className)) {
                            return "[${getClassSimpleName(Class.forName(elem.className))}:${elem.methodName}:${elem.lineNumber}]: "
                        }
                    } else if (elem.className.startsWith(className)) {
                        inLogger = true
                    }
                } catch (e: ClassNotFoundException) {
                    // frames whose class can't be loaded are skipped
                }
            }
            // Reached when no frame outside the logger follows its frames.
            return "[]: "
        }

        @JvmStatic
        fun appendToLogFile(data: String) {
                val activityStack = ActivityLifecycleTracker.activityStack
                val lastActivity = if(activityStack.isNotEmpty()) activityStack.peek() else null
                // Only the most recent tracked activity supplies the directory. When there is no
                // activity, or external storage is unavailable and the directory is null, nothing
                // is written.
                lastActivity?.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)?.let { downloadsDir ->
                    val folder = File(downloadsDir, FOLDER_NAME)
                    if (!folder.exists()) folder.mkdirs()

                    // One file per day, named logs_dd-MM-yyyy.txt. The shared SimpleDateFormat is
                    // not thread-safe, so formatting is synchronized on it.
                    val fileName = "logs_${synchronized(DATE_FORMAT) { DATE_FORMAT.format(Date()) }}.txt"
                    val file = File(folder, fileName)
                    // A failure to create the file is printed and yields null, which skips the
                    // write below.
                    runCatching {
                        if (!file.exists()) file.createNewFile()
                        file
                    }.onFailure {
                        it.printStackTrace()
                    }
                    .getOrNull()
                }?.also { file ->
                    try {
                        // Append mode keeps the lines already written that day.
                        val fileOutputStream = FileOutputStream(file, true)
                        fileOutputStream.use {
                            val outputStreamWriter = OutputStreamWriter(fileOutputStream, StandardCharsets.UTF_8)
                            outputStreamWriter.use { writer -> writer.append(data) }
                            fileOutputStream.flush()
                        }
                    } catch (e: IOException) {
                        Log.e("FileLogginTree: ", "File write failed: ", e)
                    }
                }
        }

        // Uses the appender's own tag, for callers that have none of their own.
        @JvmStatic
        fun logTagged(appender: AppLogger, log: String) = appender.logMessage(log, appender.tag)
    }

    fun logMessage(log: String, tag: String) {
        val message = if (addCaller) "${getCallerInfo()}$log" else log
        // File lines carry the tag inline and end in a newline, since the file has no logcat
        // metadata around each entry.
        if (writeToFile)
            appendToLogFile("$tag: $message\n")
        else
            Log.e(tag, message)
    }

    /** Deletes the log files written so far (the folder appendToLogFile writes to); logcat keeps its own. */
    fun clear() {
        // Uses the same directory lookup as appendToLogFile, so with no tracked activity nothing
        // is deleted.
        val activityStack = ActivityLifecycleTracker.activityStack
        val lastActivity = if (activityStack.isNotEmpty()) activityStack.peek() else null
        lastActivity?.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)?.let { File(it, FOLDER_NAME) }
            ?.listFiles { file -> file.name.startsWith("logs_") }?.forEach { it.delete() }
    }

    fun logError(log: String, throwable: Throwable?) {
        val message = if (addCaller) "${getCallerInfo()}$log" else log
        if (writeToFile)
            // The file gets only the throwable's message, not its stack trace, while logcat gets
            // the full throwable.
            appendToLogFile("$tag: $message ${throwable?.message ?: ""}\n")
        else
            Log.e(tag, message, throwable)
    }

}
