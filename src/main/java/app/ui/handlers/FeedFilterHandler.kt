package app.ui.handlers

import se.velrivik.pitch.model.entities.response.DynamicTag
import se.velrivik.pitch.model.entities.response.Type

/**
 * The filter header's item check: BindingItemBuilder's bindings (DynamicTagBinding) take the feed's types and
 * dynamic tags; other tab items (the gender tabs' TabItems) stay plain tabs with their titles.
 */
object FeedFilterHandler : (Any) -> Boolean {
    override fun invoke(item: Any): Boolean = item is Type || item is DynamicTag
}
