package sections

/** The section header entry that leads a group of picker rows: the group's letter itself. */
fun String.sortKey(): List<Any> = listOf(this)
