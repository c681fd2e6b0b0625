package upload

import android.net.Uri
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe
import se.velrivik.pitch.utils.ContextHolder
import java.io.File
import java.io.FileNotFoundException

/** Copies the file the user picked ([uri]) into the app's cache as "<time>_<name>" and emits the copy. */
class SaveAnswerFileTask(
    private val uri: Uri,
    private val context: ContextHolder,
    private val time: Long,
    private val name: String
) : SingleOnSubscribe<File> {
    override fun subscribe(emitter: SingleEmitter<File>) {
        val file = File(context.context.cacheDir, "${time}_$name")
        val input = context.context.contentResolver.openInputStream(uri) ?: throw FileNotFoundException(uri.toString())
        input.use { source -> file.outputStream().use { source.copyTo(it) } }
        emitter.onSuccess(file)
    }
}
