package app.onboarding

import androidx.recyclerview.widget.DiffUtil
import se.velrivik.pitch.model.entities.response.onboarding.Reaction

/** A list differ from two comparisons (the chat's items are reactions and other rows). */
class ItemDiffer(
    private val itemsTheSame: (Any, Any) -> Boolean,
    private val contentsTheSame: (Any, Any) -> Boolean,
) : DiffUtil.ItemCallback<Any>() {
    override fun areItemsTheSame(oldItem: Any, newItem: Any) = itemsTheSame(oldItem, newItem)

    @android.annotation.SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: Any, newItem: Any) = contentsTheSame(oldItem, newItem)
}

/** Chat rows: two reactions are one message when their ids match; other rows compare by value. */
object ReactionDifer {
    fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean =
        if (oldItem is Reaction && newItem is Reaction) oldItem.id == newItem.id else oldItem == newItem

    fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean =
        if (oldItem is Reaction && newItem is Reaction) oldItem.id == newItem.id && oldItem.text == newItem.text
        else oldItem == newItem
}
