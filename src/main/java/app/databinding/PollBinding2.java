/*
 * Holds a poll's question and vote-count views, plus four public variables for a subclass to bind:
 * the answer, a click listener, an item click listener and an id predicate. 4 observable field
 * slots are reserved.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.chat.listeners.ClickListener;
import app.chat.listeners.ItemClickListener;
import app.chat.listeners.LongPredicate;

import se.velrivik.pitch.model.entities.social.Poll;

public abstract class PollBinding2 extends ViewDataBinding {
  public final AppCompatTextView questionView;
  public final AppCompatTextView votesView;
  public Poll.PollAnswer answer;
  public ClickListener stats;
  public ItemClickListener user;
  public LongPredicate<Long> ids;
  public PollBinding2(Object _bindingComponent, View _root, AppCompatTextView questionView,
      AppCompatTextView votesView) {
    super(_bindingComponent, _root, 4);
    this.questionView = questionView;
    this.votesView = votesView;
  }
}
