/*
 * Wraps an LRU disk cache so callers use string keys and work through two wrappers: DiskEditor
 * writes an entry and DiskSnapshot reads one. Each entry has two files, index 0 for metadata and
 * index 1 for data. Each wrapper can turn into the other under the cache's lock.
 */
package app.cache

import s20.b0_2
import s20.i_2
import s20.m_2
import s20.v_2

class DiskCache(
    maxSize: Long,
    directory: b0_2,
    fileSystem: v_2,
    ioDispatcher: o10.b_2
) : m6.a_2 {

    @JvmField
    val fileSystem: m_2 = fileSystem
    val diskLruCache = m6.b_2(fileSystem, directory, ioDispatcher, maxSize)

    // keys are hashed with SHA-256 before they reach the LRU cache
    override fun a(key: String): DiskEditor? =
        diskLruCache.d(i_2.a_2.c(key).m("SHA-256").p())?.let(::DiskEditor)

    /**
     * Derives the key the same way as a(), so a snapshot finds what an editor wrote; returns null
     * when the cache has no entry.
     */
    override operator fun get(key: String): DiskSnapshot? =
        diskLruCache.f(i_2.a_2.c(key).m("SHA-256").p())?.let(::DiskSnapshot)

    override fun getFileSystem(): m_2 = fileSystem

    class DiskEditor(
        val editor: m6.b_2.a_2
    ) {

        fun abort() {
            editor.a(false)
        }

        fun snapshot(): DiskSnapshot? {
            val diskLruCache = editor.`this$0`
            // Locking the cache keeps editor.a(true) and the read by the same key together, so no
            // other code locking the cache runs between them.
            val snapshot = synchronized(diskLruCache) {
                editor.a(true)
                diskLruCache.f(editor.a.a)
            }
            return snapshot?.let(::DiskSnapshot)
        }

        fun newData(): b0_2 = editor.b(1)

        fun newMetadata(): b0_2 = editor.b(0)

    }

    class DiskSnapshot(
        val snapshot: m6.b_2.c_2
    ) : m6.a_2.b_2 {

        override fun P(): b0_2 = snapshot.b(0)

        /**
         * Closes this snapshot and opens an editor for the same key under one lock; returns null
         * when the cache gives no editor.
         */
        override fun b1(): DiskEditor? {
            val diskLruCache = snapshot.`this$0`
            val editor = synchronized(diskLruCache) {
                snapshot.close()
                diskLruCache.d(snapshot.a.a)
            }
            return editor?.let(::DiskEditor)
        }

        override fun close() = snapshot.close()

        override fun getData(): b0_2 = snapshot.b(1)

    }

}
