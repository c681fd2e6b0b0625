/*
 * Binding action for CollectId items that does nothing; CollectIdItemBuilder uses it as its
 * default binder.
 */
package app.profile

import androidx.databinding.ViewDataBinding
import se.velrivik.pitch.model.entities.response.collectid.CollectId

internal object NoOpCollectIdBinder : (ViewDataBinding, CollectId, Int, Int) -> Unit {
    override fun invoke(binding: ViewDataBinding, item: CollectId, position: Int, count: Int) {

    }
}
