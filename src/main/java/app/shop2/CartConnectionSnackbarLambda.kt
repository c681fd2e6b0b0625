/*
 * Shows a connection-status snackbar on the cart screen's app bar for each network event it
 * receives. The event type picks the message, background colour and duration. The resulting
 * snackbar is stored on the fragment, given a ShopCartSnackbarCallback, and then shown through the
 * fragment's field.
 */
package app.shop2

import androidx.core.content.ContextCompat
import app.snackbar.SnackbarHelper
import app.databinding.ShopCartBinding
import app.network.NetworkAvailableEvent
import app.network.NetworkChangedEvent
import app.network.NetworkEvent
import app.network.NetworkLostEvent
import com.ajansnaber.goztepe.R
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.snackbar.SnackbarContentLayout
import kotlin.jvm.internal.Lambda
import se.velrivik.pitch.ui.fragment.shop.cart.ShopCartFragment

class CartConnectionSnackbarLambda(val fragment: ShopCartFragment, val binding: ShopCartBinding) : Lambda<Unit>(1), Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        // A null or unrecognised event reaches the else branch and throws
        // NoWhenBranchMatchedException, so no snackbar is shown.
        val event = p1 as NetworkEvent?
        val snackbar = when (event) {
            is NetworkAvailableEvent -> binding.run {
                val context = appBar.context
                SnackbarHelper.showIconSnackbar(appBar,
                    context.resources.getString(R.string.connected),
                    ContextCompat.getColor(context, R.color.snackbar_success_background),
                    ContextCompat.getColor(context, android.R.color.white),
                    Snackbar.LENGTH_LONG
                )
            }
            is NetworkChangedEvent -> binding.run {
                val context = appBar.context
                // Uses indefinite duration, so this snackbar stays on screen until it is
                // dismissed, unlike the long ones for the available and lost events.
                SnackbarHelper.showIconSnackbar(appBar,
                    context.resources.getString(R.string.trying_to_connect),
                    ContextCompat.getColor(context, R.color.snackbar_default_background),
                    ContextCompat.getColor(context, android.R.color.white),
                    Snackbar.LENGTH_INDEFINITE
                )
            }
            is NetworkLostEvent -> binding.run {
                // The retry handler comes from the event itself, so the Retry action runs whatever
                // the event supplied.
                val onRetryClicked = event.onRetryAction
                val context = appBar.context
                val textColor = ContextCompat.getColor(context, android.R.color.white)
                SnackbarHelper.showIconSnackbar(appBar,
                    context.resources.getString(R.string.no_internet_connection),
                    ContextCompat.getColor(context, R.color.snackbar_default_background),
                    textColor,
                    Snackbar.LENGTH_LONG
                ).apply {
                    // The action text is recoloured to match the message text by reaching into the
                    // first child of the snackbar view. This code expects that child to be a
                    // SnackbarContentLayout, and any other layout would throw ClassCastException.
                    setAction(R.string.retry) { onRetryClicked() }
                    ((view as android.view.ViewGroup).getChildAt(0) as SnackbarContentLayout).actionView.setTextColor(textColor)
                }
            }
            else -> throw NoWhenBranchMatchedException()
        }
        fragment.snackbar = snackbar
        val callback = ShopCartSnackbarCallback(fragment)
        snackbar.addCallback(callback)
        fragment.snackbar?.show()
    }
}
