/*
 * Diff rules for Match list items. Two matches are the same item when the supplied key extractor
 * gives equal keys, and their contents match when the matches are equal. The change payload comes
 * from the supplied provider.
 */
package app.team.binding

import app.binding.TypedItemCallback
import kotlin.reflect.KClass
import se.velrivik.pitch.model.entities.team.Match

class MatchDiffCallback(
    keyExtractor: (Match) -> Any,
    payloadProvider: (Match, Match) -> Any) : TypedItemCallback<Match>() {


    override fun isItemTheSame(item1: Match, item2: Match): Boolean {
        return keyExtractor.invoke(item1) == keyExtractor.invoke(item2)
    }

    override fun isContentsTheSame(item1: Match, item2: Match): Boolean {
        return item1 == item2
    }

    override fun getChangePayloadOf(item1: Match, item2: Match): Any? {
        return payloadProvider.invoke(item1, item2)
    }

    private val keyExtractor: (Match) -> Any
    private val payloadProvider: (Match, Match) -> Any
    /**
     * The lambda reads itemType only when it is called, so declaring itemType after it is safe at
     * construction.
     */
    override val itemFilter: (Any) -> Boolean = { itemType.isInstance(it) }
    override val itemType: KClass<*> = Match::class


    init {
        this.keyExtractor = keyExtractor
        this.payloadProvider = payloadProvider
    }
}
