package app.shop

import sections.sortKey
import se.velrivik.pitch.model.entities.response.shop.Address

/**
 * Groups the districts by their first letter, each group led by its letter's section entry
 */
object DistrictsByLetterGrouper : (List<Address.District>) -> List<Any> {
    /**
     * Groups keep the districts' first-appearance order and are not sorted. "a" and "A" form
     * separate groups, and an empty name throws.
     */
    override fun invoke(districts: List<Address.District>): List<Any> {
        return districts
                .groupBy { district ->
                    district.name.first().toString()
                }
                .flatMap { (letter, districtNames) ->
                    letter.sortKey() + districtNames
                }
    }
}
