package app.shop2

import com.google.android.gms.internal.cast.d0_2
import se.velrivik.pitch.ui.fragment.shop.cart.ShopCartFragment

class ShopCartVoidHandler(private val fragment: ShopCartFragment) : Function1<Void?, Unit> {

    /**
     * The argument is ignored; only the call itself matters.
     */
    override fun invoke(v: Void?) {
        d0_2
            .h(fragment)
            .r()
    }
}
