package operations

/**
 * One operation handed out by app.sync.RebuildOperationSource; its callers read no member of it.
 */
interface RebuildOperation
