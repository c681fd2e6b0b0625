/*
 * Binds the article create/edit screen to its fragment and the fragment's model. Message, image
 * list, view state and title LiveData are observed in slots 0 to 3 and map to dirty bits 0x1 to
 * 0x8. The fragment variable maps to 0x10, and 0x20 means a full rebind. executeBindings reads the
 * model once per pass, re-registers each observer whose bit or the fragment bit is dirty, and
 * updates only the matching views. The body and title fields are two-way: inverse listeners write
 * typed text into the model, and the resulting LiveData change flows back through onFieldChange.
 */
package app.databinding;

import android.content.res.Resources;
import android.os.Build;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.viewpager.widget.ViewPager;

import com.ajansnaber.goztepe.R;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.kennyc.view.MultiStateView;

import java.util.List;

import app.match.MatchDetailViewModel;
import app.binding.ItemBinding;
import app.binding2.TextViewBindings;
import callbacks.ClickListener;
import app.ui.handlers.ManageArticlePermissionHandler;
import navigation.NavigationHelper;
import se.velrivik.pitch.ui.fragment.ManageArticleFragment;
import se.velrivik.pitch.utils.ViewExtensionsKt;
import app.state.ViewState;
import app.state.ViewStateBindingsKt;

/**
 * Implements ClickHandler so that the navigation and add-image ClickListener instances route taps
 * to onClick by source id.
 */
public final class ManageArticleBinding2 extends ManageArticleBinding implements ClickListener.ClickHandler {

    /**
     * Only the warning view is found by id, at index 8; indices 0 to 7 are bound views.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // writes the edited message text back into the view model
    public final InverseBindingListener messageTextAttrChanged = new InverseBindingListener() {
        @Override
        public final void onChange() {
            ManageArticleBinding binding = ManageArticleBinding2.this;
            // Runs on each text change of the body input, after executeBindings registers this
            // listener. The text is dropped when there is no fragment, model or message LiveData.
            String text = TextViewBindings.getTextValue(binding.bodyInput);
            ManageArticleFragment manageFragment = binding.mManageFragment;
            if (manageFragment != null) {
                MatchDetailViewModel model = manageFragment.getModel();
                if (model != null) {
                    MutableLiveData<String> message = model.message;
                    if (message != null) {
                        // Setting the value notifies the slot-0 observer, which marks 0x1 so that
                        // the next pass writes the text back into bodyInput.
                        message.setValue(text);
                    }
                }
            }
        }
    };
    // writes the edited title text back into the view model
    public final InverseBindingListener titleTextAttrChanged = new InverseBindingListener() {
        @Override
        public final void onChange() {
            ManageArticleBinding binding = ManageArticleBinding2.this;
            // Follows the same path for the title input, writing into model.title, which is
            // observed in slot 3 with bit 0x8.
            String text = TextViewBindings.getTextValue(binding.titleInput);
            ManageArticleFragment manageFragment = binding.mManageFragment;
            if (manageFragment != null) {
                MatchDetailViewModel model = manageFragment.getModel();
                if (model != null) {
                    MutableLiveData<String> title = model.title;
                    if (title != null) {
                        title.setValue(text);
                    }
                }
            }
        }
    };
    // 0x1: message, 0x2: images, 0x4: viewState, 0x8: title, 0x10: fragment, 0x20: full rebind
    public long mDirtyFlags = -1L;
    /**
     * Switched by the ViewState from the model's pollData through showViewState.
     */
    public final MultiStateView stateView;
    /**
     * Visible only when the image list is non-null and empty.
     */
    public final TextView emptyImagesText;
    public final ClickListener navigationClickListener;
    public final ClickListener addImageClickListener;

    static {
        sViewsWithIds.put(R.id.warning, 8);
    }

    public ManageArticleBinding2(View root, DataBindingComponent bindingComponent) {
        // Nine views are mapped, with index 8 supplied by sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private ManageArticleBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (ExtendedFloatingActionButton) bindings[6]
            , (ViewPager) bindings[4]
            , (AppCompatEditText) bindings[7]
            , (AppCompatEditText) bindings[3]
            , (Toolbar) bindings[1]
            , (TextView) bindings[8]
            );
        this.addImageButton.setTag(null);
        this.imagePager.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.stateView = (MultiStateView) bindings[2];
        this.stateView.setTag(null);
        this.emptyImagesText = (TextView) bindings[5];
        this.emptyImagesText.setTag(null);
        this.bodyInput.setTag(null);
        this.titleInput.setTag(null);
        this.toolbar.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // listeners
        navigationClickListener = new ClickListener(this, 1);
        addImageClickListener = new ClickListener(this, 2);
        // Sets full-rebind bit 0x20 for the first pass.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Snapshots and clears the flags under the lock, so changes made during this pass set bits
        // for the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ManageArticleFragment manageFragment = mManageFragment;
        boolean imagesNotEmpty = false;
        String toolbarTitle;
        String messageValue;
        List imagesValue;
        String titleValue;
        ViewState viewStateValue;
        ItemBinding<String> articleImageItem;
        if ((0x3fL & dirtyFlags) != 0L) {
            // A fragment change or a full rebind (0x30) recomputes the toolbar title and the pager
            // item binding.
            long fragmentDirty = dirtyFlags & 0x30L;
            if (fragmentDirty != 0L) {
                long articleId;
                if (manageFragment != null) {
                    articleId = manageFragment.getArticleId();
                    articleImageItem = manageFragment.articleImageItem;
                } else {
                    articleId = 0L;
                    articleImageItem = null;
                }
                // A negative article id means a new article. Example: -1 picks create_article,
                // while 0 (also used when there is no fragment) or 42 picks edit_article.
                boolean isNewArticle = articleId < 0L;
                if (fragmentDirty != 0L) {
                    dirtyFlags |= isNewArticle ? 128L : 64L;
                }
                Resources resources;
                int titleRes;
                if (isNewArticle) {
                    resources = this.toolbar.getResources();
                    titleRes = R.string.create_article;
                } else {
                    resources = this.toolbar.getResources();
                    titleRes = R.string.edit_article;
                }
                toolbarTitle = resources.getString(titleRes);
            } else {
                toolbarTitle = null;
                articleImageItem = null;
            }
            MatchDetailViewModel model;
            if (manageFragment != null) {
                // The model is looked up whenever any bit is dirty, since each of the four
                // LiveData sources below comes from it.
                model = manageFragment.getModel();
            } else {
                model = null;
            }
            // Each branch runs on its own bit or on 0x30, so replacing the fragment re-registers
            // all four slots against the new model.
            if ((dirtyFlags & 0x31L) != 0L) {
                LiveData message;
                if (model != null) {
                    message = model.message;
                } else {
                    message = null;
                }
                updateLiveDataRegistration(0, message);
                if (message != null) {
                    messageValue = (String) message.getValue();
                } else {
                    messageValue = null;
                }
            } else {
                messageValue = null;
            }
            if ((dirtyFlags & 0x32L) != 0L) {
                LiveData images;
                if (model != null) {
                    // The image list comes from the model's messages LiveData and is observed in
                    // slot 1.
                    images = model.messages;
                } else {
                    images = null;
                }
                updateLiveDataRegistration(1, images);
                if (images != null) {
                    imagesValue = (List) images.getValue();
                } else {
                    imagesValue = null;
                }
                // imagesNotEmpty is isEmpty() negated, with null treated as not empty. Example: an
                // empty list gives false so the empty-images text shows, while a list of 3 or a
                // null list gives true and hides it.
                if (imagesValue != null) {
                    imagesNotEmpty = imagesValue.isEmpty();
                }
                imagesNotEmpty ^= true;
            } else {
                imagesValue = null;
            }
            if ((dirtyFlags & 0x34L) != 0L) {
                LiveData viewState;
                if (model != null) {
                    // pollData supplies the ViewState shown by stateView and is observed in slot
                    // 2.
                    viewState = model.pollData;
                } else {
                    viewState = null;
                }
                updateLiveDataRegistration(2, viewState);
                if (viewState != null) {
                    viewStateValue = (ViewState) viewState.getValue();
                } else {
                    viewStateValue = null;
                }
            } else {
                viewStateValue = null;
            }
            if ((dirtyFlags & 0x38L) != 0L) {
                LiveData title;
                if (model != null) {
                    title = model.title;
                } else {
                    title = null;
                }
                updateLiveDataRegistration(3, title);
                if (title != null) {
                    titleValue = (String) title.getValue();
                } else {
                    titleValue = null;
                }
            } else {
                titleValue = null;
            }
        } else {
            viewStateValue = null;
            toolbarTitle = null;
            messageValue = null;
            articleImageItem = null;
            titleValue = null;
            imagesValue = null;
        }
        // Listeners, text watchers and the toolbar tint are set only on a full rebind. They look
        // up the fragment at event time, so a later fragment change needs no rewiring.
        if ((0x20L & dirtyFlags) != 0L) {
            this.addImageButton.setOnClickListener(addImageClickListener);
            TextViewBindings.setTextChangedListener(this.bodyInput, messageTextAttrChanged);
            TextViewBindings.setTextChangedListener(this.titleInput, titleTextAttrChanged);
            Toolbar toolbarView = this.toolbar;
            ViewExtensionsKt.setNavigationIconTint(toolbarView, ViewDataBinding.getColorFromResource(toolbarView, R.color.navigation_button_tint));
            ViewExtensionsKt.setNavigationClickListener(this.toolbar, navigationClickListener);
        }
        // The pager item binding and toolbar title depend only on the fragment.
        if ((dirtyFlags & 0x30L) != 0L) {
            ViewExtensionsKt.setPagerItemBinding(this.imagePager, articleImageItem);
            this.toolbar.setTitle(toolbarTitle);
        }
        // The pager list and empty-text visibility update together, from the same list value.
        if ((0x32L & dirtyFlags) != 0L) {
            ViewExtensionsKt.setPagerList(this.imagePager, imagesValue);
            ViewExtensionsKt.setGoneState(this.emptyImagesText, imagesNotEmpty);
        }
        if ((0x34L & dirtyFlags) != 0L) {
            ViewStateBindingsKt.showViewState(this.stateView, viewStateValue);
        }
        // The body and title inputs are rewritten when their LiveData or the fragment changes,
        // which includes the echo of text the inverse listeners just stored.
        if ((0x31L & dirtyFlags) != 0L) {
            TextViewBindings.setTextIfChanged(this.bodyInput, messageValue);
        }
        if ((dirtyFlags & 0x38L) != 0L) {
            TextViewBindings.setTextIfChanged(this.titleInput, titleValue);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns only bit 0x20, which every update mask in executeBindings includes.
            mDirtyFlags = 32L;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    if (localFieldId != 3) {
                        return false;
                    }
                    MutableLiveData title = (MutableLiveData) object;
                    return onChangeTitle(fieldId);
                }
                LiveData viewState = (LiveData) object;
                return onChangeViewState(fieldId);
            }
            MutableLiveData images = (MutableLiveData) object;
            return onChangeImages(fieldId);
        }
        MutableLiveData message = (MutableLiveData) object;
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final void onClick(int sourceId, View view) {
        switch (sourceId) {
            case 1: {
                NavigationHelper.findController(view);
                NavigationHelper.findController(view);
                // Finds the navigation controller from the clicked toolbar view and navigates up.
                NavigationHelper.findController(view).navigateUp();
                break;
            }
            case 2: {
                ManageArticleFragment manageFragment = mManageFragment;
                if (manageFragment != null) {
                    // Requests READ_MEDIA_IMAGES on API 33 (TIRAMISU) and later, and
                    // READ_EXTERNAL_STORAGE below it, passing a ManageArticlePermissionHandler for
                    // this fragment as the callback.
                    manageFragment.requestPermissionsWithCallback(new String[]{Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? "android.permission.READ_MEDIA_IMAGES"
                            : "android.permission.READ_EXTERNAL_STORAGE"}, new ManageArticlePermissionHandler(manageFragment));
                }
                break;
            }
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet;
        // Only id 61, the fragment, is accepted. Setting it marks 0x10, which recomputes the title
        // and pager item and re-registers every LiveData slot.
        if (61 == variableId) {
            mManageFragment = (ManageArticleFragment) variable;
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            notifyPropertyChanged(61);
            requestRebind();
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * These three handlers mark images (0x2), view state (0x4) and title (0x8) dirty for
     * whole-value changes only.
     */
    public final boolean onChangeImages(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeViewState(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 4L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeTitle(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 8L;
                return true;
            }
        }
        return false;
    }
}
