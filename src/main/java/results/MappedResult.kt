package results

/**
 * The result type DataMapper's kind 1 casts to; no caller reads a member of it.
 */
class MappedResult
