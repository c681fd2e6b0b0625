package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.ajansnaber.goztepe.R;

import se.velrivik.pitch.model.entities.match.SubstitutionModel;
import se.velrivik.pitch.ui.custom.RoundedImageView;

/**
 * Binds one SubstitutionModel into an avatar image and two text views. Bit 0x1 of dirtyFlags marks
 * the substitution and bit 0x2 marks a full rebind.
 */
public final class SubstitutionItemBinding3 extends SubstitutionItemBinding
{

	public long                                   dirtyFlags;

	public SubstitutionItemBinding3( View view, androidx.databinding.DataBindingComponent bindingComponent )
	{
		this( view , bindingComponent , ViewDataBinding.mapBindings( bindingComponent , view , 4 , null , null ) );
	}

	private SubstitutionItemBinding3( View view , androidx.databinding.DataBindingComponent bindingComponent , Object[] bindings )
	{
		super( bindingComponent , view , ( RoundedImageView ) bindings[ 1 ] , ( AppCompatTextView ) bindings[ 3 ] , ( AppCompatTextView ) bindings[ 2 ] );
		// Every bit starts set, so the binding counts as dirty until invalidateAll() replaces the value below.
		this.dirtyFlags = -1L;
		this.icon.setTag( null );
		( ( ConstraintLayout ) bindings[ 0 ] ).setTag( null );
		this.primaryText.setTag( null );
		this.secondaryText.setTag( null );
		view.setTag( R.id.dataBinding , this );
		invalidateAll();
	}

	@Override
	public final boolean hasPendingBindings()
	{
		synchronized ( this )
		{
			// Any set bit means a pass through executeBindings() is still pending.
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
			// This assigns rather than ORs, so earlier bits are replaced by the full-rebind bit
			// alone. executeBindings() tests 0x2 in both of its masks, so nothing is skipped.
			dirtyFlags = 0x2L;
		}
		requestRebind();
	}

	@Override
	protected final boolean onFieldChange(int localFieldId, Object object, int fieldId)
	{
		return false;
	}

	@Override
	public final boolean setVariable( int variableId , Object variable )
	{
		boolean variableSet = true;
		// Only variable id 68 is accepted. Any other id leaves the binding unchanged and returns
		// false.
		if ( 68 == variableId )
		{
			this.mSubstitution = ( SubstitutionModel ) variable;
			synchronized ( this )
			{
				dirtyFlags |= 0x1L;
			}
			notifyPropertyChanged( 68 );
			requestRebind();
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
			// Flags are copied and cleared under the lock. A change that arrives while the views
			// are written sets fresh bits for a later pass.
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		se.velrivik.pitch.model.entities.match.SubstitutionModel substitution = this.mSubstitution;
		java.lang.String substitutionImageUrl = null;
		java.lang.String substitutionPlayerName = null;
		java.lang.String substitutionDescription = null;
		Drawable icContextGetDrawableIcPlaceholderPresident = null;

		// 0x3 means the substitution (0x1) or a full rebind (0x2).
		if ( ( dirtyFlags & 0x3L ) != 0 )
		{



			// With a null substitution the three strings stay null, and the views below are still
			// written with those nulls.
			if ( substitution != null )
			{
				// read substitution.imageUrl
				substitutionImageUrl = substitution.getImageUrl();
				// read substitution.playerName
				substitutionPlayerName = substitution.getPlayerName();
				// read substitution.description
				substitutionDescription = substitution.getDescription();
			}
		}
		// The placeholder drawable is fetched only on a full rebind, not when only the
		// substitution changes.
		if ( ( dirtyFlags & 0x2L ) != 0 )
		{

				// read the placeholder drawable for avatarImage
				icContextGetDrawableIcPlaceholderPresident = androidx.appcompat.content.res.AppCompatResources.getDrawable( this.icon.getContext() , R.drawable.ic_placeholder_president );
		}

		if ( ( dirtyFlags & 0x2L ) != 0 )
		{

			this.icon.setBackground( icContextGetDrawableIcPlaceholderPresident );
		}
		if ( ( dirtyFlags & 0x3L ) != 0 )
		{

			se.velrivik.pitch.utils.ViewExtensionsKt.loadImage( this.icon, substitutionImageUrl, null, null );
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.primaryText, substitutionDescription);
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondaryText, substitutionPlayerName);
		}
	}

	/* flag mapping
        flag 0 (0x1L): substitution
        flag 1 (0x2L): full rebind
    flag mapping end*/
}
