/*
 * Abstract binding base for a comment screen. It holds a RecyclerView, an included
 * TeamMatchBinding input bar, an edit text, an empty-state text and a send button. It also
 * declares variables for subclasses to bind: comment item binding, adapter, match, ad state
 * LiveData, matches binder, view model and tab listener.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import ads.WebViewAdContent;
import app.binding.ItemBinding;
import app.chat.listeners.LongCharSequenceListener;
import app.chat.listeners.ViewBinder;
import app.match.MatchLiveDataSource;
import se.velrivik.pitch.model.entities.response.Comment;
import se.velrivik.pitch.model.entities.team.Match;
import se.velrivik.pitch.ui.fragment.team.TeamsFragment;

public abstract class TeamsBinding2 extends ViewDataBinding {
   public final RecyclerView recyclerView;
   public final TeamMatchBinding inputBar;
   public final AppCompatEditText inputText;
   public final TextView emptyText;
   public final MaterialButton sendButton;
   /**
    * None of these variables is set by the constructor or has a setter here.
    */
   public ItemBinding<Comment> comments;
   public LongCharSequenceListener commentsAdapter;
   public Match match;
   public LiveData<WebViewAdContent.WebViewAd> state;
   public ViewBinder<Match> matchesList;
   public MatchLiveDataSource viewModel;
   public TeamsFragment.TeamsPagerAdapter.TeamsBranch tabListener;

   public TeamsBinding2(Object component, View root, RecyclerView recyclerView, TeamMatchBinding inputBar, AppCompatEditText inputText, TextView emptyText, MaterialButton sendButton) {
      // Reserves seven observable-field slots for subclass registrations.
      super(component, root, 7);
      this.recyclerView = recyclerView;
      this.inputBar = inputBar;
      this.inputText = inputText;
      this.emptyText = emptyText;
      this.sendButton = sendButton;
   }
}
