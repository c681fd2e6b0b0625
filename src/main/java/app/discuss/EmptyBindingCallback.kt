/*
 * Bind callback that does nothing; FeedItemBuilder uses it as its default bindingHandler, so
 * binding adds no extra work.
 */
package app.discuss

import androidx.databinding.ViewDataBinding

object EmptyBindingCallback : Function4<ViewDataBinding, Any, Int, Int, Unit> {
    override fun invoke(
        binding: ViewDataBinding,
        item: Any,
        position: Int,
        itemCount: Int
    ) {
    }
}
