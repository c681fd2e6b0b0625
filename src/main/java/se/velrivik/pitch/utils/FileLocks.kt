package se.velrivik.pitch.utils

import java.util.concurrent.locks.ReentrantLock

/**
 * Holds two process-wide reentrant locks, one for file access and one for log access.
 */
object FileLocks {
    val fileLock = ReentrantLock()
    val logLock = ReentrantLock()
}
