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

/**
 * Base for the main activity layout. The generated subclass implements bindActivity and fills
 * mActivity.
 */
public abstract class MainActivityBinding extends ViewDataBinding {

  public final FrameLayout navContainer;

  public final BottomNavigationView bottomNavigation;

  public final CircleImageView avatarImage;

  public final ConstraintLayout profileContainer;

  public final TextView nameText;

  public final CircularProgressBar progressBar;

  public final ConstraintLayout headerContainer;

  public MainActivity mActivity;

  public MainActivityBinding(Object _bindingComponent, View _root,
      FrameLayout navContainer, BottomNavigationView bottomNavigation, CircleImageView avatarImage,
      ConstraintLayout profileContainer, TextView nameText, CircularProgressBar progressBar,
      ConstraintLayout headerContainer) {
    // The 2 reserves two observable slots for the subclass's field registrations.
    super(_bindingComponent, _root, 2);
    this.navContainer = navContainer;
    this.bottomNavigation = bottomNavigation;
    this.avatarImage = avatarImage;
    this.profileContainer = profileContainer;
    this.nameText = nameText;
    this.progressBar = progressBar;
    this.headerContainer = headerContainer;
  }

  /**
   * Sets the activity variable; the subclass stores it in mActivity and schedules a rebind.
   */
  public abstract void bindActivity(MainActivity activity);
}
