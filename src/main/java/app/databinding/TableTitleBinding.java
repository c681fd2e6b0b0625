/*
 * Shows the display name of a Table, held in a LiveData, in one title TextView. setTable()
 * registers the LiveData in slot 0 and sets bit 0x1. A later value change reaches onFieldChange()
 * and sets the same bit, and executeBindings() then reads the current Table and writes its name.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.ajansnaber.goztepe.R;

import se.velrivik.pitch.model.entities.team.Table;

public final class TableTitleBinding extends TableHeaderBinding
{
	public long               dirtyFlags;

	public TableTitleBinding( View view, androidx.databinding.DataBindingComponent bindingComponent )
	{
		this( view , bindingComponent , ViewDataBinding.mapBindings( bindingComponent , view , 2 , null , null ) );
	}

	private TableTitleBinding( View view , androidx.databinding.DataBindingComponent bindingComponent , Object[] bindings )
	{
		// bindings[0] is the root LinearLayout and bindings[1] is the title TextView passed to the
		// base class.
		super( bindingComponent , view , ( TextView ) bindings[ 1 ] );
		this.dirtyFlags = -1L;
		( ( LinearLayout ) bindings[ 0 ] ).setTag( null );
		this.titleText.setTag( null );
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
			// Full-rebind bit 0x2 falls inside the only mask used, 0x3.
			dirtyFlags = 0x2L;
		}
		requestRebind();
	}

	@Override
	protected final boolean onFieldChange(int localFieldId, Object object, int fieldId)
	{
		switch ( localFieldId )
		{
			case 0 :
			{
				switch ( fieldId )
				{
					case 0:
					{
						synchronized ( this )
						{
							dirtyFlags |= 0x1L;
						}
						return true;
					}
				}
				return false;
			}
		}
		return false;
	}

	@Override
	public final boolean setVariable( int variableId , Object variable )
	{
		boolean variableSet = true;
		// Id 240 goes through setTable() so the LiveData is registered, not just stored; other ids
		// return false.
		if ( 240 == variableId )
		{
			setTable( ( LiveData<Table> ) variable );
		}
		else
		{
			variableSet = false;
		}
		return variableSet;
	}


	@Override
	protected final void executeBindings()
	{
		long dirtyFlags = 0;
		synchronized ( this )
		{
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		androidx.lifecycle.LiveData<se.velrivik.pitch.model.entities.team.Table> table = this.table;
		java.lang.String displayName = null;
		se.velrivik.pitch.model.entities.team.Table tableGetValue = null;


		// Either a new LiveData or value (0x1) or a full rebind (0x2) re-reads the name; for
		// example, a value change leaves 0x1, and 0x1 & 0x3 is 1, so the text is rewritten.
		if( ( dirtyFlags & 0x3L ) != 0 )
		{


			if( table != null )
			{
				// read table.getValue()
				tableGetValue = table.getValue();
			}


			// A missing LiveData, a null value or a null Table all leave displayName null, and
			// that null is still passed to setText().
			if( tableGetValue != null )
			{
				// read table.getValue().getDisplayName()
				displayName = tableGetValue.getDisplayName();
			}
		}
		if ( ( dirtyFlags & 0x3L ) != 0 )
		{

			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, displayName);
		}
	}

	@Override
	public final void setTable( androidx.lifecycle.LiveData<se.velrivik.pitch.model.entities.team.Table> Table)
	{
		// Slot 0 matches case 0 in onFieldChange(). The field is assigned only after that call.
		updateLiveDataRegistration( 0 , Table );
		this.table = Table;
		synchronized(this)
		{
			dirtyFlags |= 0x1L;
		}
		notifyPropertyChanged( 240 );
		requestRebind();
	}

	/* flag mapping
        flag 0 (0x1L): table
        flag 1 (0x2L): full rebind
    flag mapping end*/
}
