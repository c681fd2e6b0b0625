/*
 * Orders AgeGroup constants by ascending maxAge, so LESS_16 comes first.
 */
package analytics.userproperties

class AgeGroupComparator : Comparator<AgeGroup> {
    override fun compare(o1: AgeGroup, o2: AgeGroup): Int =
            compareValues(o1.maxAge, o2.maxAge)

}
