/*
 * Binds a RecyclerView to the player list for the selected gender. The gender LiveData sits in
 * observable slot 0 and the gender-to-players map in slot 1; changes to either set their bit
 * through onFieldChange() or the setters. executeBindings() then reads the gender value, looks
 * that key up in the map and passes the list to setListItems(). The item binding is applied under
 * its own bit, and fixed-size mode is turned off only on a full rebind.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.ajansnaber.goztepe.R;
import com.google.android.material.card.MaterialCardView;

import java.util.List;

import se.velrivik.pitch.model.entities.team.HardcodedPlayer;
import se.velrivik.pitch.model.entities.team.PlayerGender;
import se.velrivik.pitch.utils.ObservableMap;

public final class PlayersListBinding extends FlexibleBinding
{

	/**
	 * Pending-change bits guarded by synchronized(this); the flag mapping at the end of the class
	 * names each bit.
	 */
	public long                   dirtyFlags;

	/** The binding's variables: the players' item binding, the selected gender and the players by gender. */
	private Object itemBinding;
	private Object gender;
	private Object playersByGender;

	public PlayersListBinding( View view, androidx.databinding.DataBindingComponent bindingComponent )
	{
		this( view , bindingComponent , ViewDataBinding.mapBindings( bindingComponent , view , 2 , null , null ) );
	}

	private PlayersListBinding( View view , androidx.databinding.DataBindingComponent bindingComponent , Object[] bindings )
	{
		// Two observable slots are reserved; bindings[0] is the root card and bindings[1] is the
		// RecyclerView passed to the base class, and leftView is cast to RecyclerView everywhere
		// below.
		super( bindingComponent , view , 2 , ( RecyclerView ) bindings[ 1 ] );
		this.dirtyFlags = -1L;
		( ( MaterialCardView ) bindings[ 0 ] ).setTag( null );
		( ( RecyclerView ) this.leftView ).setTag( null );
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
			// Full-rebind bit 0x8 is in masks 0xb and 0xc and in the 0x8 test, so every view write
			// runs.
			dirtyFlags = 0x8L;
		}
		requestRebind();
	}

	@Override
	protected final boolean onFieldChange(int localFieldId, Object object, int fieldId)
	{
		// Slot 0 is the gender LiveData and slot 1 is the map; only fieldId 0 marks a change.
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
			case 1 :
			{
				return onPlayersByGender( fieldId );
			}
		}
		return false;
	}

	public final boolean onPlayersByGender( int fieldId )
	{
		switch ( fieldId )
		{
			case 0:
			{
				synchronized ( this )
				{
					dirtyFlags |= 0x2L;
				}
				return true;
			}
		}
		return false;
	}

	@Override
	public final boolean setVariable( int variableId , Object variable )
	{
		boolean variableSet = true;
		if ( 190 == variableId )
		{
			// The item binding is stored directly; nothing observes it, so only this call or a
			// full rebind sets 0x4.
			this.itemBinding = ( app.binding.ItemBinding ) variable;
			synchronized ( this )
			{
				dirtyFlags |= 0x4L;
			}
			notifyPropertyChanged( 190 );
			requestRebind();
		}
		else if ( 215 == variableId )
		{
			setGender( ( LiveData<PlayerGender> ) variable );
		}
		else if ( 192 == variableId )
		{
			setPlayersByGender( ( ObservableMap<PlayerGender , List<HardcodedPlayer>> ) variable );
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
		app.binding.ItemBinding itemBinding = ( app.binding.ItemBinding ) this.itemBinding;
		androidx.lifecycle.LiveData<se.velrivik.pitch.model.entities.team.PlayerGender> gender = ( LiveData<PlayerGender> ) this.gender;
		se.velrivik.pitch.utils.ObservableMap<se.velrivik.pitch.model.entities.team.PlayerGender, java.util.List<se.velrivik.pitch.model.entities.team.HardcodedPlayer>> playersByGender = ( ObservableMap<PlayerGender , List<HardcodedPlayer>> ) this.playersByGender;
		java.util.List<se.velrivik.pitch.model.entities.team.HardcodedPlayer> playersByGenderGet = null;
		se.velrivik.pitch.model.entities.team.PlayerGender genderGetValue = null;


		// Worked example: a gender change sets 0x1; 0x1 & 0xb is non-zero while 0x1 & 0xc is zero,
		// so the list is looked up and set again but setItemBinding() is not called.
		if( ( dirtyFlags & 0xbL ) != 0 )
		{


			// A null gender LiveData, or one with no value yet, leaves the lookup key null.
			if( gender != null )
			{
				// read gender.getValue()
				genderGetValue = gender.getValue();
			}


			// A null map leaves the list null, and that null is still passed to setListItems().
			if( playersByGender != null )
			{
				// read playersByGender.get(gender)
				playersByGenderGet = playersByGender.get(genderGetValue);
			}
		}
		if ( ( dirtyFlags & 0xcL ) != 0 )
		{

			se.velrivik.pitch.utils.ViewExtensionsKt.setItemBinding( ( RecyclerView ) this.leftView, itemBinding );
		}
		if ( ( dirtyFlags & 0x8L ) != 0 )
		{

			( ( RecyclerView ) this.leftView ).setHasFixedSize( false );
		}
		if ( ( dirtyFlags & 0xbL ) != 0 )
		{

			se.velrivik.pitch.utils.ViewExtensionsKt.setListItems( ( RecyclerView ) this.leftView, playersByGenderGet );
		}
	}

	/**
	 * Slot 0 here matches case 0 in onFieldChange(), which sets the same 0x1 bit as this setter.
	 */
	public final void setGender( androidx.lifecycle.LiveData<se.velrivik.pitch.model.entities.team.PlayerGender> Gender)
	{
		updateLiveDataRegistration( 0 , Gender );
		this.gender = Gender;
		synchronized(this)
		{
			dirtyFlags |= 0x1L;
		}
		notifyPropertyChanged( 215 );
		requestRebind();
	}
	/**
	 * Replacing the map sets 0x2, which under mask 0xb re-reads the gender value and repeats the
	 * lookup in the new map; the item binding is left as it is.
	 */
	public final void setPlayersByGender( se.velrivik.pitch.utils.ObservableMap<se.velrivik.pitch.model.entities.team.PlayerGender, java.util.List<se.velrivik.pitch.model.entities.team.HardcodedPlayer>> PlayersByGender)
	{
		// Slot 1 here matches case 1 in onFieldChange(), which goes through onPlayersByGender.
		updateRegistration( 1 , PlayersByGender );
		this.playersByGender = PlayersByGender;
		synchronized(this)
		{
			dirtyFlags |= 0x2L;
		}
		notifyPropertyChanged( 192 );
		requestRebind();
	}

	/* flag mapping
        flag 0 (0x1L): gender
        flag 1 (0x2L): playersByGender
        flag 2 (0x4L): itemBinding
        flag 3 (0x8L): full rebind
    flag mapping end*/
}
