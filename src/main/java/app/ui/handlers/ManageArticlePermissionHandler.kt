/*
 * Handles the outcome of a permission request for the article editing screen. When nothing was
 * denied or marked never-ask, it opens a chooser that offers gallery images and the camera. Before
 * launching it, it registers a result callback that uploads the returned image on the io
 * scheduler, taken either from its content URI or from a bitmap in the "data" extra. Otherwise it
 * shows an alert explaining the permissions, and the alert's OK action depends on which list of
 * refusals is empty.
 */
package app.ui.handlers

import android.content.Intent
import android.graphics.Bitmap
import android.provider.MediaStore
import app.feed2.ResourceLoadingCallable
import app.match.CommentInputHandler
import app.match.ErrorStateForwarder
import app.match.SearchQueryHandler
import app.match.ShowErrorLambda
import io.reactivex.internal.operators.single.SingleFromCallable as CallableSingle
import app.rx.subscribe.subscribeBy
import app.upload.BitmapUploadTask
import com.ajansnaber.goztepe.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import se.velrivik.pitch.ui.fragment.ManageArticleFragment
import se.velrivik.pitch.utils.BaseBindingFragment
import se.velrivik.pitch.utils.DismissDialogListener
import io.reactivex.schedulers.Schedulers

class ManageArticlePermissionHandler(private val fragment: ManageArticleFragment) : Function1<@ParameterName("result") BaseBindingFragment.RequestPermissionsResult, Unit> {
    override fun invoke(result: BaseBindingFragment.RequestPermissionsResult) {
        val denied = result.denied

        // Proceeds only when every requested permission was granted, which means both the denied
        // and the never-ask lists are empty.
        if((denied.isEmpty() && result.neverAsk.isEmpty())) {
            val getPictureIntent = Intent(Intent.ACTION_GET_CONTENT).apply { type = "image/*" }
            val captureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            val chooserIntent = Intent.createChooser(getPictureIntent, fragment.getString(R.string.pick_image))
            chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, arrayOf(captureIntent))
            // Registered under key 0, the same number passed as the request code below, and stored
            // before the activity is started so the callback is in place when the result arrives.
            fragment.activityResultCallbacks[0] = { result ->
                result.data?.let {
                    val model = fragment.model
                    // A gallery pick returns a content URI in data; a camera capture with no
                    // output target returns no URI, so the bitmap in the "data" extra is used
                    // instead.
                    val uri = it.data
                    if(uri != null) {
                        // Load the picked image on the io scheduler
                        model.addDisposable(CallableSingle(ResourceLoadingCallable(1, model, uri) as java.util.concurrent.Callable<String>).subscribeOn(Schedulers.io())
                                .subscribeBy(ErrorStateForwarder(model), CommentInputHandler(model)))
                    }
                    else {
                        // When the result carries neither a URI nor a bitmap, it is dropped
                        // without any feedback.
                        val bitmap = it.getParcelableExtra<Bitmap?>("data")
                        if(bitmap != null) {
                            model.addDisposable(CallableSingle(BitmapUploadTask(bitmap, 1)).subscribeOn(Schedulers.io())
                                    .subscribeBy(ShowErrorLambda(model), SearchQueryHandler(model)))
                        }
                    }
                }
            }
            fragment.startActivityForResult(chooserIntent, 0)
        }
        else {
            // Some permission was refused, and the case chosen depends on which list is empty;
            // when both denied and never-ask entries exist, neither case matches and no dialog is
            // shown.
            when {
                // Only denied permissions remain, so OK is handled by
                // ManageArticleStoragePermissionListener.
                result.neverAsk.isEmpty() -> {
                    // No dialog is shown when the fragment is not attached to a context.
                    fragment.context?.let { context ->
                        val message: String? = context.getString(R.string.permissions_warning)
                        var closeText: String? = context.getString(R.string.close)
                        val builder = MaterialAlertDialogBuilder(context)
                        if (message != null) {
                            builder.setMessage(message)
                        }
                        if (closeText == null) {
                            closeText = context.getString(R.string.close)
                        }
                        builder.setPositiveButton(closeText, DismissDialogListener)
                        builder.setPositiveButton(R.string.ok, ManageArticleStoragePermissionListener(fragment))
                        builder.setNegativeButton(R.string.cancel, null)
                        builder.show()
                    }
                }
                // Only never-ask entries remain, so OK calls requestStoragePermissions on the
                // fragment.
                denied.isEmpty() -> {
                    fragment.context?.let { context ->
                        val message: String? = context.getString(R.string.permissions_warning)
                        var closeText: String? = context.getString(R.string.close)
                        val builder = MaterialAlertDialogBuilder(context)
                        if (message != null) {
                            builder.setMessage(message)
                        }
                        if (closeText == null) {
                            closeText = context.getString(R.string.close)
                        }
                        builder.setPositiveButton(closeText, DismissDialogListener)
                        builder.setPositiveButton(R.string.ok) { _, _ ->
                            fragment.requestStoragePermissions()
                        }
                        builder.setNegativeButton(R.string.cancel, null)
                        builder.show()
                    }
                }
            }
        }
    }
}
