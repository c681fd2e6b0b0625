/*
 * Two callbacks: a bare update notice and one carrying a count.
 */
package app.ui.updates

interface UpdateListener { fun update(): Unit; fun updateCount(count: Int): Unit }
