/*
 * Binds a layout whose only bound view is a root FrameLayout, with no variables or observed
 * values; invalidateAll() sets bit 0x1, and executeBindings() just clears the flags without
 * writing any view.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.ajansnaber.goztepe.R;

public final class FrameContainerBinding extends LayoutBindingBase
{
	public final FrameLayout mboundView0;
	public long              dirtyFlags;

	public FrameContainerBinding( View view, androidx.databinding.DataBindingComponent bindingComponent )
	{
		// mapBindings collects one view, the root FrameLayout at index 0.
		this( view , bindingComponent , ViewDataBinding.mapBindings( bindingComponent , view , 1 , null , null ) );
	}

	private FrameContainerBinding( View view , androidx.databinding.DataBindingComponent bindingComponent , Object[] bindings )
	{
		super( view , bindingComponent );
		this.dirtyFlags = -1L;
		this.mboundView0 = ( FrameLayout ) bindings[ 0 ];
		this.mboundView0.setTag( null );
		view.setTag( R.id.dataBinding , this );
		invalidateAll();
	}

	@Override
	public final boolean hasPendingBindings()
	{
		synchronized ( this )
		{
			if ( dirtyFlags != 0 )
			{
				return true;
			}
		}
		return false;
	}

	@Override
	public final void invalidateAll()
	{
		synchronized ( this )
		{
			dirtyFlags = 0x1L;
		}
		requestRebind();
	}

	@Override
	protected final boolean onFieldChange(int localFieldId, Object object, int fieldId)
	{
		// No observables are registered, so no field change ever asks for a rebind.
		return false;
	}

	@Override
	public final boolean setVariable( int variableId , Object variable )
	{
			return true;
	}


	@Override
	protected final void executeBindings()
	{
		synchronized ( this )
		{
			// Clearing the flags is all a pass does, so hasPendingBindings() turns false after the
			// first pass.
			dirtyFlags = 0;
		}
	}
}
