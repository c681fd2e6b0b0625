/*
 * Data-binding adapters and view extensions that connect layout attributes to Android views. They
 * cover image loading through Picasso, Glide or an asset loader, item lists for RecyclerView,
 * ViewPager and TabLayout through the app's binding adapters, web views, ads, the video player,
 * text formatting, margins and visibility. Many adapters keep state between calls in view tags:
 * items or a scroll target parked under tag_items and tag_scroll_to_item, the current image
 * disposable, and listeners that are looked up and removed before a replacement is added. Items
 * bound before a list or pager has its binding adapter are parked in tag_items and applied once
 * the item binding arrives, so either attribute may be bound first.
 */
@file:JvmName("ViewExtensionsKt")

package se.velrivik.pitch.utils

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.Typeface
import android.graphics.drawable.Animatable
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.text.Html
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.text.style.URLSpan
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.MimeTypeMap
import android.webkit.WebView
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.BindingAdapter
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager.widget.ViewPager

import com.ajansnaber.goztepe.R
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.google.android.material.tabs.TabLayout
import com.google.android.material.textfield.TextInputLayout
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.mikhaellopez.circularprogressbar.CircularProgressBar
import com.squareup.picasso.Picasso

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import adclients.AdWebChromeClient
import adclients.AdWebViewClient
import ads.WebViewAdContent.WebViewAd
import app.feed2.AssetLoader
import app.binding.BindingConfig
import app.binding.BindingConfigBuilder
import app.binding.BindingPagerAdapter
import app.binding.BindingRecyclerAdapter
import app.binding.ImmutableBindingConfig
import app.binding.ItemBinding
import app.binding.ItemsUpdateAction
import androidx.core.content.ContextCompat
import app.config.ImageSource
import io.reactivex.disposables.Disposable
import androidx.appcompat.content.res.AppCompatResources
import formatting.format
import app.callback.ActionClickListener
import app.callback.BindingTextListener
import listeners.ClickListener
import app.callback.ViewTextListener
import io.reactivex.android.schedulers.AndroidSchedulers
import playback.MediaPlayback
import app.richtext.LinkClickMovementMethod
import app.richtext.RichTextRenderer
import io.reactivex.schedulers.Schedulers
import se.velrivik.pitch.googleads.webview.AdWebView
import se.velrivik.pitch.model.entities.response.ImageDescription
import se.velrivik.pitch.ui.custom.ElementsListView
import se.velrivik.pitch.ui.custom.ForegroundImageView
import se.velrivik.pitch.ui.custom.RoundCornersButton
import se.velrivik.pitch.ui.custom.starting11.PartnerLogo
import io.reactivex.Single
import snap.ScrollMarker
import snap.ScrollTracker
import snap.SnapListener
import starting11.BannerViewModel
import cardstyle.GiftCardStyle
import io.reactivex.rxkotlin.subscribeBy
import com.google.android.exoplayer2.source.ads.AdsLoader

/**
 * Picks how to show `any` by its runtime type. The disposable of an earlier string load, kept in
 * the view's tag, is disposed first so that load can no longer set its result on this view.
 */
fun ImageView.loadImage(
        any: Any?,
        placeholder: Drawable?,
        errorDrawable: Drawable?
) {
    var disposable = getTag(R.id.tag_disposable) as? Disposable
    disposable?.dispose()
    when (any) {
        is Int -> {
            setImageResource(any)
        }
        is Bitmap -> {
            setImageBitmap(any)
        }
        is Drawable -> {
            setImageDrawable(any)
        }
        is Uri -> {
            setImageURI(any)
        }
        is ImageDescription -> {
            loadImageWithOptions(any.url, placeholder, errorDrawable)
        }
        is String -> {
            setImageDrawable(placeholder)
            // A string is first tried through AssetLoader on the io scheduler while the
            // placeholder shows. subscribeBy takes onError first: a failure falls back to loading
            // the string as a URL with Picasso, and a success sets the returned bitmap on the main
            // thread.
            @Suppress("UNCHECKED_CAST")
            disposable = Single.fromCallable(AssetLoader(any, 1) as java.util.concurrent.Callable<Any>)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                        { loadImageWithOptions(any, placeholder, errorDrawable) },
                        { setImageBitmap(it as Bitmap) }
                )
        }
        else -> {
            // Every other type, null included, shows the error drawable.
            setImageDrawable(errorDrawable)
        }
    }
    // For non-string input this stores back the old, already disposed value, or null.
    setTag(R.id.tag_disposable, disposable)
}

/**
 * With the ratio flag true and both sizes known, the ConstraintLayout dimension ratio becomes
 * "width:height", each side passed through format(). The url then loads with no placeholder or
 * error drawable. A null description leaves the view as it is.
 */
@BindingAdapter("loadImageDesc", "isImageRatioEnabled", requireAll = false)
fun ForegroundImageView.bindImageDescription(
        imageDescription: ImageDescription?,
        isImageRatioEnabled: Boolean?
) {
    imageDescription?.let {
        if (isImageRatioEnabled == true && it.width != null && it.height != null) {
            (layoutParams as? ConstraintLayout.LayoutParams)?.dimensionRatio =
                    "${it.width?.format()}:${it.height?.format()}"
        }
        loadImageWithOptions(imageDescription.url, null, null, null, 0)
    }
}

/**
 * getIdentifier returns 0 when no drawable has that name; the image is then left unchanged, as it
 * is when the lookup throws.
 */
@BindingAdapter("resourceByName")
fun ImageView.setImageResourceByName(name: String?) {
    if (name != null) {
        val idResult =
                runCatching { resources.getIdentifier(name, "drawable", context.packageName) }
        idResult
                .getOrNull()
                ?.let { if (it != 0) setImageResource(it) else null }
    }
}

/**
 * Same lookup as for plain image views, handed to the shimmer view's setResource.
 */
@BindingAdapter("resourceByName")
fun ShimmerImageView.setShimmerResourceByName(name: String?) {
    if (name != null) {
        val idResult =
                runCatching { resources.getIdentifier(name, "drawable", context.packageName) }
        idResult
                .getOrNull()
                ?.let { if (it != 0) setResource(it) else null }
    }
}

/**
 * ImageSource.value is used as an index into ScaleType's declaration order, so it must lie within
 * that range or the lookup throws.
 */
@BindingAdapter("scaleType")
fun AppCompatImageView.setScaleType(imageSource: ImageSource?) {
    imageSource?.let { scaleType = ImageView.ScaleType.values()[it.value] }
}

@BindingAdapter(
        "loadImage",
        "placeholder",
        "errorDrawable",
        "placeholderColor",
        "errorDrawableColor",
        "centerInside",
        "transform",
        requireAll = false
)
/**
 * Any pending Picasso request for this view is cancelled first, so a late result of an earlier url
 * cannot replace this one.
 */
fun ImageView.loadImageWithOptions(
        url: String?,
        placeholder: Drawable? = null,
        errorDrawable: Drawable? = null,
        @ColorInt placeholderColor: Int? = null,
        @ColorInt errorDrawableColor: Int? = null,
        centerInside: Boolean? = false,
        transform: Boolean? = false
) {
    Picasso.get().cancelRequest(this)
    // A null or blank url shows the error drawable, or the placeholder when there is none; either
    // may be null, which clears the image.
    if (url == null || url.isBlank()) {
        setImageDrawable(errorDrawable ?: placeholder)
    } else {
        // The tints are applied to the drawable objects passed in, and only when a url is loaded.
        placeholderColor?.let { placeholder?.setTint(it) }
        errorDrawableColor?.let { errorDrawable?.setTint(it) }
        Picasso.get()
                .load(url)
                .apply {
                    if (placeholder != null) placeholder(placeholder)
                    // Without an error drawable the placeholder also stands in for a failed load.
                    if (errorDrawable != null) error(errorDrawable)
                    else if (placeholder != null) error(placeholder)
                }
                .apply {
                    if (centerInside == true) {
                        // fit() defers the load until the view has been measured and resizes the
                        // image to that size before centring it.
                        fit().centerInside()
                    }
                }
                .apply {
                    if (transform == true) {
                        transform(ContextTransformation(context))
                    }
                }
                .into(this)
    }
}

/**
 * Wraps one ItemBinding, with its diff callback if it has one, in an immutable config and passes
 * it on without a click listener. A null binding becomes a null config, which removes the adapter.
 */
@BindingAdapter("itemBinding")
fun RecyclerView.setItemBinding(
        itemBinding: ItemBinding<*>?
) {
    setRecyclerItems(
            itemBinding?.let {
                ImmutableBindingConfig(
                        BindingConfigBuilder()
                                .apply {
                                    itemBinding.diffCallback?.also { diffCallback = it }
                                    @Suppress("UNCHECKED_CAST")
                                    addItemBinding(itemBinding as ItemBinding<Any>)
                                }
                )
            },
            null
    )
}

@BindingAdapter("pagerBinding")
fun ViewPager.setPagerItemBinding(
        itemBinding: ItemBinding<*>?
) {
    // Items parked by setPagerList while no pager adapter existed.
    val currentItems = getTag(R.id.tag_items) as? Iterable<*>
    val adapter = itemBinding
            ?.let {
                ImmutableBindingConfig(
                        BindingConfigBuilder()
                                .apply {
                                    @Suppress("UNCHECKED_CAST")
                                    addItemBinding(itemBinding as ItemBinding<Any>)
                                }
                )
            }?.let { BindingPagerAdapter(it) }
    // The parked items go to the new adapter through ItemsUpdateAction before the adapter is set
    // on the pager.
    adapter?.let { runOnMainThread(ItemsUpdateAction(it, currentItems)) }
    this.adapter = adapter
    // The tag is cleared only when an adapter was built, so with a null binding the parked items
    // wait for a later binding.
    adapter?.let { setTag(R.id.tag_items, null) }
}

@BindingAdapter("itemBindingSet", "itemClick", requireAll = false)
fun RecyclerView.setRecyclerItems(
        itemBindingFactory: BindingConfig?,
        onClickListener: ((Any?) -> Unit)?
) {
    // A null config detaches the adapter. Otherwise an attached BindingRecyclerAdapter is reused,
    // or a new one is created and attached.
    if (itemBindingFactory == null) {
        adapter = null
    } else {
        // Items parked by setListItems while no BindingRecyclerAdapter was attached; the tag is
        // cleared so they are applied only once.
        val oldItems =
                (getTag(R.id.tag_items) as? Iterable<*>)
                        .also { setTag(R.id.tag_items, null) }

        (adapter as? BindingRecyclerAdapter ?: BindingRecyclerAdapter().also { adapter = it }).apply {
            // Bindings are added to the set, so those from earlier calls stay alongside the new
            // ones.
            itemBindingSet += itemBindingFactory.itemBindings

            // A new differ starts empty, so the items shown so far are handed over to it; the old one drops them first, as the
            // new one announces them inserted (else the list holds each twice and its rows' positions go past its items)
            val currentItems = differ.currentList.also { setItems(null) }
            differ = AsyncListDiffer(this, itemBindingFactory.diffCallback)
            setItems(currentItems)

            // Example for the step below: nothing parked and rows showing keeps those rows;
            // nothing parked and an empty list calls setItems(null).
            lifecycleOwner = itemBindingFactory.lifecycleOwner
            // Parked items are applied after the current list has been handed to the new differ,
            // so they become the latest list. With none parked, a shown list stays; an empty one is
            // unset, so that the first items given are inserted at once.
            if (oldItems != null || currentItems.isEmpty()) setItems(oldItems)
            // The click listener goes to the adapter's bind listener; null clears it.
            onBindListener = onClickListener
            // The adapter is set again even when it was already attached, so the RecyclerView
            // takes it anew with the updated bindings and listener.
            adapter = this
        }.also {
            // A scroll target parked by scrollToItem before an adapter existed is looked up in the
            // list the adapter shows at this moment.
            getTag(R.id.tag_scroll_to_item)?.let { tag ->
                setTag(R.id.tag_scroll_to_item, null)
                scrollToPosition(it.currentList.indexOf(tag))
            }
        }
    }
}

/** Gives a chat's list its layout manager; a null menu leaves the list as it is. */
@BindingAdapter("optionsMenu")
fun setOptionsMenu(recyclerView: RecyclerView, menu: app.recycler.ChatOptionsMenu?) {
    menu?.let { recyclerView.layoutManager = it.create(recyclerView) }
}

@BindingAdapter("divider")
fun RecyclerView.setDivider(drawable: Drawable?) {
    // A null drawable leaves all current decorations in place.
    if (drawable == null)
        return
    // The orientation follows the layout manager; any other manager gets vertical dividers.
    val orientation = when (val layoutManager = layoutManager) {
        is LinearLayoutManager -> layoutManager.orientation
        is GridLayoutManager -> layoutManager.orientation
        else -> DividerItemDecoration.VERTICAL
    }
    // Every existing decoration is removed, not only dividers, so repeated binds never stack
    // dividers. The loop runs from the last index down because each removal shifts the later
    // indices.
    for (i in itemDecorationCount - 1 downTo 0)
        removeItemDecorationAt(i)
    addItemDecoration(DividerItemDecoration(context, orientation).apply {
        setDrawable(drawable)
    })
}

@BindingAdapter("items")
fun AppCompatAutoCompleteTextView.setDropDownItems(data: List<String>?) {
    // An attached ArrayAdapter is reused and its items replaced; otherwise a one-line dropdown
    // adapter is created and attached.
    val adapter = adapter as? ArrayAdapter<String>
            ?: ArrayAdapter<String>(context, android.R.layout.simple_dropdown_item_1line).apply {
                setAdapter(this)
            }
    adapter.clear()
    data?.forEach { adapter.add(it) }
    // Once the field has filtered, add() goes to the adapter's unfiltered items; filtering again by
    // the text typed lists the new items now, not at the next keystroke.
    adapter.filter.filter(text)
    // The dropdown is opened only while the view's window is visible.
    if (windowVisibility == View.VISIBLE) showDropDown()
}

/**
 * While an item animation is running, the new items are posted to a later turn of the main loop
 * instead of set at once. Without a BindingRecyclerAdapter they are parked in tag_items for
 * setRecyclerItems.
 */
@BindingAdapter("items")
fun RecyclerView.setListItems(
        data: Iterable<*>?
) {
    (adapter as? BindingRecyclerAdapter)
            ?.let { if (itemAnimator?.isRunning == true) post { it.setItems(data) } else it.setItems(data) }
            ?: run { setTag(R.id.tag_items, data) }
}

@BindingAdapter("items")
fun RecyclerView.setArrayItems(
        items: Array<Any?>?
) {
    // An array is copied into a list; null passes through as null.
    setListItems(items?.toList())

}

/**
 * Mirrors setListItems for pagers: without a BindingPagerAdapter the list is parked for
 * setPagerItemBinding.
 */
@BindingAdapter("items")
fun ViewPager.setPagerList(list: List<*>?) {
    (adapter as? BindingPagerAdapter)?.let { runOnMainThread(ItemsUpdateAction(it, list)) }
            ?: run { setTag(R.id.tag_items, list) }
}

@BindingAdapter("items", "itemBinding")
fun TabLayout.setTabItems(
        items: List<TabItem<*>>,
        itemBinding: ItemBinding<*>
) {
    // The bindings keep their insertion order, so for each item the first binding whose canHandle
    // accepts it is used.
    val bindings = LinkedHashSet(
            BindingConfigBuilder()
                    .apply {
                        itemBinding.diffCallback?.also { diffCallback = it }
                        @Suppress("UNCHECKED_CAST")
                                    addItemBinding(itemBinding as ItemBinding<Any>)
                    }
                    .itemBindings
    )

    // Every call rebuilds all tabs from the items.
    removeAllTabs()
    // A selection parked under tag_selected_position is compared with each index, so it must be an
    // Int to match.
    val selectedPosition = getTag(R.id.tag_selected_position)
    val tabs = items.mapIndexed { index, item ->
        newTab().apply {
            val binding = bindings.find { it.canHandle(item) }
            if (binding != null) {
                // Inflated against the TabLayout for layout params but not attached; the tab takes
                // the root as its custom view.
                val dataBinding = DataBindingUtil.inflate<ViewDataBinding>(
                        LayoutInflater.from(context),
                        binding.layoutResId,
                        this@setTabItems,
                        false
                )
                dataBinding.lifecycleOwner = binding.lifecycleOwner
                // Extras are set first, then onBindViewBinding runs, then the item, position and
                // count variables.
                binding.extras.also { extras ->
                    (0 until extras.size()).forEach { dataBinding.setVariable(extras.keyAt(it), extras.valueAt(it)) }
                }
                binding
                        .onBindViewBinding(dataBinding, item, index, items.lastIndex)
                dataBinding.setVariable(binding.itemVariableId, item)
                dataBinding.setVariable(binding.positionVariableId, index)
                // The count variable gets the last index, not the size: three items give 2.
                dataBinding.setVariable(binding.itemCountVariableId, items.lastIndex)
                customView = dataBinding.root
            } else {
                // Without a matching binding the tab is plain text, with the item's value as its
                // tag.
                text = item.title
                tag = item.value
            }
            if (selectedPosition == index) {
                this@setTabItems.setTag(R.id.tag_selected_position, null)
                // Posted so the selection runs after the tabs have been added below; the parked
                // position is cleared so it applies once.
                post { select() }
            }
        }
    }
    // The first tab is selected as it is added, since tabCount is 0 only then; a parked selection
    // replaces it through the posted select.
    tabs.forEach { addTab(it, tabCount == 0) }
}

@BindingAdapter("height")
fun View.setViewHeight(height: Int) {
    // Does nothing before the view has layout params. The height is in pixels, and reassigning the
    // params makes the view request a new layout.
    layoutParams ?: return
    layoutParams.height = height
    layoutParams = layoutParams
}

@BindingAdapter("animator")
fun RecyclerView.applyItemAnimator(itemAnimator: RecyclerView.ItemAnimator?) {
    this.itemAnimator = itemAnimator
}

/**
 * Will load a given Google ad into AdWebView
 * @param webViewAd Ad bean to load
 */
@BindingAdapter("webViewAd")
fun AdWebView.loadWebContent(webViewAd: WebViewAd?) {
    // Loading stops and fresh clients for this ad are installed on every call. A null ad, a null
    // URL or a blank URL loads about:blank, which clears the previous page.
    stopLoading()
    webViewClient = AdWebViewClient(context, webViewAd)
    webChromeClient = AdWebChromeClient(webViewAd)
    loadUrl(webViewAd?.advertURL?.let { it.ifBlank { "about:blank" } } ?: "about:blank")
}

@BindingAdapter("setRefreshing")
fun SwipeRefreshLayout.setRefreshingState(refreshing: Boolean) {
    isRefreshing = refreshing
}

@BindingAdapter("startMargin", "topMargin", "endMargin", "bottomMargin", requireAll = false)
fun View.setMargins(startMargin: Float?, topMargin: Float?, endMargin: Float?, bottomMargin: Float?) {
    // Throws when the view has no MarginLayoutParams. Values are pixels truncated by toInt, so
    // 12.7 gives 12, and a null argument keeps that side's current margin.
    val params = layoutParams as ViewGroup.MarginLayoutParams

    params.marginStart = startMargin?.toInt() ?: params.marginStart
    params.topMargin = topMargin?.toInt() ?: (layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0
    params.marginEnd = endMargin?.toInt() ?: params.marginEnd
    params.bottomMargin = bottomMargin?.toInt() ?: (layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0
    // Reassigning the params makes the view request a new layout.
    layoutParams = params
}

@BindingAdapter("richText", "replaceBr", requireAll = false)
fun AppCompatTextView.setTextWithLinks(text: String?, replaceBr: Boolean) {
    // Null text leaves the current text. replaceBr is non-null, so an unbound attribute arrives as
    // false.
    if (text != null) {
        val richText = RichTextRenderer(context)
        movementMethod = LinkClickMovementMethod(richText.linkHandler)
        // With replaceBr the string is first parsed as HTML (compact mode from Android N) and the
        // resulting Spanned is rendered; without it the raw string is rendered.
        this.text = if (replaceBr) richText.richTextRenderer.render(
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    Html.fromHtml(text, Html.FROM_HTML_MODE_COMPACT)
                } else {
                    @Suppress("DEPRECATION")
                    Html.fromHtml(text)
                }
        ) else {
            richText.richTextRenderer.render(text)
        }

        setLinkTextColor(richText.linkColor)
    }
}

@BindingAdapter("initials")
fun TextView.setInitials(name: String?) {
    // A null name leaves the current text.
    name?.let {

        // Examples: "alpha" gives "AL", "a" gives "A", and "alpha beta" gives "A" plus the first
        // letter of "beta", that is "AB". Blank input gives "".
        val names = name.trim().split(" ")
        text = when {
            name.trim().isEmpty() -> ""
            else -> names.getOrNull(0)?.firstOrNull()?.toString()?.uppercase()?.let { initial ->
                if (names.size == 1) {
                    if (names.first().length > 1) initial + names.first()[1].toString().uppercase() else initial
                } else {
                    // After trimming the last part never starts with a space, so with several
                    // parts it has a first letter; inner empty parts from double spaces are
                    // ignored.
                    initial + names.last().firstOrNull().toString().uppercase()
                }
            } ?: ""
        }
    }
}

@BindingAdapter("navTint")
fun Toolbar.setNavigationIconTint(color: Int) {
    // Tints the current icon drawable itself; with no icon set nothing happens.
    navigationIcon?.setTint(color)
}

@BindingAdapter("bottomPaddingDimen")
fun ConstraintLayout.setPaddingBottomDimen(dimen: Int?) {
    // dimen is a dimension resource id, converted to pixels and truncated. A null or unknown id
    // keeps the current bottom padding.
    setPadding(
        paddingLeft,
        paddingTop,
        paddingRight,
        dimen?.let { runCatching { context.resources.getDimension(it) }.getOrNull() }?.toInt() ?: paddingBottom
    )
}

@BindingAdapter("snapHelper", "onScroll", requireAll = false)
fun RecyclerView.setupScrollListener(
        snapHelper: Double?,
        onScroll: SnapListener?
) {
    val pageSnapHelper = androidx.recyclerview.widget.PagerSnapHelper()
    // attachToRecyclerView throws when a fling listener is already set, so any previous one is
    // cleared before a new PagerSnapHelper is attached.
    onFlingListener = null
    pageSnapHelper.attachToRecyclerView(this)
    // Each call adds another ScrollTracker; trackers from earlier calls remain attached.
    addOnScrollListener(
            ScrollTracker(
                    pageSnapHelper,
                    ScrollTracker.Mode.NOTIFY_ON_SCROLL,
                    onScroll
            )
    )

    // The further setup runs only when a snapHelper value is bound, and that value is handed on to
    // both listeners.
    snapHelper?.let {
        val startScrollingStartPos = snapHelper

        setOnHierarchyChangeListener(
                HelpClickListener(startScrollingStartPos,this)
        )

        val orientation = when (val layoutManager = layoutManager) {
            is LinearLayoutManager -> layoutManager.orientation
            is GridLayoutManager -> layoutManager.orientation
            else -> DividerItemDecoration.VERTICAL
        }

        (itemDecorationCount - 1 downTo 0).forEach {
            if (getItemDecorationAt(it) is ScrollMarker) {
                removeItemDecorationAt(it)
            }
        }

        // Global layout listeners are added on each such call and are not removed here.
        viewTreeObserver.addOnGlobalLayoutListener(
            LoginAdminListener(this, startScrollingStartPos, orientation)
        )
    }
}

@BindingAdapter("scrollVisibility")
fun ElementsListView.resetScrollListener() {
    (getTag(R.id.tag_on_scroll_listener3) as? RecyclerView.OnScrollListener)?.also {
        removeOnScrollListener(it)
    }
    ScrollVisibilityListener().also {
        addOnScrollListener(it)
        setTag(R.id.tag_on_scroll_listener3, it)
    }
}

@BindingAdapter(
        value = [
            "videoUrl",
            "aspectRatio",
            "owner",
            "playerListener",
            "videoAds",
            "bannerId"
        ],
        requireAll = false
)
/**
 * Attributes map to parameters by position, so "aspectRatio" arrives as the control view.
 */
fun PlayerView.setupPlayer(
        videoUrl: String?,
        playerControlView: com.google.android.exoplayer2.ui.PlayerControlView?,
        owner: LifecycleOwner?,
        playerListener: MediaPlayback.StateReceiver?,
        videoAds: AdsLoader?,
        bannerId: String?
) {
    // Any existing player is released first. Without an owner the view is left with no player.
    player?.release()
    player = null
    if (owner == null) return
    val player = attachPlayer(owner, withAdsLoader = videoAds)

    playerControlView?.setPlayer(player)
    videoAds?.setPlayer(player)

    // A missing or unparsable URL leaves the new player without media and without the state
    // listener.
    videoUrl?.let {
        runCatching { Uri.parse(it) }.getOrNull()?.let {
            val source = createMediaSource(it, context, this, videoAds, bannerId)

            if (playerListener != null) {
                player.addListener(playerListener)
            }

            // Passing false keeps the player's position instead of resetting it.
            player.setMediaSource(source, false)
            player.prepare()
        }

    }
}

@BindingAdapter("goneIf")
fun View.setGoneState(gone: Boolean) {
    visibility = if (gone) View.GONE else View.VISIBLE
}

@BindingAdapter("invisibleIf")
fun View.setInvisible(invisible: Boolean) {
    visibility = if (invisible) View.INVISIBLE else View.VISIBLE
}

@BindingAdapter("indeterminate")
fun ProgressBar.setIndeterminate(indeterminate: Boolean) {
    isIndeterminate = indeterminate
}

@BindingAdapter("hintColor")
fun TextInputLayout.setHintColor(color: Int) {
    val colorStateList = ColorStateList.valueOf(color)
    setDefaultHintTextColor(colorStateList)
    setHintTextColor(colorStateList)
}

@BindingAdapter("animatedVisibility", "animated")
fun View.setVisibilityAnimated(visible: Boolean, animated: Boolean) {
    if (!animated) {
        visibility = if (visible) View.INVISIBLE else View.VISIBLE
    } else {
        if (visible) {
            clearAnimation()
            animate().alpha(0f).withEndAction { visibility = View.INVISIBLE }.start()
        } else {
            clearAnimation()
            animate().alpha(1f).withStartAction { visibility = View.VISIBLE }.start()
        }
    }
}


@BindingAdapter("animatedDrawable")
fun ImageView.setAnimatedDrawable(drawable: Drawable?) {
    // The incoming drawable is stopped and then started once set, so a drawable that was already
    // running restarts.
    if (drawable != null && drawable is Animatable) (drawable as? Animatable)?.stop()
    setImageDrawable(drawable)
    if(drawable is Animatable) (drawable as? Animatable)?.start()
}

@BindingAdapter("visibleIf")
fun View.setVisibleState(visible: Boolean?) {
    // Null counts as false, so the view is gone.
    visibility = if (visible == true) View.VISIBLE else View.GONE
}

@BindingAdapter("drawableTint")
fun ImageView.setImageDrawableOrColor(integer: Any?) {
    val drawable = when (integer) {
        is Int -> {
            // An Int is first tried as a drawable resource id; when that lookup throws, the Int is
            // drawn as a colour.
            runCatching { AppCompatResources.getDrawable(context, integer) }.getOrElse { ColorDrawable(integer) }
        }

        is Drawable -> {
            integer
        }

        is Bitmap -> {
            BitmapDrawable(context.resources, integer)
        }

        else -> null
    }
    // Any other type, null included, clears the image.
    setImageDrawable(drawable)
}

@BindingAdapter("clickAction")
fun TextView.setClickAction(clickAction: Int) {
    setOnClickListener(NavigateClickListener(this, clickAction))
}

@BindingAdapter("strikeThrough")
fun AppCompatTextView.setStrikeThrough(strikeThrough: Boolean) {
    // Only the strike-through bit changes; other paint flags are kept.
    paintFlags = if (strikeThrough) paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
    else paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
}

@BindingAdapter("actionClear")
fun EditText.setEditorActionListener(actionListener: ActionClickListener) {
    setOnEditorActionListener(
            EditorActionClearListener(
                    this,
                    actionListener
            )
    )
}

@BindingAdapter("format")
fun AppCompatTextView.setFormattedNumber(number: Float) {
    // Whole numbers print without decimals and others through %s: 3.0 gives "3" and 2.5 gives
    // "2.5".
    text = String.format(if (number % 1 == 0f) "%.0f" else "%s", number)
}

@BindingAdapter("hintOnFocus")
fun AppCompatEditText.setHintOnFocus(hintOnFocus: String) {
    // The hint set at bind time is captured, "" when there is none, and handed over with the focus
    // hint.
    val hint = hint?.toString() ?: ""
    onFocusChangeListener = FocusHintListener(
            this,
            hintOnFocus,
            hint
    )
}

@BindingAdapter("textColorRes")
fun TextView.setTextColorRes(@ColorRes color: Int?) {
    // Null leaves the colour as it is; a resource id of 0 makes the text transparent.
    color ?: return
    setTextColor(if (color != 0) ContextCompat.getColor(context, color) else Color.TRANSPARENT)
}

@BindingAdapter("navTintRes")
fun Toolbar.setNavigationIconColor(@ColorInt color: Int?) {
    color?.let {
        // SRC_IN paints the icon in the colour while keeping its alpha; Q and later use
        // BlendModeColorFilter, older versions PorterDuff.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            navigationIcon?.colorFilter = BlendModeColorFilter(color, BlendMode.SRC_IN)
        } else {
            @Suppress("DEPRECATION")
            navigationIcon?.setColorFilter(color, PorterDuff.Mode.SRC_IN)
        }
    }
}

@BindingAdapter(value = ["textRes"])
fun TextView.setTextRes(textRes: Int) {
    // A resource id of 0 clears the text.
    text = if (textRes != 0) context.getText(textRes) else null
}

@BindingAdapter("navClick")
fun Toolbar.setNavigationClickListener(onClickListener: View.OnClickListener?) {
    setNavigationOnClickListener(onClickListener)
}

@BindingAdapter(value = ["gifOrImage", "placeholder"])
fun AppCompatImageView.loadGifOrImage(gifOrImageUrl: String?, placeholderDrawable: Drawable?) {
    gifOrImageUrl?.let {
        // getFileExtensionFromUrl returns "" when the URL has no extension. The comparison is
        // case-sensitive, so only a lowercase "gif" is decoded as an animation; a null URL leaves
        // the image.
        val fileExtension = MimeTypeMap.getFileExtensionFromUrl(gifOrImageUrl)
        if (fileExtension == "gif") {
            Glide.with(context)
                .asGif()
                .load(gifOrImageUrl)
                .apply(RequestOptions().placeholder(placeholderDrawable))
                .into(this)
        } else {
            Glide.with(context)
                .asBitmap()
                .load(gifOrImageUrl)
                .apply(RequestOptions().placeholder(placeholderDrawable))
                .into(this)
        }
    }
}

@BindingAdapter("refreshListener")
fun SwipeRefreshLayout.setRefreshListener(listener: SwipeRefreshLayout.OnRefreshListener) {
    setOnRefreshListener(listener)
}

@BindingAdapter(value = ["enableJavaScript"], requireAll = false)
fun WebView.enableJavaScript() {
    // The bound value is ignored; any binding switches JavaScript on.
    settings.javaScriptEnabled = true
}

@BindingAdapter("onScroll")
fun ElementsListView.setOnScrollListener(scrollListener: ViewTextListener?) {
    (getTag(R.id.tag_on_scroll_listener2) as? RecyclerView.OnScrollListener)?.also {
        removeOnScrollListener(it)
    }
    ScrollToTopListener(scrollListener).also {
        addOnScrollListener(it)
        setTag(R.id.tag_on_scroll_listener2, it)
    }
}

@BindingAdapter("enable")
fun View.setEnabledState(enable: Boolean) {
    isEnabled = enable
}

@BindingAdapter("onTextChange")
fun AppCompatEditText.setTextWatcher(changeListener: BindingTextListener?) {
    (getTag(R.id.tag_text_watcher) as? TextWatcher)?.also {
        removeTextChangedListener(it)
    }
    TextChangedWatcher(changeListener).also {
        addTextChangedListener(it)
        setTag(R.id.tag_text_watcher, it)
    }
}

@BindingAdapter("partnerLogo")
fun PartnerLogo.bindLogo(viewModel: BannerViewModel?) {
    viewModel?.let {
        this.viewModel = viewModel
        // observeForever keeps the observer registered regardless of any lifecycle; removing it is
        // left to code outside this function.
        viewModel.starting11BannerUrl.observeForever(observer)
    }
}

@BindingAdapter("text", "isTruncated")
fun AppCompatTextView.setReadMoreText(text: String?, isTruncated: Boolean) {

    // Truncated text of 160 or more characters keeps its first 159, then "... " and the read-more
    // string. The link colour spans from the cut to the end, so it covers the dots too; 200
    // characters give 159 plus 4 plus the read-more text.
    if (isTruncated && text != null && text.length >= 160) {
        val shortText = text.subSequence(0, 159).toString()
        val readMoreText = context.getText(R.string.read_more)
        val spannableStringBuilder = SpannableStringBuilder(shortText)

        spannableStringBuilder.append("... ")
        spannableStringBuilder.append(readMoreText)
        spannableStringBuilder.setSpan(
                ForegroundColorSpan(
                        ContextCompat.getColor(
                                context,
                                R.color.link_default
                        )
                ),
                shortText.length,
                spannableStringBuilder.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        setText(spannableStringBuilder)
    } else {
        setText(text)
    }
}

@BindingAdapter(value = ["selected", "applyStyle", "applyStyleChild"], requireAll = false)
fun View.setSelectedState(selected: Boolean, listStyleButton: GiftCardStyle?, listStyleButtonChild: TextView?) {
    isSelected = selected
    // The style is told of the selection for this view and, when given, for the child text view.
    listStyleButton?.also {
        it.onSelectionChanged(this, selected)
        listStyleButtonChild?.also { childButton ->
            it.onSelectionChanged(childButton, selected)
        }
    }
}

@BindingAdapter("scrollToItem")
fun RecyclerView.scrollToItem(item: Any?) {
    // A found item is scrolled to. When absent from an empty list the lookup retries every 200 ms
    // for as long as the list stays empty. An absent item in a non-empty list does nothing, and
    // without a BindingRecyclerAdapter the item is parked for setRecyclerItems.
    item ?: return
    (adapter as? BindingRecyclerAdapter)?.also { adapter ->
        val itemAt = adapter.currentList.indexOf(item)
        if (itemAt != -1) scrollToPosition(itemAt)
        else if (adapter.currentList.isEmpty()) postDelayed({
            scrollToItem(item)
        }, 200)
    } ?: run { setTag(R.id.tag_scroll_to_item, item) }
}

@BindingAdapter("bannerAd", "bannerAdSize", requireAll = false)
fun FrameLayout.loadBannerAd(adUnitId: String?, adSize: AdSize?) {
    if (adUnitId != null && adSize != null) {
        // Each call adds another ad view to the frame; views added earlier stay.
        val adView = AdManagerAdView(context)
        adView.setAdSizes(adSize)
        // Staging builds load a fixed ad unit instead of the given one.
        adView.adUnitId = if (ProdConfig.isStaging) "/6499/example/banner" else adUnitId
        addView(adView)
        adView.loadAd(AdManagerAdRequest.Builder().build())
    }
}

/**
 * Sets transparent background for a given WebView
 */
@BindingAdapter("transparentBackground")
fun AdWebView.setTransparentBackground() {
    setBackgroundColor(Color.TRANSPARENT)
}

@BindingAdapter("shimmer")
fun ShimmerFrameLayout.setShimmerVisible(visible: Boolean) {
    if (visible) showShimmer(true) else hideShimmer()
}

@BindingAdapter("bold")
fun TextView.setBold(bold: Boolean) {
    setTypeface(null, if (bold) Typeface.BOLD else Typeface.NORMAL)
}

@BindingAdapter("visible")
fun View.setVisible(isVisible: Boolean) {
    visibility = if (isVisible) View.VISIBLE else View.GONE
}

@BindingAdapter("clearOnEditorAction")
fun AppCompatEditText.setClearOnEditorAction() {
    setTag(R.id.tag_clear_on_editor_action, true)
}

@BindingAdapter("countText")
fun RoundCornersButton.setCountText(count: Long) {
    text = if (count > 0) count.toString() else ""
    // A positive count shows the number with 4 dp of icon padding, rounded: density 2.0 gives 8.5,
    // then 8 px. Zero or less shows blank text and no padding.
    iconPadding = if (count > 0) (context.resources.displayMetrics.density * 4f + 0.5f).toInt() else 0
}

@BindingAdapter("progressAnimated")
fun CircularProgressBar.setProgressAnimated(progress: Float) {
    // Progress is a fraction: 0.42 animates to 42 of 100 over 200 ms.
    progressMax = 100f
    setProgressWithAnimation(progressMax * progress, 200)
}

@BindingAdapter("timestamp", "dateFormat", "dateFormatDefault", "customDateFormat", requireAll = false)
fun TextView.setFormattedDate(timestamp: Date?, dateFormat: String?, dateFormatDefault: String?, customDateFormat: String?) {
    // A null timestamp clears the text.
    val date: String? = timestamp?.let { timestamp ->
        val locale = context.getCurrentLocale()
        // A custom format wins. Otherwise dateFormat is used when the device is not set to 24-hour
        // time and dateFormatDefault when it is; either missing one falls back to the default
        // date-time instance.
        val format = if (customDateFormat != null) {
            SimpleDateFormat(customDateFormat, locale)
        } else {
            val format12 = if (dateFormat != null) SimpleDateFormat(
                    dateFormat,
                    locale
            ) else DateFormat.getDateTimeInstance()
            val format24 = if (dateFormatDefault != null) SimpleDateFormat(
                    dateFormatDefault,
                    locale
            ) else DateFormat.getDateTimeInstance()
            if (android.text.format.DateFormat.is24HourFormat(context)) format24 else format12
        }
        format.format(timestamp.time)
    }
    text = date
}

@BindingAdapter("enableDomStorage")
fun WebView.enableDomStorage() {
    settings.domStorageEnabled = true
}

@BindingAdapter("setElevationDp")
fun View.setElevationDp() {
    // The bound value is ignored; elevation is always 4 dp in pixels, 12 px at density 3.
    elevation =
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4f, context.resources.displayMetrics)
}

@SuppressLint("SetTextI18n")
@BindingAdapter(value = ["setDurationText"])
fun TextView.setDurationText(duration: Long) {
    text = CompactNumberFormatter.formatCompactCount(duration)
}

@BindingAdapter("phone")
fun TextView.setFormattedPhone(phone: String?) {
    var phoneFormatted = phone
    // Only strings longer than three characters are formatted, and only then is the text set;
    // shorter or null input leaves the text as it is.
    if (phoneFormatted != null && phoneFormatted.length > 3) {
        phoneFormatted = runCatching {
            PhoneNumberUtil.getInstance()
                    .run {
                        // The default locale's country is the region for numbers without a country
                        // code; the result is in international format.
                        parse(phone, Locale.getDefault().country)
                                .let { format(it, PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL) }
                    }
        }.getOrElse {
            // Failing numbers are logged and shown as given.
            wrapClassName().errorLogger.logException(
                    "This phone cannot be formatted. Phone:$phoneFormatted ",
                    it
            )
            phoneFormatted
        }

        text = phoneFormatted
    }
}

@BindingAdapter(value = ["htmlText", "replaceBr"], requireAll = false)
fun TextView.setHtmlText(htmlText: String?, replaceBr: Boolean?) {
    movementMethod = LinkMovementMethod.getInstance()
    // HTML that fails to parse leaves the text null; compact mode is used from Android N.
    text = htmlText?.let {
        runCatching {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Html.fromHtml(it, Html.FROM_HTML_MODE_COMPACT)
            } else {
                @Suppress("DEPRECATION")
                Html.fromHtml(it)
            }
        }.getOrNull()
    }

    // Only an explicit false swaps the underline; null leaves the links as parsed.
    if (replaceBr == false) {
        val spanText = SpannableString(text)
        val spans: Array<URLSpan> = spanText.getSpans(0, spanText.length, URLSpan::class.java)
        spans.forEach {
            // Each URL span gets a NoUnderlineUrlSpan with the same URL over the same range; the
            // original spans stay.
            spanText.setSpan(
                    NoUnderlineUrlSpan(it.url), spanText.getSpanStart(it),
                    spanText.getSpanEnd(it), 0
            )
        }
        text = spanText
    }
}

@BindingAdapter(value = ["loadUrl", "startLoading", "additionalHttpHeaders"], requireAll = false)
fun WebView.loadUrlWithHeaders(
        url: String?,
        shouldOverrideUrl: Boolean,
        additionalHttpHeaders: Map<String, String>?
) {
    // Loading stops and a new client built from this URL and flag is installed on every call. A
    // null or blank URL loads about:blank, and missing headers become an empty map.
    this.stopLoading()
    webViewClient = ExternalLinkWebViewClient(url, shouldOverrideUrl)
    loadUrl(
            url?.let { it.ifBlank { "about:blank" } } ?: "about:blank",
            additionalHttpHeaders ?: emptyMap()
    )
}

@BindingAdapter("bottomMargin")
fun View.setBottomMargin(bottomMargin: Int?) {
    // Sets only the bottom margin, in pixels; the other sides keep their margins.
    setMargins(null, null, null, bottomMargin?.toFloat())
}

interface ViewBindingHandler

interface EventHandler

interface ActionHandler

interface ValueHandler<T>

/**
 * Tab callbacks by index; the selection callback may be null, the unselection one may not.
 */
class TabSelectionListeners(
        val onTabSelected: ((Int) -> Unit)?,
        val onTabUnselected: (Int) -> Unit
)

interface TextChangeCallback {
    fun onTextChanged(text: CharSequence)
}

data class TabItem<T>(
        val value: T,
        @JvmField val title: String,
        @JvmField val icon: Drawable?
)

/** Shows or hides the view; with animate it fades in or out instead of switching at once. */
fun View.setVisible(isVisible: Boolean, animate: Boolean) {
    /**
     * Cancelling a running fade-out also skips its end action, which would have hidden the view
     * and reset alpha.
     */
    animate().cancel()
    /**
     * Without animation, or when the view is already in the wanted state, visibility switches at
     * once; hiding means GONE.
     */
    if (!animate || isVisible == (visibility == View.VISIBLE)) return setVisible(isVisible)
    if (isVisible) {
        // Alpha is set to 0 before the view becomes visible so the fade starts from transparent.
        alpha = 0f
        visibility = View.VISIBLE
        animate().alpha(1f)
    } else {
        // Alpha goes back to 1 once hidden, so a later show without animation is not transparent.
        animate().alpha(0f).withEndAction { visibility = View.GONE; alpha = 1f }
    }
}

/** The comment input's one-time setup: a send action on the keyboard, the text cleared once sent. */
fun AppCompatEditText.setupInput() {
    imeOptions = android.view.inputmethod.EditorInfo.IME_ACTION_SEND
    // setRawInputType sets the text class with sentence capitalisation without replacing the
    // field's key listener.
    setRawInputType(android.text.InputType.TYPE_CLASS_TEXT or android.text.InputType.TYPE_TEXT_FLAG_CAP_SENTENCES)
    // Marks the field so that setOnSubmitListener clears it after each editor action.
    setClearOnEditorAction()
}

/** Hands the input's text to the listener when the keyboard's action submits it (non-blank text only). */
fun AppCompatEditText.setOnSubmitListener(listener: BindingTextListener?) {
    // A null listener removes the editor action listener.
    setOnEditorActionListener(listener?.let {
        TextView.OnEditorActionListener { v, _, _ ->
            val text = v.text?.toString().orEmpty()
            if (text.isNotBlank()) it.onTextChanged(text)
            // Text is cleared only on fields marked by setClearOnEditorAction, even when it was
            // blank and not submitted.
            if (v.getTag(R.id.tag_clear_on_editor_action) == true) v.text = null
            // Returning true consumes every editor action, so the keyboard's default handling of
            // it does not run.
            true
        }
    })
}
