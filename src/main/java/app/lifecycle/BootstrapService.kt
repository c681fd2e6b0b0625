package app.lifecycle

/**
 * ServiceRegistry.bootstrap walks its list in order and calls each implementation once.
 */
interface BootstrapService {
    /**
     * This method is called in order as registered.
     */
    public open fun bootstrap()
}
