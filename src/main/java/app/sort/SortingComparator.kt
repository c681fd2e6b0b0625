/*
 * Compares SortEntry objects by nullable value when kind is 0, and SortKey objects by value for
 * any other kind.
 */
package app.sort

import app.keys.SortKey

class SortingComparator(val kind: Int) : Comparator<Any> {
    override fun compare(key1: Any, key2: Any): Int {
        when(kind) {
            0 -> {
                // Entries without a value come first, the rest in descending order.
                val entry1 = key1 as SortEntry
                val entry2 = key2 as SortEntry
                // Trace: values 3 and 5 give 5.compareTo(3) = 1, so 5 sorts first; a null first
                // value gives -1 unless both values are null, which gives 0.
                return entry1.value?.let { entry2.value?.compareTo(it) ?: 1 } ?: if (entry2.value == null) 0 else -1
            }
            else -> {

                // Sorts in plain ascending order, so equal values give 0.
                val value1 = (key1 as SortKey).value
                val value2 = (key2 as SortKey).value
                return if(value1 < value2) {
                    -1
                } else if(value1 == value2) {
                    0
                } else 1
            }
        }
    }
}
