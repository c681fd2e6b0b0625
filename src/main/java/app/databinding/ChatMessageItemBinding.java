/*
 * Binds one chat message row from three inputs: the message, its position, and an observed
 * LiveData list of all messages. Each setter or setVariable branch stores its value, sets one
 * dirty bit and requests a rebind. executeBindings later reads the bits and updates only the views
 * whose inputs changed. The list decides whether the avatar is shown, the position decides whether
 * the name is shown, and the message fills the avatar image, name, text, time and reactions state.
 * Every read and write of mDirtyFlags is synchronized on the binding.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.ajansnaber.goztepe.R;
import com.google.android.flexbox.FlexboxLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Date;
import java.util.List;

import app.binding2.TextViewBindings;
import androidx.appcompat.content.res.AppCompatResources;
import se.velrivik.pitch.model.entities.response.PostOnboardingMessages;
import se.velrivik.pitch.model.entities.response.onboarding.Reaction;
import se.velrivik.pitch.utils.ViewExtensionsKt;

public final class ChatMessageItemBinding extends AvatarBinding {
    public final FlexboxLayout reactionsLayout;
    public final AppCompatTextView timeView;

    public ChatMessageItemBinding(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        // mapBindings fills a 6-slot array from the inflated view tree, with no included layouts
        // and no extra id map, and the private constructor unpacks it by index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, null));
    }
    private ChatMessageItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (CircleImageView) bindings[1]
            , (AppCompatTextView) bindings[2]
            , (AppCompatTextView) bindings[4]
            );
        // Clears the view tags that mapBindings used to locate each view.
        this.avatarView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.reactionsLayout = (com.google.android.flexbox.FlexboxLayout) bindings[3];
        this.reactionsLayout.setTag(null);
        this.timeView = (androidx.appcompat.widget.AppCompatTextView) bindings[5];
        this.timeView.setTag(null);
        this.nameText.setTag(null);
        this.subtitleText.setTag(null);
        // Stores the binding on the root under R.id.dataBinding so a later lookup from the root
        // view finds this instance.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigning only the full-rebind bit is enough, because each mask tested in
                // executeBindings (0xb, 0xa, 0xc) contains 0x8.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including cached derived ones, counts as pending work until
            // executeBindings resets the field to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Ids are 87 message, 194 position and 106 messages; any other id returns false so the
        // caller knows the variable does not belong to this layout. The message is assigned
        // inline, with the same flag, notify and rebind steps a setter performs.
        if (87 == variableId) {
            this.message = (se.velrivik.pitch.model.entities.response.PostOnboardingMessages.Message) variable;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(87);
            requestRebind();
        }
        else if (194 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (106 == variableId) {
            setMessages((androidx.lifecycle.LiveData<java.util.List<se.velrivik.pitch.model.entities.response.PostOnboardingMessages.Message>>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public final void setPosition(java.lang.Integer Position) {
        // Bit 0x4 is read only by the name visibility step (mask 0xc), so a new position touches
        // nothing else.
        this.index = Position;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(194);
        super.requestRebind();
    }
    public final void setMessages(androidx.lifecycle.LiveData<java.util.List<se.velrivik.pitch.model.entities.response.PostOnboardingMessages.Message>> Messages) {
        // Passes the list to e0 with local id 0. onFieldChange() handles id 0 as the messages list, so both
        // ids must stay equal.
        updateLiveDataRegistration(0, Messages);
        this.messages = Messages;
        synchronized(this) {
            // Bit 0x1 falls only in mask 0xb, so a new list recomputes the avatar visibility but
            // not the message content.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // any change of the messages list triggers a rebind
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots the flags and clears them; the rest of the pass works on this local copy
            // and adds derived bits to it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each input is read once into a local so the whole pass works on one consistent set of
        // values.
        PostOnboardingMessages.Message message = this.message;
        Integer position = this.index;
        LiveData<List<PostOnboardingMessages.Message>> messagesList = this.messages;
        String messageContactName = null;
        String messageContactAvatarUrl = null;
        String messageContactAvatarUrlCorrected = null;
        Reaction.Type messageType = null;
        Date messageInsertedAt = null;
        String messageText = null;
        boolean avatarUrlIsNull = false;
        boolean textIsNull = false;
        boolean messageTypeIsIMAGE = false;
        List<PostOnboardingMessages.Message> messagesListGetValue = null;
        int messagesSize = 0;
        int messageIndex = 0;
        boolean isLastMessage = false;
        int avatarVisibility = View.VISIBLE;
        boolean positionNameIsVisible = false;
        int positionNameIsVisible2VisibleGoneValue = 0;
        boolean textIsEmpty = false;
        String avatarUrl = null;
        int textVisibility = View.VISIBLE;

        // Mask 0xb is messages, message or full rebind, which is everything the avatar visibility
        // depends on.
        if ((dirtyFlags & 0xbL) != 0) {
                if ((dirtyFlags & 0xaL) != 0) {
                        // A null message leaves every field null, which later counts as no avatar
                        // URL and no text.
                        if (message != null) {
                            messageContactName = message.getContactName();
                            messageContactAvatarUrl = message.getContactAvatarUrl();
                            messageInsertedAt = message.getInsertedAt();
                            messageText = message.getText();
                            messageType = message.getType();
                        }
                        avatarUrlIsNull = messageContactAvatarUrl == null;
                        textIsNull = messageText == null;
                        messageTypeIsIMAGE = messageType == Reaction.Type.IMAGE;
                        // Bits 0x200 and 0x100 record whether the raw avatar URL is null, so the
                        // corrected URL is fetched only when needed.
                        if (avatarUrlIsNull) {
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                        }
                        // Bits 0x20 and 0x10 record whether the text is null; only 0x10 lets the
                        // trim and empty check run.
                        if (textIsNull) {
                                dirtyFlags |= 0x20L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                        }
                }

                if (messagesList != null) {
                    messagesListGetValue = messagesList.getValue();
                }
                if (messagesListGetValue != null) {
                    messagesSize = messagesListGetValue.size();
                    // indexOf returns -1 when the message is not in the list.
                    messageIndex = messagesListGetValue.indexOf(message);
                }

                // Example: 3 messages with this one at index 2 gives 2 == 2, so it is last. A null
                // list leaves size 0 and index 0, and 0 == -1 is false. An empty list gives index
                // -1 and -1 == -1, so it counts as last.
                isLastMessage = messageIndex == messagesSize - 1;
                if (isLastMessage) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
                // only the last message of the list shows the avatar
                avatarVisibility = isLastMessage ? View.VISIBLE : View.INVISIBLE;
        }
        if ((dirtyFlags & 0xcL) != 0) {
                // safeUnbox turns a null position into 0, so a row without a position shows the
                // name like the first row.
                positionNameIsVisible = ViewDataBinding.safeUnbox(position) == 0;
                if (positionNameIsVisible) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
                positionNameIsVisible2VisibleGoneValue = positionNameIsVisible ? View.VISIBLE : View.GONE;
        }
        // The corrected URL is read only when the raw one is null; with a null message both stay
        // null.
        if ((dirtyFlags & 0x200L) != 0 && message != null) {
                messageContactAvatarUrlCorrected = message.getContactAvatarUrlCorrected();
        }
        // Example: text "  " trims to "" and counts as empty, which later hides both the time and
        // the subtitle.
        if ((dirtyFlags & 0x10L) != 0) {
                String trimmedText = null;
                if (messageText != null) {
                    trimmedText = messageText.trim();
                }
                if (trimmedText != null) {
                    textIsEmpty = trimmedText.isEmpty();
                }
        }
        // Must come after the 0x10 step: null text skips that step and is forced to empty here.
        if ((dirtyFlags & 0xaL) != 0) {
                if (textIsNull) {
                    textIsEmpty = true;
                }
                // Falls back to the corrected URL only when the raw URL is null.
                avatarUrl = avatarUrlIsNull ? messageContactAvatarUrlCorrected : messageContactAvatarUrl;
                if (textIsEmpty) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
                textVisibility = textIsEmpty ? View.GONE : View.VISIBLE;
        }

        // Avatar visibility is applied on list changes as well, while the content below needs a
        // message change or a full rebind.
        if ((dirtyFlags & 0xbL) != 0) {
                this.avatarView.setVisibility(avatarVisibility);
        }
        if ((dirtyFlags & 0xaL) != 0) {
                CircleImageView avatar = this.avatarView;
                // The placeholder drawable is resolved from the avatar's own context each time the
                // message is bound.
                ViewExtensionsKt.loadImageWithOptions(avatar, avatarUrl,
                        AppCompatResources.getDrawable(avatar.getContext(), R.drawable.ic_placeholder_president), null, null, null, null, null);
                // messageTypeIsIMAGE is passed to setGoneState for the reactions row.
                ViewExtensionsKt.setGoneState(this.reactionsLayout, messageTypeIsIMAGE);
                this.timeView.setVisibility(textVisibility);
                // Two patterns are passed, a 12-hour one and a 24-hour one; setFormattedDate
                // chooses between them.
                ViewExtensionsKt.setFormattedDate(this.timeView, messageInsertedAt, "h:mm", "HH:mm", null);
                // The name passed here is null when the message is null.
                TextViewBindings.setTextIfChanged(this.nameText, messageContactName);
                this.subtitleText.setVisibility(textVisibility);
                // The subtitle gets the message text as HTML and shares the time view's
                // visibility.
                ViewExtensionsKt.setHtmlText(this.subtitleText, messageText, null);
        }
        if ((dirtyFlags & 0xcL) != 0) {
                // Only position 0, or a null position, shows the name; other rows use GONE, so the
                // name takes no space.
                this.nameText.setVisibility(positionNameIsVisible2VisibleGoneValue);
        }
    }
    // bits: 0x1 messages, 0x2 message, 0x4 position, 0x8 full rebind; higher bits cache derived conditions
    public long mDirtyFlags = 0xffffffffffffffffL;
}
