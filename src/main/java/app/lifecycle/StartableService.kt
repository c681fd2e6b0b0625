/*
 * Contract for services that ServiceRegistry starts, in list order, through start().
 */
package app.lifecycle

interface StartableService {
    public open fun start()
}
