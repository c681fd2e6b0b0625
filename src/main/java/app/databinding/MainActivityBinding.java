/*
 * Holds typed references to the main screen's views (a navigation container, bottom navigation
 * bar, avatar, chat bubble, name text, onboarding progress ring and root layout), each fixed once
 * in the constructor. Binding the activity variable is left to a subclass through the abstract
 * setActivity.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

import de.hdodenhof.circleimageview.CircleImageView;

import se.velrivik.pitch.ui.activity.MainActivity;

public abstract class MainActivityBinding extends ViewDataBinding {

  public final FrameLayout navContainer;

  public final BottomNavigationView bottomNavigation;

  public final CircleImageView avatar;

  public final ConstraintLayout chatBubble;

  public final TextView nameText;

  public final CircularProgressBar onboardingProgress;

  public final ConstraintLayout rootLayout;

  /**
   * This class never assigns it, so it stays null until a subclass sets it.
   */
  public MainActivity mActivity;

  public MainActivityBinding(Object _bindingComponent, View _root,
      FrameLayout navContainer, BottomNavigationView bottomNavigation, CircleImageView avatar,
      ConstraintLayout chatBubble, TextView nameText, CircularProgressBar onboardingProgress,
      ConstraintLayout rootLayout) {
    // The 2 reserves two observable slots in the base class for the updateRegistration calls a
    // subclass makes.
    super(_bindingComponent, _root, 2);
    this.navContainer = navContainer;
    this.bottomNavigation = bottomNavigation;
    this.avatar = avatar;
    this.chatBubble = chatBubble;
    this.nameText = nameText;
    this.onboardingProgress = onboardingProgress;
    this.rootLayout = rootLayout;
  }

  public abstract void setActivity(MainActivity activity);
}
