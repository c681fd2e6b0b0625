/*
 * Drives an article form. Title and body text changes are combined with the model's pollSource
 * through BadWordsChecker, and that shared result feeds both LoadingVisibilityObserver and a
 * second stream that sets the post menu item through MenuItemEnabler. onCreate subscribes to the
 * model's feedSubject and navigates up on each Feed. When the arguments carry an article id,
 * onCreate also loads that article into the model's title and message. Image strings are shown
 * through ArticleImageBuilder, whose click extra removes an image from the model's messages list.
 */
package se.velrivik.pitch.ui.fragment

import android.graphics.Color
import android.os.Bundle
import android.text.style.BackgroundColorSpan
import android.text.style.ForegroundColorSpan
import android.util.SparseArray
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DiffUtil
import app.binding.ItemBinding
import com.ajansnaber.goztepe.R
import com.jakewharton.rxbinding4.widget.textChanges
import app.databinding.ManageArticleBinding
import app.ui.handlers.BadWordsChecker
import app.ui.handlers.LoadingVisibilityObserver
import app.ui.handlers.ManageArticleFragmentArgs
import app.ui.handlers.ManageArticleMenuListener
import app.ui.handlers.MenuItemEnabler
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.kotlin.Observables
import app.chat.listeners.ItemClickAdapter
import se.velrivik.pitch.model.entities.response.Feed
import se.velrivik.pitch.utils.BaseBindingFragment
import se.velrivik.pitch.utils.observeFragmentView
import se.velrivik.pitch.utils.toLiveData
import app.match.ErrorStateForwarder
import io.reactivex.rxkotlin.subscribeBy
import app.match.MatchDetailViewModel

/**
 * A simple [Fragment] subclass.
 */
class ManageArticleFragment : BaseBindingFragment<ManageArticleBinding>(R.layout.fragment_manage_article) {

    /**
     * The model is created on first access, which happens in onCreate. ViewModelProvider(this)
     * scopes it to this fragment, so the same instance survives configuration changes.
     */
    val model by lazy { ViewModelProvider(this).get(MatchDetailViewModel::class.java) }

    override val instanceVariableId = 61

    override fun onBindingCreated(binding: ManageArticleBinding, savedInstanceState: Bundle?) {
        // The same post item gets the click listener here and, through MenuItemEnabler, the value
        // computed by core below.
        val menuItem = binding.toolbar.menu.findItem(R.id.post)

        menuItem.setOnMenuItemClickListener(ManageArticleMenuListener(this))

        val spans = arrayOf<Any>(BackgroundColorSpan(Color.RED), ForegroundColorSpan(Color.WHITE))
        // combineLatest emits nothing until all three sources have emitted. Because
        // skipInitialValue drops the text each field reports on subscription, the checker first
        // runs only after both title and body have been edited. share() gives this LiveData and
        // core one upstream subscription, so BadWordsChecker does not run twice per change.
        val badWords =
            Observable.combineLatest(
                binding.titleInput.textChanges().skipInitialValue(),
                binding.bodyInput.textChanges().skipInitialValue(),
                Observable.fromPublisher(model.pollSource.toFlowable()),
                BadWordsChecker<CharSequence, CharSequence, List<String>, Boolean>(spans)
            )
                .share()

        badWords.toLiveData().observeFragmentView(this, LoadingVisibilityObserver(binding))

        // true while loading or while the title or the text is blank
        val core =
            Observables.combineLatest(
                binding.titleInput.textChanges(),
                binding.bodyInput.textChanges(),
                badWords,
                Observable.fromPublisher(model.pollChanges.toFlowable(io.reactivex.BackpressureStrategy.LATEST))
            ) { title, message, _, isLoading -> isLoading || title.isBlank() || message.isBlank() }

        // These text streams keep their initial value, but core still waits for badWords, so
        // MenuItemEnabler gets nothing until both fields have been edited. Example: when not
        // loading, title "Hi" with body "  " gives true, and body "ok" gives false.
        core.toLiveData().observeFragmentView(this, MenuItemEnabler(menuItem))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Each Feed is moved to the main thread before navigateUp. The subscription is kept in the
        // model under the key "callback".
        model.putDisposable(
            "callback",
            model.feedSubject
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe { _: Feed ->
                    findNavController().navigateUp()
                })
        // An article's edit (its id in the args) opens the form on the article's title and text
        if (articleId >= 0) model.putDisposable("article_load", model.router.api.getArticle(articleId)
            .subscribeBy(ErrorStateForwarder(model)) { model.title.postValue(it.title.value); model.message.postValue(it.text.value) })
    }

    /**
     * The value is read from the arguments on every access. With no arguments, or no "articleId"
     * key, it is -1, which makes onCreate skip the article load.
     */
    val articleId: Long
        get() =
            arguments?.let {
                // The Bundle's class loader is set before any read, so unparceling uses this app's
                // classes.
                it.classLoader = ManageArticleFragmentArgs::class.java.classLoader

                val id = if (it.containsKey("articleId")) {
                    it.getLong("articleId")
                } else {
                    -1L
                }

                ManageArticleFragmentArgs(id).articleId
            } ?: -1L

    @JvmField
    val articleImageItem =
        ArticleImageBuilder()
            .setItemVariableId(87)
            .setLifecycleOwner(this)
            // Removes the clicked image from the list
            .putExtra(136, ItemClickAdapter { string: String ->
                model.messages.run {
                    // A null list leaves everything as it is. remove drops only the first equal
                    // string: with ["a", "b", "a"], a click on "a" posts ["b", "a"], and nothing
                    // is posted when the string is absent.
                    value?.let { messages ->
                        val mu = messages.toMutableList()
                        if (mu.remove(string))
                            postValue(mu)
                    }
                }
            })
            .build()

    /**
     * Chained setters store settings in the mutable fields. build copies them into an ItemBinding
     * for String items and clones the extras and click listeners, so later puts on the builder do
     * not reach a binding that is already built.
     */
    class ArticleImageBuilder : ItemBinding.Builder<String> {
        var mLifecycleOwner: LifecycleOwner? = null
        var mItemVariableId = 0
        var mPositionVariableId = 0
        var mItemCountVariableId = 0
        val itemLayoutResId = R.layout.item_manage_article_image
        val mExtras = SparseArray<Any>()
        var mHandler: (String) -> Boolean = { true }
        val mClickListeners = SparseArray<(View, String) -> Unit>()
        var mOnBind: (ViewDataBinding, String, Int, Int) -> Unit = { _, _, _, _ -> }

        override fun build(): ItemBinding<String> = object : ItemBinding<String> {
            private val clickListeners = mClickListeners.clone()
            override val itemVariableId = mItemVariableId
            override val positionVariableId = mPositionVariableId
            override val itemCountVariableId = mItemCountVariableId
            override val layoutResId = itemLayoutResId
            override val lifecycleOwner = mLifecycleOwner
            override val extras = mExtras.clone()
            private val handler = mHandler
            override val diffCallback: DiffUtil.ItemCallback<*>? = null

            override fun canHandle(item: Any?): Boolean = item is String && handler(item)

            override fun onBindViewBinding(binding: ViewDataBinding, item: Any?, position: Int, itemCount: Int) {
                // mOnBind is read from the builder at bind time and is not copied by build. Its
                // default does nothing.
                mOnBind(binding, item as String, position, itemCount)
            }

            override fun setupClickListeners(view: View, item: Any?) {
                val listeners = clickListeners
                // Every key other than -1 is a view id looked up inside the item view. Each
                // listener receives the clicked view and the item cast to String.
                for (i in 0 until listeners.size()) {
                    val key = listeners.keyAt(i)
                    val listener = listeners.valueAt(i)
                    // -1 binds the listener to the whole item view
                    val target: View = if (key == -1) view else view.findViewById<View>(key)!!
                    target.setOnClickListener { listener(it, item as String) }
                }
            }
        }

        override fun putExtra(id: Int, value: Any?): ItemBinding.Builder<String> {
            mExtras.put(id, value)
            return this
        }

        override fun setItemCountVariableId(id: Int): ItemBinding.Builder<String> {
            mItemCountVariableId = id
            return this
        }

        override fun setItemVariableId(id: Int): ItemBinding.Builder<String> {
            mItemVariableId = id
            return this
        }

        override fun setLifecycleOwner(owner: LifecycleOwner?): ItemBinding.Builder<String> {
            mLifecycleOwner = owner
            return this
        }

        override fun setOnItemClickListener(id: Int, listener: (View, String) -> Unit): ItemBinding.Builder<String> {
            mClickListeners.put(id, listener)
            return this
        }

        override fun setPositionVariableId(id: Int): ItemBinding.Builder<String> {
            mPositionVariableId = id
            return this
        }

        override fun setHandler(handler: (String) -> Boolean): ItemBinding.Builder<String> {
            throw NullPointerException()
        }
    }

    /** Asks again for the image-read permission; the result goes to ManageArticlePermissionHandler. */
    fun requestStoragePermissions() {
        // TIRAMISU is API 33. From that level on, images are requested with READ_MEDIA_IMAGES; on
        // older versions, with READ_EXTERNAL_STORAGE.
        val permission = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
            android.Manifest.permission.READ_MEDIA_IMAGES
        } else {
            android.Manifest.permission.READ_EXTERNAL_STORAGE
        }
        requestPermissionsWithCallback(arrayOf(permission), app.ui.handlers.ManageArticlePermissionHandler(this))
    }

}
