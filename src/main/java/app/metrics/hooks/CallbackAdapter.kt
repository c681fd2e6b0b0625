/*
 * Wraps one untyped callback object, and each listener method casts it to the type that method
 * needs, so an instance works only for the entry points that match what it was built with. Any
 * other call throws ClassCastException. The file-read path parses a binary weights file and
 * renames its keys through SymbolTable.encMap. It then builds a SymbolTable and, for each
 * SlaveConfig, either downloads its rule file or hands the cached copy to a ModelCallback. The
 * other methods forward to a database helper, an emitter, a playback error handler, a player
 * listener, a sort-config store or the question pagers.
 */
package app.metrics.hooks

import android.view.MenuItem
import androidx.appcompat.widget.r1_2
import com.ajansnaber.goztepe.R
import app.fensatix.FensaTix
import app.download.FileDownloader
import app.features.FeatureCheck
import app.feed.paging.QuestionPager
import app.files.FragmentBinder
import app.ml.ModelCallback
import app.ml.ModelReader
import app.ml.ModelRegistry.SlaveConfig
import app.ml.SymbolTable
import app.ml.Weights
import app.playback.errors.ErrorCarrier
import app.playback.PlaybackErrorHandler
import app.playback.errors.PlayerEvent
import billing.PlayerConfig
import reactive.Emitter
import app.feed.RecordProcessor
import app.reports.SortConfig
import app.storage.EventStore
import app.storage.FeedDatabaseHelper
import app.streams.EmitterSource
import se.velrivik.pitch.ui.fragment.social.SocialFragment
import java.io.DataInputStream
import java.io.File
import java.io.FileInputStream
import java.io.InputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.Arrays
import org.json.JSONObject

class CallbackAdapter(val callback: Any) : FileDownloader.FileReadListener, RecordProcessor.Listener,
    ErrorCarrier.Marker, r1_2.b_2, EventStore.DatabaseProvider, FeatureCheck.SessionListener {

    override fun onFileRead(file: File) {
        // The cast is unchecked, so only the List type is verified here; a wrong element type
        // fails later, when a config is read in the loop.
        val callback = callback as List<SlaveConfig>
        var model: HashMap<String, Weights>? = null
        // Parsing is skipped entirely while FensaTix ignores ModelReader.
        if (!FensaTix.isIgnored(ModelReader::class.java)) {
            // The first matching catch wins, so any Exception is dropped silently and only Errors
            // and other non-Exception throwables reach reportCrash.
            try {
                model = parseWeights(file)
            } catch (ignored: Exception) {
                // An unreadable file leaves the model unset.
            } catch (t: Throwable) {
                FensaTix.reportCrash(ModelReader::class.java, t)
            }
        }
        // The model is null in three cases: parsing was skipped, parsing threw, or parseWeights
        // found the data truncated.
        if (model == null) {
            return
        }

        var encMap: Map<String, String>? = null
        // encMap stays null if SymbolTable is ignored or reading it throws; remap then keeps every
        // key unchanged.
        if (!FensaTix.isIgnored(SymbolTable::class.java)) {
            try {
                encMap = SymbolTable.encMap
            } catch (t: Throwable) {
                FensaTix.reportCrash(SymbolTable::class.java, t)
            }
        }
        val model2 = model.remap(encMap)

        val symbolTable: SymbolTable?
        try {
            // When remap returns null, the !! throws NullPointerException, and the catch below
            // handles it like any other construction failure by returning before any config is
            // processed.
            symbolTable = SymbolTable(model2!!)
        } catch (ignored: Exception) {
            return
        }

        for (slaveConfig in callback) {
            // For a config named foo at version 3, the cached rule file is foo_3_rule inside
            // ModelReader.getModelDir().
            val cacheFile = slaveConfig.name + "_" + slaveConfig.version + "_rule"
            val listener = ModelCallback(slaveConfig, symbolTable)
            val modelFile = File(ModelReader.getModelDir(), cacheFile)
            val url = slaveConfig.url
            // A download runs only with a URL and no cached file; otherwise the listener is called
            // directly, including when url is null and the file does not exist.
            if (url != null && !modelFile.exists()) {
                FileDownloader(url, modelFile, listener).execute()
            } else {
                listener.onFileRead(modelFile)
            }
        }
    }

    /**
     * Returns null when the bytes end before the length, the header or any tensor; malformed JSON
     * and I/O failures propagate as exceptions.
     */
    @Throws(Exception::class)
    private fun parseWeights(file: File): HashMap<String, Weights>? {
        val fis: InputStream = FileInputStream(file)
        // The array is sized from available(), and readFully then fills exactly that many bytes or
        // throws EOFException.
        var available = fis.available()
        val dis = DataInputStream(fis)
        val bytes = ByteArray(available)
        dis.readFully(bytes)
        dis.close()
        available = bytes.size

        var offset = 0

        // Read the length.
        if (offset + 4 > available) {
            // Unexpected end of file.
            return null
        }
        // Example: the bytes 10 00 00 00 give a length of 16, so the header spans bytes 4 to 19
        // and the tensor data starts at offset 20.
        val lengthBuffer = ByteBuffer.wrap(bytes, offset, 4)
        lengthBuffer.order(ByteOrder.LITTLE_ENDIAN)
        val length = lengthBuffer.int
        offset += 4

        // Read the header.
        if (offset + length > available) {
            // Unexpected end of file.
            return null
        }
        val header = String(bytes, offset, length, charset("UTF-8"))
        offset += length

        // Sort the top-level keys.
        val headerJson = JSONObject(header)
        val keysJson = headerJson.names()
        val numKeys = keysJson.length()
        val keys = Array(numKeys) { keysJson.getString(it) }
        // JSONObject.names() has no defined order, and the loop consumes tensor bytes in sorted
        // key order, so the file's data must follow that order.
        Arrays.sort(keys)

        // Read the tensors.
        val map = HashMap<String, Weights>()
        for (key in keys) {
            val array = headerJson.getJSONArray(key)
            val dims = IntArray(array.length())
            // numElts is the product of all the dims; an empty dims array leaves it at 1, so the
            // tensor reads a single float.
            var numElts = 1
            for (i in dims.indices) {
                dims[i] = array.getInt(i)
                numElts *= dims[i]
            }

            // Each element takes 4 bytes; for example, dims [2, 3] give 6 elements and 24 bytes.
            val numBytes = numElts * 4

            if (offset + numBytes > available) {
                // Unexpected end of file.
                return null
            }

            val buffer = ByteBuffer.wrap(bytes, offset, numBytes)
            buffer.order(ByteOrder.LITTLE_ENDIAN)
            offset += numBytes

            val tensor = Weights(dims)
            // The float view keeps the little-endian order set above and starts at this tensor's
            // offset, copying numElts floats into tensor.data.
            buffer.asFloatBuffer().get(tensor.data, 0, numElts)

            map[key] = tensor
        }

        return map
    }

    /**
     * A key found in encMap is replaced by its mapped name, and other keys pass through. When two
     * keys end up with the same name, the entry iterated later overwrites the earlier one. A null
     * mapped value makes the whole result null.
     */
    private fun HashMap<String, Weights>.remap(encMap: Map<String, String>?): HashMap<String, Weights>? {
        val res = HashMap<String, Weights>()
        for (x in this) {
            var key = x.key
            if (encMap != null && encMap.containsKey(key)) {
                key = encMap[key] ?: return null
            }
            res[key] = x.value
        }
        return res
    }

    /**
     * Hands out the writable database of the wrapped FeedDatabaseHelper.
     */
    override fun getDatabase(): Any {
        return (callback as FeedDatabaseHelper).writableDatabase
    }

    fun onBillingResult(result: com.android.billingclient.api.c_2) {
        val callback = callback as Emitter
        if (result.a == 0) {
            (callback as EmitterSource.SocketEmitter).complete()
        } else {
            (callback as EmitterSource.SocketEmitter).complete()
        }
    }

    fun forwardEvent(event: PlayerEvent) {
        (callback as PlaybackErrorHandler).handle(event)
    }

    override fun invoke(listener: Any?) {
        val callback = callback as PlayerConfig
        (listener as com.kaltura.android.exoplayer2.x_2.c_2).z0(callback.playerState)
    }

    /**
     * Acts only when the session is enabled. The wrapped string is parsed into a SortConfig, and
     * its string form is stored under its name only if both value and source are set. Parse errors
     * and other exceptions are dropped silently.
     */
    override fun onSessionChanged(enabled: Boolean) {
        val content = callback as String
        if (enabled) {
            try {
                val sortConfig = SortConfig(content)
                val value = sortConfig.value
                if (value == null) {
                    return
                }
                val source = sortConfig.source
                if (source == null) {
                    return
                }
                FragmentBinder.store(sortConfig.name, sortConfig.toString())
            } catch (ignored: Exception) {
            }
        }
    }

    override fun onMenuItemClick(item: MenuItem): Boolean {
        val callback = callback as SocialFragment
        // Returns true for the three filter items and false for any other id, so the click is not
        // reported as handled.
        return when (item.itemId) {

            // Each filter branch updates both pagers' filter state before refreshing them. Each
            // branch also sets the matching question type and logs the item title, using "null"
            // when the item has no title.
            R.id.all -> {
                // Apply the filter to both pagers and reload them.
                val viewModel = callback.viewModel
                val filter = QuestionPager.QuestionFilter.ALL
                viewModel.primaryPager.filterState.update(filter)
                viewModel.primaryPager.refresh()
                viewModel.secondaryPager.filterState.update(filter)
                viewModel.secondaryPager.refresh()
                callback.viewModel.setQuestionType(filter.mapToQuestionType())
                SocialFragment.logEvent(item.title?.toString() ?: "null")
                true
            }
            R.id.polls -> {
                val filter = QuestionPager.QuestionFilter.POLL
                callback.viewModel.setQuestionType(filter.mapToQuestionType())
                val viewModel = callback.viewModel
                viewModel.primaryPager.filterState.update(filter)
                viewModel.primaryPager.refresh()
                viewModel.secondaryPager.filterState.update(filter)
                viewModel.secondaryPager.refresh()
                SocialFragment.logEvent(item.title?.toString() ?: "null")
                true
            }
            R.id.quizzes -> {
                val filter = QuestionPager.QuestionFilter.QUIZ
                callback.viewModel.setQuestionType(filter.mapToQuestionType())
                val viewModel = callback.viewModel
                viewModel.primaryPager.filterState.update(filter)
                viewModel.primaryPager.refresh()
                viewModel.secondaryPager.filterState.update(filter)
                viewModel.secondaryPager.refresh()
                SocialFragment.logEvent(item.title?.toString() ?: "null")
                true
            }
            else -> false
        }
    }
}
