package app.discuss

import se.velrivik.pitch.ui.fragment.discuss.FeedIdReference

/**
 * Turns a FeedIdReference into a plain function that reads that property from an item.
 */
class PropertyGetter(val property: FeedIdReference): Function1<Any, Any?> {
    override fun invoke(it: Any): Any? = property.get(it)
}
