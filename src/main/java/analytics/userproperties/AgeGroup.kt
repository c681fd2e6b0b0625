/*
 * Lists the age buckets reported as the AgeGroup user property. Each constant hands UserProperty
 * calls to a delegate built from the property name, true and its title, and maxAge is the bucket's
 * inclusive upper age.
 */
package analytics.userproperties

import analytics4.UserProperty
import app.analytics.UserProperty as UserPropertyDelegate

/**
 * Age group user property
 * */
enum class AgeGroup(val title: String, val maxAge: Int) : UserProperty by UserPropertyDelegate("AgeGroup", true, title) {

    LESS_16(title = "<16", maxAge = 15),
    LESS_18(title = "16-17", maxAge = 17),
    LESS_21(title = "18-20", maxAge = 20),
    LESS_25(title = "21-24", maxAge = 24),
    LESS_35(title = "25-34", maxAge = 34),
    LESS_45(title = "35-44", maxAge = 44),
    LESS_55(title = "45-54", maxAge = 54),
    LESS_65(title = "55-64", maxAge = 64),
    /**
     * Int.MAX_VALUE makes this bucket sort last under AgeGroupComparator.
     */
    MORE_65(title = "65+", maxAge = Int.MAX_VALUE);

    companion object

}
