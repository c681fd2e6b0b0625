/*
 * Binds one feed card: a share button, a like button with its count, liked and logged-in state, a
 * comment-count button and a WebView that loads the feed URL. Setting the Feed (variable 87), or
 * any of its observed LiveData values changing, sets bits in dirtyFlags, and onFieldChange() maps
 * each observed slot to its own bit. executeBindings() snapshots and clears those bits, re-reads
 * only the values whose masks match, re-registers their LiveData and then writes the views. The
 * two ClickListener objects send taps back into onClick() by callback number.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.callback.ClickListener;

import com.ajansnaber.goztepe.R;

import app.chat.listeners.ViewBinder;

import se.velrivik.pitch.model.CurrentUser;
import se.velrivik.pitch.model.entities.firebase.FirebaseEvents;
import se.velrivik.pitch.model.entities.response.Feed;
import se.velrivik.pitch.ui.custom.LikeButton;
import se.velrivik.pitch.ui.custom.RoundCornersButton;

import share.ShareHelper;

public final class FeedItemBinding5 extends LiveDataBinding implements ClickListener.ClickHandler
{

	public final RoundCornersButton     mboundView2;
	public final LikeButton             mboundView3;
	public final RoundCornersButton     mboundView4;
	public final ClickListener          mboundView2AndroidViewViewOnClickListener;
	public final ClickListener          mboundView3AndroidViewViewOnClickListener;
	/**
	 * Pending-change bits, read and written only under synchronized(this); the flag mapping at the
	 * end of the class names each bit.
	 */
	public long                         dirtyFlags;
	// The click binder variable (flag 0x20), read when the card is clicked.
	public Object                       feedClickHandler;

	public FeedItemBinding5( View view, androidx.databinding.DataBindingComponent bindingComponent )
	{
		// mapBindings returns five bound views; the private constructor casts index 0 to the root
		// ConstraintLayout and indexes 1 to 4 to the WebView and the three buttons.
		this( view , bindingComponent , ViewDataBinding.mapBindings( bindingComponent , view , 5 , null , null ) );
	}

	private FeedItemBinding5( View view , androidx.databinding.DataBindingComponent bindingComponent , Object[] bindings )
	{
		// Four observed slots are used in onFieldChange(): 0 comments count, 1 likes, 2 liked, 3 logged-in
		// state.
		super( bindingComponent , view , 4 , ( WebView ) bindings[ 1 ] );
		// Every bit starts set until invalidateAll() below narrows it to the full-rebind bit 0x40;
		// either value reports pending bindings.
		this.dirtyFlags = -1L;
		( ( ConstraintLayout ) bindings[ 0 ] ).setTag( null );
		this.mboundView2 = ( ( RoundCornersButton ) bindings[ 2 ] );
		this.mboundView2.setTag( null );
		this.mboundView3 = ( ( LikeButton ) bindings[ 3 ] );
		this.mboundView3.setTag( null );
		this.mboundView4 = ( ( RoundCornersButton ) bindings[ 4 ] );
		this.mboundView4.setTag( null );
		( ( WebView ) this.mType ).setTag( null );
		// Tagging the root with this binding under R.id.dataBinding lets the binding be found
		// again from its view.
		view.setTag( R.id.dataBinding , this );
		// Callback numbers 1 and 2 select the case in onClick(); these listeners are attached to
		// mboundView2 and mboundView3 only on a full rebind.
		this.mboundView2AndroidViewViewOnClickListener = new ClickListener( this , 1 );
		this.mboundView3AndroidViewViewOnClickListener = new ClickListener( this , 2 );
		invalidateAll();
	}

	@Override
	public final boolean hasPendingBindings()
	{
		// Any set bit counts as pending, including 0x20 from the click handler, which no view
		// write uses.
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
			// The full-rebind bit 0x40 is part of every mask tested in executeBindings(), so every view is
			// written.
			dirtyFlags = 0x40L;
		}
		// requestRebind() schedules executeBindings(); bits set by several calls before it runs
		// are handled together in one pass.
		requestRebind();
	}

	/**
	 * localFieldId is the slot given to updateLiveDataRegistration() in executeBindings(); only
	 * fieldId 0 is handled, and returning true asks the base class to rebind, while unknown slots
	 * or fields return false and change nothing.
	 */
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
							// Bit 0x1 alone passes masks 0x57 and 0x51, so only the comment count
							// is re-read and written to mboundView4.
							dirtyFlags |= 0x1L;
						}
						return true;
					}
				}
				return false;
			}
			case 1 :
			{
				return onTypeLiveDataLikes( fieldId );
			}
			case 2 :
			{
				return onTypeLiveDataLiked( fieldId );
			}
			case 3 :
			{
				return onCurrentUserTempoInitialLiveIsUserLoggedIn( fieldId );
			}
		}
		return false;
	}

	/**
	 * Slot 3 handler: bit 0x8 passes only mask 0x48, so a login change updates just the like
	 * button's logged-in state.
	 */
	public final boolean onCurrentUserTempoInitialLiveIsUserLoggedIn( int fieldId )
	{
		switch ( fieldId )
		{
			case 0:
			{
				synchronized ( this )
				{
					dirtyFlags |= 0x8L;
				}
				return true;
			}
		}
		return false;
	}
	/**
	 * Slot 2 handler: bit 0x4 passes masks 0x57 and 0x54, re-reading the liked value for
	 * LikeButton.setLiked().
	 */
	public final boolean onTypeLiveDataLiked( int fieldId )
	{
		switch ( fieldId )
		{
			case 0:
			{
				synchronized ( this )
				{
					dirtyFlags |= 0x4L;
				}
				return true;
			}
		}
		return false;
	}
	/**
	 * Slot 1 handler: bit 0x2 passes masks 0x57 and 0x52, re-reading the like count only.
	 */
	public final boolean onTypeLiveDataLikes( int fieldId )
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
		// Bit 0x10 is in every feed mask (0x57, 0x51, 0x54, 0x52, 0x50), so a new Feed re-reads
		// all four feed values and moves the slot 0 to 2 registrations to the new Feed's LiveData.
		if ( 87 == variableId )
		{
			this.mTypeLiveData = ( Feed ) variable;
			synchronized ( this )
			{
				dirtyFlags |= 0x10L;
			}
			notifyPropertyChanged( 87 );
			requestRebind();
		}
		else if ( 152 == variableId )
		{
			// The handler's bit 0x20 appears in no mask in executeBindings(). The handler is only read when a
			// click arrives.
			setFeedClickHandler( ( ViewBinder<Feed> ) variable );
		}
		else
		{
			// Ids other than 87 and 152 are rejected with false and store nothing.
			variableSet = false;
		}
		return variableSet;
	}


	@Override
	protected final void executeBindings()
	{
		// The flags are copied and cleared under one lock, so bits set while this pass runs stay
		// for the next pass instead of being lost.
		long dirtyFlags = 0;
		synchronized ( this )
		{
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		androidx.lifecycle.LiveData<java.lang.Long> typeLiveDataLikesCount = null;
		androidx.lifecycle.LiveData<java.lang.Boolean> typeLiveDataLiked = null;
		androidx.lifecycle.LiveData<java.lang.Long> typeLiveDataLikes = null;
		androidx.lifecycle.LiveData<java.lang.Boolean> currentUserTempoInitialLiveIsUserLoggedIn = null;
		boolean flagEnabledF = false;
		long typeLiveDataLikesCountGetValue = 0L;
		boolean typeLiveDataLikedGetValueBoolean = false;
		// With a null feed the LiveData references stay null, safeUnbox turns the missing values
		// into 0 or false, and the URL stays null.
		se.velrivik.pitch.model.entities.response.Feed feed = ( Feed ) this.mTypeLiveData;
		long typeLiveDataLikesGetValue = 0L;
		boolean currentUserTempoInitialLiveIsUserLoggedInGetValueBoolean = false;
		java.lang.String feedUrl = null;
		java.lang.Long typeLiveDataLikesCountGetValueAGetValue = null;
		java.lang.Boolean typeLiveDataLikedGetValue = null;
		java.lang.Long typeLiveDataLikesGetValueAGetValue = null;
		java.lang.Boolean currentUserTempoInitialLiveIsUserLoggedInGetValue = null;

		if ( ( dirtyFlags & 0x40L ) != 0 )
		{

				// decides whether mboundView4 is shown
				flagEnabledF = se.velrivik.pitch.utils.FeatureFlagsKt.isHideCommentsEnabled();
		}
		// Worked example: after only a likes change dirtyFlags is 0x2; 0x2 & 0x57 is non-zero, 0x2
		// & 0x51 and 0x2 & 0x54 are zero, and 0x2 & 0x52 is 0x2, so only the likes branch runs.
		if ( ( dirtyFlags & 0x57L ) != 0 )
		{

			if ( ( dirtyFlags & 0x51L ) != 0 )
			{

						// read feed.getCommentsCount()
						typeLiveDataLikesCount = ( ( feed != null ) ? feed.getCommentsCount() : null );
						// Slot 0 matches case 0 in onFieldChange(), so later changes to this value set bit 0x1
						// and recompute the count.
						updateLiveDataRegistration( 0 , typeLiveDataLikesCount );


				if( typeLiveDataLikesCount != null )
				{
					// read feed.getCommentsCount().getValue()
					typeLiveDataLikesCountGetValueAGetValue = typeLiveDataLikesCount.getValue();
				}


				// safeUnbox gives 0 when the LiveData is missing or holds no value yet.
				typeLiveDataLikesCountGetValue = ViewDataBinding.safeUnbox(typeLiveDataLikesCountGetValueAGetValue);
			}
			if ( ( dirtyFlags & 0x54L ) != 0 )
			{

						// read feed.getLiked()
						typeLiveDataLiked = ( ( feed != null ) ? feed.getLiked() : null );
						// Slot 2 matches case 2 in onFieldChange(), which sets bit 0x4.
						updateLiveDataRegistration( 2 , typeLiveDataLiked );


				if( typeLiveDataLiked != null )
				{
					// read feed.getLiked().getValue()
					typeLiveDataLikedGetValue = typeLiveDataLiked.getValue();
				}


				typeLiveDataLikedGetValueBoolean = ViewDataBinding.safeUnbox(typeLiveDataLikedGetValue);
			}
			if ( ( dirtyFlags & 0x52L ) != 0 )
			{

						// read feed.getLikes()
						typeLiveDataLikes = ( ( feed != null ) ? feed.getLikes() : null );
						// Slot 1 matches case 1 in onFieldChange(), which sets bit 0x2.
						updateLiveDataRegistration( 1 , typeLiveDataLikes );


				if( typeLiveDataLikes != null )
				{
					// read feed.getLikes().getValue()
					typeLiveDataLikesGetValueAGetValue = typeLiveDataLikes.getValue();
				}


				typeLiveDataLikesGetValue = ViewDataBinding.safeUnbox(typeLiveDataLikesGetValueAGetValue);
			}
			if ( ( dirtyFlags & 0x50L ) != 0 )
			{

				if( feed != null )
				{
					// read feed.getUrl()
					feedUrl = feed.getUrl();
				}
			}
		}
		// Login state comes from the static CurrentUser.isLoggedIn, independent of the
		// feed. Only bit 0x8 or a full rebind reads it again.
		if ( ( dirtyFlags & 0x48L ) != 0 )
		{

				// read CurrentUser.isLoggedIn
				currentUserTempoInitialLiveIsUserLoggedIn = CurrentUser.isLoggedIn;
				// Slot 3 maps to case 3 in onFieldChange(), so a later login change sets 0x8.
				updateLiveDataRegistration( 3 , currentUserTempoInitialLiveIsUserLoggedIn );


			if( currentUserTempoInitialLiveIsUserLoggedIn != null )
			{
				// read CurrentUser.isLoggedIn.getValue()
				currentUserTempoInitialLiveIsUserLoggedInGetValue = currentUserTempoInitialLiveIsUserLoggedIn.getValue();
			}

			currentUserTempoInitialLiveIsUserLoggedInGetValueBoolean = ViewDataBinding.safeUnbox(currentUserTempoInitialLiveIsUserLoggedInGetValue);
		}
		// Listeners and the visibility of mboundView4 are set only on a full rebind, so a change
		// in the feature flag shows only after invalidateAll().
		if ( ( dirtyFlags & 0x40L ) != 0 )
		{

			this.mboundView2.setOnClickListener( mboundView2AndroidViewViewOnClickListener );
			this.mboundView3.setOnClickListener( mboundView3AndroidViewViewOnClickListener );
			se.velrivik.pitch.utils.ViewExtensionsKt.setGoneState( this.mboundView4, flagEnabledF );
		}
		if ( ( dirtyFlags & 0x48L ) != 0 )
		{

			// View writes come after all reads, and each one is guarded by the same mask as the
			// value it uses.
			LikeButton.setLoggedIn( this.mboundView3, currentUserTempoInitialLiveIsUserLoggedInGetValueBoolean );
		}
		if ( ( dirtyFlags & 0x54L ) != 0 )
		{

			LikeButton.setLiked( this.mboundView3, typeLiveDataLikedGetValueBoolean );
		}
		if ( ( dirtyFlags & 0x52L ) != 0 )
		{

			LikeButton.setLikeCount( this.mboundView3, typeLiveDataLikesGetValue );
		}
		if ( ( dirtyFlags & 0x51L ) != 0 )
		{

			se.velrivik.pitch.utils.ViewExtensionsKt.setCountText( this.mboundView4, typeLiveDataLikesCountGetValue );
		}
		if ( ( dirtyFlags & 0x50L ) != 0 )
		{

			// loadUrlWithHeaders() is called on every new Feed and every full rebind, even when
			// the URL is unchanged; a null feed passes a null URL.
			se.velrivik.pitch.utils.ViewExtensionsKt.loadUrlWithHeaders( ( WebView ) this.mType, feedUrl, false, null );
		}
	}

	// 1: share button, 2: like button
	@Override
	public final void onClick( int _internalCallbackNumInvalidate, View callbackArg_0 )
	{
		switch( _internalCallbackNumInvalidate )
		{
			case 1:
			{
				// The Feed is read at tap time, so the share uses whichever Feed was set last.
				Feed typeLiveData = ( Feed ) this.mTypeLiveData;
				ShareHelper shareHelper = ShareHelper.INSTANCE;
				if ( shareHelper != null )
				{
					shareHelper.shareFeed( getRoot().getContext(), typeLiveData, FirebaseEvents.SharedEventNames.ARTICLE_SHARED );
				}
				break;
			}
			case 2:
			{
				Feed typeLiveData1 = ( Feed ) this.mTypeLiveData;
				ViewBinder<Feed> feedClickHandler = ( ViewBinder<Feed> ) this.feedClickHandler;
				// With no handler set the tap does nothing; callback numbers other than 1 and 2
				// are ignored as well.
				if ( feedClickHandler != null )
				{
					feedClickHandler.bind( callbackArg_0, typeLiveData1 );
				}
				break;
			}
		}
	}

	/**
	 * Only stores the handler. Its bit 0x20 triggers no view update in executeBindings().
	 */
	public final void setFeedClickHandler( ViewBinder<Feed> FeedClickHandler)
	{
		this.feedClickHandler = FeedClickHandler;
		synchronized(this)
		{
			dirtyFlags |= 0x20L;
		}
		notifyPropertyChanged( 152 );
		// The pass this schedules only clears 0x20 along with the other bits.
		requestRebind();
	}

	/* flag mapping
        flag 0 (0x1L): feed.commentsCount
        flag 1 (0x2L): feed.likes
        flag 2 (0x4L): feed.liked
        flag 3 (0x8L): CurrentUser.isLoggedIn
        flag 4 (0x10L): feed
        flag 5 (0x20L): feedClickHandler
        flag 6 (0x40L): full rebind
    flag mapping end*/
}
