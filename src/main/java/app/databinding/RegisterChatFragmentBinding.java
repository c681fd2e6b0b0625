/*
 * Declares the views of a chat-style registration screen, plus a registerChatFragment variable.
 * One field is the binding of an included onboarding step layout rather than a plain view.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import de.hdodenhof.circleimageview.CircleImageView;

import se.velrivik.pitch.ui.fragment.onboarding.v2.RegisterChatFragment;

public abstract class RegisterChatFragmentBinding extends ViewDataBinding {
   public RegisterChatFragment registerChatFragment;
   public final MaterialButton actionButton;
   public final FrameLayout answers;
   public final CircleImageView avatar;
   public final RecyclerView chatList;
   public final MaterialButton skipButton;
   public final CoordinatorLayout coordinatorLayout;
   /**
    * A nested binding rather than a View, so callers reach the included layout's views through it.
    */
   public final OnboardingStepBinding progressLayout;
   public final ProgressBar progressBar;
   public final FloatingActionButton floatingButton;
   public final AppCompatTextView contactNameText;

   public RegisterChatFragmentBinding(
      Object bindingComponent,
      View view,
      MaterialButton continueButton,
      FrameLayout avatarContainer,
      CircleImageView avatarImage,
      RecyclerView chatList,
      MaterialButton skipButton,
      CoordinatorLayout coordinatorLayout,
      OnboardingStepBinding progressLayout,
      ProgressBar progressBar,
      FloatingActionButton floatingButton,
      AppCompatTextView titleText
   ) {
      // 8 observable field slots are reserved for the concrete subclass.
      super(bindingComponent, view, 8);
      // Several parameters are stored under other names: continueButton as actionButton,
      // avatarContainer as answers, avatarImage as avatar and titleText as contactNameText.
      // Callers go by parameter order.
      this.actionButton = continueButton;
      this.answers = avatarContainer;
      this.avatar = avatarImage;
      this.chatList = chatList;
      this.skipButton = skipButton;
      this.coordinatorLayout = coordinatorLayout;
      this.progressLayout = progressLayout;
      this.progressBar = progressBar;
      this.floatingButton = floatingButton;
      this.contactNameText = titleText;
   }
}
