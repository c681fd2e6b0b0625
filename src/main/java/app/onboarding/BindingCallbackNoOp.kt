package app.onboarding

import androidx.databinding.ViewDataBinding

//Do nothing on binding callback
object BindingCallbackNoOp : (ViewDataBinding, Any?, Int, Int) -> Unit {
    /**
     * Default bindingCallback for built items; leaves the binding untouched.
     */
    override fun invoke(binding: ViewDataBinding, item: Any?, position: Int, itemCount: Int) {}
}
