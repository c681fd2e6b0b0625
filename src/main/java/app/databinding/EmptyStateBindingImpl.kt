/*
 * Turns a ViewState into the content, colors, layout and visibility of seven mapped views: a
 * scroll view, an inner container, an icon, two text views, an action button and a progress bar.
 * setModel and invalidateAll OR bits into dirtyFlags and request a rebind. executeBindings then
 * takes those bits and clears them under the lock, derives the display values from the model and
 * pushes them into the views. Clicks on the action button go through a ClickCallback into onClick,
 * which runs the model's retry action.
 */
package app.databinding

import android.content.res.ColorStateList
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.ScrollView
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.ajansnaber.goztepe.R
import com.google.android.material.button.MaterialButton
import app.callback.ClickCallback
import app.state.ViewState
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import app.binding2.TextViewBindings
import se.velrivik.pitch.utils.setViewHeight
import se.velrivik.pitch.utils.setMargins
import se.velrivik.pitch.utils.setImageDrawableOrColor
import se.velrivik.pitch.utils.setGoneState
import se.velrivik.pitch.utils.setTextColorRes
import se.velrivik.pitch.utils.setVisibilityAnimated

/**
 * Implements ClickCallback.Listener so that the callback created in init can forward button clicks
 * back to onClick.
 */
class EmptyStateBindingImpl(root: View, bindingComponent: DataBindingComponent?) :
  ModelBindingBase(root, bindingComponent), ClickCallback.Listener {

  // 0x1: model changed, 0x2: full rebind
  var dirtyFlags: Long = -1L

  /**
   * Its background, height and visibility all come from the model, and it is set to GONE when the
   * state has nothing to show.
   */
  val scrollView: ScrollView

  val container: LinearLayout

  val iconView: ImageView

  val titleView: TextView

  val messageView: TextView

  val actionButton: MaterialButton

  val progressBar: ProgressBar

  /**
   * Created with id 1 and this binding as listener; attached to actionButton only when bit 2 is
   * set.
   */
  val clickCallback: ClickCallback

  /**
   * Sets only bit 1, so the next pass recomputes the views but does not reattach the click
   * listener, which needs bit 2.
   */
  override fun setModel(model: ViewState?) {
    this.model = model
    synchronized(this) {
      dirtyFlags = dirtyFlags or 1L
    }
    notifyPropertyChanged(87)
    super.requestRebind()
  }

  public override fun hasPendingBindings(): Boolean {
    synchronized(this) {
      return dirtyFlags != 0L
    }
  }

  /**
   * Replaces the flags with 2L rather than ORing them; bit 2 both passes the 3L mask for the view
   * update and reattaches the click listener.
   */
  override fun invalidateAll() {
    synchronized(this) {
      dirtyFlags = 2L
    }
    requestRebind()
  }

  /**
   * No observables are registered, so changes made inside an existing ViewState do not trigger a
   * rebind; a new setModel call is required.
   */
  override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int): Boolean {
    return false
  }

  /**
   * Only id 87, the same id setModel notifies, is handled; any other id leaves the binding
   * unchanged and reports false.
   */
  public override fun setVariable(variableId: Int, variable: Any?): Boolean  {
    var variableSet = true
    if (87 == variableId) {
      setModel(variable as ViewState?)
    }
    else {
      variableSet = false
    }
    return variableSet
  }

  override fun onClick(_flatViewId: Int, flatView: View?) {
    // Reads model once into a local so that the null check and the call see the same object; a
    // missing model or retryState makes the click do nothing.
    val model = model;

    if (model != null) {
      val retryState = model.retryState
      if (retryState != null) {
        retryState.onRetry.invoke();
      }
    }
  }

  override fun executeBindings() {
    // Taking and clearing the flags in one locked step means a setModel made during the view
    // update schedules another pass instead of being lost.
    var flags = synchronized(this) {
      val pending = dirtyFlags
      dirtyFlags = 0L
      pending
    }
    val model = model
    var msg: CharSequence? = null
    var title: CharSequence? = null
    var badgeRes: Int? = null
    var secondaryColor = 0
    var primaryColor = 0
    var spacing = 0
    var tertiaryColor = 0
    var retryLabel: CharSequence? = null
    var containerMarginTop = 0f
    var height = 0
    var gravity = 0
    var msgIsNull = false
    var titleIsNull = false
    var retryStateIsNull = false
    var spacingIsZero = false
    var notDismissible = false
    var modelIsNull = false
    // Either bit 1 or bit 2 means the model must be re-read; with neither set, every view update
    // below is skipped.
    val modelDirtyFlags = flags and 3L
    if (modelDirtyFlags != 0L) {
      var retryState: ViewState.RetryState? = null
      var seen = false
      var retryable = false
      var dismissible = false
      if (model != null) {
        msg = model.getMessage(root.context)
        title = model.getTitle(root.context)
        retryState = model.retryState
        seen = model.isSeen
        badgeRes = model.badgeRes
        retryable = model.isRetryable
        dismissible = model.isDismissible
        secondaryColor = model.secondaryColor
        primaryColor = model.primaryColor
        spacing = model.spacing
        tertiaryColor = model.tertiaryColor
      }

      if (modelDirtyFlags != 0L) {
        flags = if (seen) flags or 512L else flags or 256L
      }

      if (flags and 3L != 0L) {
        flags = if (retryable) flags or 8L or 2048L else flags or 4L or 1024L
      }

      modelIsNull = model == null

      if (flags and 3L != 0L) {
        // 0x10 is set only when a model exists, and it gates the content check below.
        flags = if (modelIsNull) flags or 0x20L else flags or 0x10L
      }

      msgIsNull = msg == null
      titleIsNull = title == null
      retryStateIsNull = retryState == null

      height = if (seen) -1 else -2
      gravity = if (retryable) 48 else 16

      // A retryable state takes empty_state_layout_margin_top as its top margin, and any other
      // state takes space_null.
      containerMarginTop = if (retryable) container.getResources().getDimension(R.dimen.empty_state_layout_margin_top) else container.getResources().getDimension(R.dimen.space_null)
      notDismissible = !dismissible
      spacingIsZero = spacing == 0

      // The label is the state's own text first, then retryLabelRes if it is nonzero, then an
      // empty string. For example, text null and retryLabelRes 0 give "", while a null retryState
      // leaves retryLabel null.
      if (retryState != null) {
        val context = root.context
        retryLabel = retryState.text
        if (retryLabel == null) {
          val retryLabelRes = retryState.retryLabelRes
          retryLabel = if (retryLabelRes != 0) {
            context.getText(retryLabelRes)
          } else {
            ""
          }
        }
      }
    }
    // The view counts as empty when the model has nothing to show
    var isEmpty = false
    // Content means a non-null message, title or retryState, or a dismissible model. For example,
    // all three null with isDismissible false gives isEmpty true, so the scroll view becomes GONE.
    if (flags and 0x10L != 0L) {
      var hasContent = false
      if (model != null) {
        val context = root.context
        hasContent = model.getMessage(context) != null || model.getTitle(context) != null || model.retryState != null || model.isDismissible
      }
      isEmpty = !hasContent
    }
    var scrollVisibility = View.VISIBLE
    val layoutDirtyFlags = flags and 3L
    if (layoutDirtyFlags != 0L) {
      // A null model never sets 0x10, so it skips the check above and is forced empty here.
      if (modelIsNull) {
        isEmpty = true
      }
      if (layoutDirtyFlags != 0L) {
        flags = if (isEmpty) {
          flags or 128L
        } else {
          flags or 64L
        }
      }
      scrollVisibility = if (isEmpty) View.GONE else View.VISIBLE
    }
    if (flags and 3L != 0L) {

      // A null or zero badgeRes sets background color 0; any other value is resolved as a color
      // resource against the scroll view's context.
      if (badgeRes == null || badgeRes == 0) {
        scrollView.setBackgroundColor(0);
      } else {
        scrollView.setBackgroundColor(ContextCompat.getColor(scrollView.getContext(), badgeRes));
      }

      this.scrollView.setViewHeight(height);

      scrollView.setVisibility(scrollVisibility);

      // The cast requires FrameLayout.LayoutParams, which ScrollView, a FrameLayout subclass,
      // gives its direct child; any other parent would throw ClassCastException.
      val layoutParams = container.layoutParams
      (layoutParams as FrameLayout.LayoutParams).gravity = gravity

      container.setMargins(null, containerMarginTop, null, null);

      iconView.setImageDrawableOrColor(spacing);

      val tint: Int? = primaryColor
      if (tint != null) {
        ImageViewCompat.setImageTintList(iconView, ColorStateList.valueOf(tint));
      }

      iconView.setGoneState(spacingIsZero);
      // Each text view gets its text, then its color resource, then a visibility driven by whether
      // its text was null; the button does the same with retryLabel and retryStateIsNull.
      app.binding2.TextViewBindings.setTextIfChanged(titleView, msg);
      titleView.setTextColorRes(secondaryColor);

      titleView.setVisibilityAnimated(msgIsNull, false);
      app.binding2.TextViewBindings.setTextIfChanged(messageView, title);

      messageView.setTextColorRes(tertiaryColor);

      messageView.setVisibilityAnimated(titleIsNull, false);
      app.binding2.TextViewBindings.setTextIfChanged(actionButton, retryLabel);

      actionButton.setVisibilityAnimated(retryStateIsNull, false);
      progressBar.setGoneState(notDismissible);
    }
    // Bit 2 comes only from invalidateAll, so the listener is set on the first pass and on full
    // rebinds, not after setModel.
    if (flags and 2L != 0L) {
      actionButton.setOnClickListener(clickCallback);
    }
  }

  init {
    // Maps the seven views into slots 0 to 6, and each view's tag is cleared after it is taken.
    val os = ViewDataBinding.mapBindings(bindingComponent, root, 7, null, null)
    this.scrollView = os[0] as ScrollView
    this.scrollView.setTag(null)
    this.container = os[1] as LinearLayout
    this.container.setTag(null)
    this.iconView = os[2] as ImageView
    this.iconView.setTag(null)
    this.titleView = os[3] as TextView
    this.titleView.setTag(null)
    this.messageView = os[4] as TextView
    this.messageView.setTag(null)
    this.actionButton = os[5] as MaterialButton
    this.actionButton.setTag(null)
    this.progressBar = os[6] as ProgressBar
    this.progressBar.setTag(null)
    root.setTag(R.id.dataBinding, this)
    // Must be assigned before invalidateAll, because the pass it schedules hands this callback to
    // actionButton.
    this.clickCallback = ClickCallback(this, 1)
    invalidateAll()
  }
}
