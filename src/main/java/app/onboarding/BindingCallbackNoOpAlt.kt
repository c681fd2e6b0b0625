package app.onboarding

import androidx.databinding.ViewDataBinding

//Do nothing on binding callback
object BindingCallbackNoOpAlt : (ViewDataBinding, Any?, Int, Int) -> Unit {
    /**
     * Same no-op as BindingCallbackNoOp; ignores binding, item and position.
     */
    override fun invoke(binding: ViewDataBinding, item: Any?, position: Int, itemCount: Int) {}
}
