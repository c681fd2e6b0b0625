/*
 * Abstract binding base for a shopping cart screen. It stores the app bar, three buttons, the cart
 * list, a nested SimpleBinding for the summary and a SwipeRefreshLayout, plus a public
 * ShopCartFragment variable.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;

import se.velrivik.pitch.ui.fragment.shop.cart.ShopCartFragment;

public abstract class ShopCartBinding extends ViewDataBinding
{
	public ShopCartFragment shopCartFragment;
	public final AppBarLayout appBar;
	public final MaterialButton checkoutButton;
	public final MaterialButton clearButton;
	public final MaterialButton promoButton;
	public final RecyclerView cartList;
	/**
	 * cartSummary is a nested binding object, not a view, so its views are reached through it.
	 */
	public final SimpleBinding cartSummary;
	public final SwipeRefreshLayout refreshLayout;

	public ShopCartBinding( Object _bindingComponent, View root_view, AppBarLayout appBar, MaterialButton checkoutButton, MaterialButton clearButton, MaterialButton promoButton, RecyclerView cartList, SimpleBinding cartSummary, SwipeRefreshLayout refreshLayout )
	{
		// Ten observable slots are reserved for the subclass's registrations.
		super( _bindingComponent , root_view , 10 );
		this.appBar = appBar;
		this.checkoutButton = checkoutButton;
		this.clearButton = clearButton;
		this.promoButton = promoButton;
		this.cartList = cartList;
		this.cartSummary = cartSummary;
		this.refreshLayout = refreshLayout;
	}
}
