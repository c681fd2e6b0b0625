/*
 * Dialog click listener that requests image-read permission for the article screen, whatever
 * button was pressed, and hands the result to ManageArticlePermissionHandler.
 */
package app.ui.handlers

import android.content.DialogInterface
import android.os.Build
import se.velrivik.pitch.ui.fragment.ManageArticleFragment

class ManageArticleStoragePermissionListener(private val fragment: ManageArticleFragment) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        // API 33 (TIRAMISU) and later request READ_MEDIA_IMAGES; older versions request
        // READ_EXTERNAL_STORAGE.
        val permission: String = when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> android.Manifest.permission.READ_MEDIA_IMAGES
            else -> android.Manifest.permission.READ_EXTERNAL_STORAGE
        }
        fragment.requestPermissionsWithCallback(arrayOf(permission), ManageArticlePermissionHandler(fragment))
    }

}
