/*
 * Binds a Series into a clickable list row: thumbnail, title, episodes text, a marker for new
 * series and a countdown to the upload date. The series (id 87) sets bit 1, the click listener (id
 * 149) bit 2, and invalidateAll bit 4. executeBindings reads the series once per pass and writes
 * every series-derived view when bit 1 or 4 is set. Clicks go through a ClickCallback to onClick,
 * which reads both the listener and the series at click time. Changing the listener therefore
 * writes no views.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ajansnaber.goztepe.R;

import java.util.Date;

import app.binding2.TextViewBindings;
import app.callback.ClickCallback;
import app.chat.listeners.ItemClickListener;
import androidx.appcompat.content.res.AppCompatResources;
import se.velrivik.pitch.model.entities.series.Series;
import se.velrivik.pitch.ui.custom.CountdownTextView;
import se.velrivik.pitch.utils.ViewExtensionsKt;

@SuppressWarnings("unchecked")
public final class SeriesItemBinding extends FlexibleBinding implements ClickCallback.ClickHandler {
  /**
   * Bits: 1 series, 2 listener, 4 full invalidation. 8/16 and 32/64 are set only locally in
   * executeBindings, to record whether the series is new and whether it lacks an upload date.
   */
  public long dirtyFlags = -1L;

  public final ConstraintLayout root;

  public final AppCompatTextView episodesView;

  public final AppCompatTextView episodesTextView;

  public final CountdownTextView countdownView;

  public final ClickCallback clickCallback;

  /** The variables: the Series (87) and its click listener (149). */
  public Object series;

  public Object itemClickListener;

  public SeriesItemBinding(View root, DataBindingComponent bindingComponent) {
    this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, null));
  }

  private SeriesItemBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
    // Slot 1 (thumbnail image) and slot 3 (title text) go to the base class as leftView and
    // rightView. The six mapped slots run from 0, the root, to 5, the countdown.
    super((Object) bindingComponent, root, 0, (View) (AppCompatImageView) bindings[1], (View) (AppCompatTextView) bindings[3]);
    this.root = (ConstraintLayout) bindings[0];
    this.root.setTag(null);
    this.episodesView = (AppCompatTextView) bindings[2];
    this.episodesView.setTag(null);
    this.episodesTextView = (AppCompatTextView) bindings[4];
    this.episodesTextView.setTag(null);
    this.countdownView = (CountdownTextView) bindings[5];
    this.countdownView.setTag(null);
    ((AppCompatImageView) leftView).setTag(null);
    ((AppCompatTextView) rightView).setTag(null);
    root.setTag(R.id.dataBinding, this);
    clickCallback = new ClickCallback(this, 1);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    Series series = (Series) this.series;
    // This variable is reused: it first yields the countdown's visibility, then is reassigned to
    // the new-series visibility that episodesView receives.
    int newVisibility = View.VISIBLE;
    long seriesChanged = dirtyFlags & 5L;
    Date uploadedAtDate;
    String episodesText;
    String title;
    String thumbnailUrl;
    int countdownVisibility;
    if (seriesChanged != 0L) {
      boolean isNew;
      if (series != null) {
        isNew = series.isNew();
        uploadedAtDate = series.getUploadedAtDate();
        // The episodes text needs a Context, taken from the root view.
        episodesText = series.getEpisodesText(getRoot().getContext());
        title = series.getTitle();
        thumbnailUrl = series.getThumbnailUrl();
      } else {
        thumbnailUrl = null;
        uploadedAtDate = null;
        episodesText = null;
        title = null;
        isNew = false;
      }
      if (seriesChanged != 0L) {
        dirtyFlags |= isNew ? 16L : 8L;
      }
      // Trace: a new series with an upload date gives episodesView VISIBLE and countdown VISIBLE.
      // An old series with no date gives both GONE. A null series counts as neither new nor dated,
      // so both are GONE and every text is null.
      int isNewVisibility = isNew ? View.VISIBLE : View.GONE;
      boolean noUploadDate = uploadedAtDate == null;
      if ((dirtyFlags & 5L) != 0L) {
        dirtyFlags |= noUploadDate ? 64L : 32L;
      }
      if (noUploadDate) {
        newVisibility = View.GONE;
      }
      countdownVisibility = newVisibility;
      newVisibility = isNewVisibility;
    } else {
      uploadedAtDate = null;
      episodesText = null;
      title = null;
      thumbnailUrl = null;
      countdownVisibility = View.VISIBLE;
    }
    // Only full invalidation attaches the callback to the row.
    if ((dirtyFlags & 4L) != 0L) {
      root.setOnClickListener(clickCallback);
    }
    if ((dirtyFlags & 5L) != 0L) {
      episodesView.setVisibility(newVisibility);
      TextViewBindings.setTextIfChanged(episodesTextView, episodesText);
      countdownView.setVisibility(countdownVisibility);
      se.velrivik.pitch.ui.custom.CountdownTextView.setCountdown(countdownView, uploadedAtDate, null);
      AppCompatImageView thumbnailView = (AppCompatImageView) leftView;
      // The same club-logo drawable, resolved through AppCompatResources, is passed for both
      // drawable arguments; the remaining options are null.
      ViewExtensionsKt.loadImageWithOptions(thumbnailView, thumbnailUrl,
          AppCompatResources.getDrawable(thumbnailView.getContext(), R.drawable.ic_club_logo),
          AppCompatResources.getDrawable(((AppCompatImageView) leftView).getContext(), R.drawable.ic_club_logo), null, null, null, null);
      TextViewBindings.setTextIfChanged((AppCompatTextView) rightView, title);
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0L) {
        return true;
      }
      return false;
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 4L;
    }
    requestRebind();
  }

  @Override
  protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void onClick(int sourceId, View view) {
    // The series is read at click time and passed on even if it is null; only a missing listener
    // skips the call.
    ItemClickListener listener = (ItemClickListener) itemClickListener;
    Series series = (Series) this.series;
    if (listener != null) {
      listener.onItemClick(series);
    }
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    // Ids 87 and 149 are the only variables; any other id returns false.
    if (87 == variableId) {
      series = (Series) variable;
      synchronized (this) {
        dirtyFlags |= 1L;
      }
      notifyPropertyChanged(87);
      requestRebind();
    } else {
      if (149 != variableId) {
        return false;
      }
      setItemClickListener((ItemClickListener) variable);
    }
    return true;
  }

  public final void setItemClickListener(ItemClickListener<Series> itemClickListener) {
    this.itemClickListener = itemClickListener;
    synchronized (this) {
      dirtyFlags |= 2L;
    }
    notifyPropertyChanged(149);
    requestRebind();
  }
}
