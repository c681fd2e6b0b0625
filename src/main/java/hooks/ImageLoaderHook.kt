package hooks

import android.widget.ImageView
import com.stfalcon.imageviewer.loader.ImageLoader
import se.velrivik.pitch.utils.loadImage

/**
 * Loads a product image URL into a page of the full-screen image viewer. [kind] is the id the
 * viewer's callers pass; it selects nothing here.
 */
class ImageLoaderHook(private val kind: Int) : ImageLoader<String> {
    override fun loadImage(imageView: ImageView, image: String) {
        imageView.loadImage(image, null, null)
    }
}
