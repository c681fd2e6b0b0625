/*
 * Lets the user scan an NFC tag while this screen is in the foreground, then shows the
 * verification outcome. On creation it looks up the device's NFC adapter and prepares a pending
 * intent back to MainActivity. Foreground dispatch is switched on in onResume and off in onPause,
 * so tags with an https URI go to the activity only while this fragment is resumed. Verification
 * results and error messages come from the activity-scoped CollectIdViewModel and are handled by
 * observers bound to the fragment's view.
 */
package se.velrivik.pitch.ui.fragment.collectid

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.nfc.NfcAdapter
import android.nfc.NfcManager
import android.os.Build
import android.os.Bundle
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.activityViewModels
import app.collectid.CollectIdViewModel
import app.collectid.ErrorMessageHandler
import app.collectid.VerifyResponseHandler
import com.ajansnaber.goztepe.R
import dialogs.CollectIdDialog
import se.velrivik.pitch.ui.activity.MainActivity
import se.velrivik.pitch.utils.ImmersiveBindingFragment
import se.velrivik.pitch.utils.observeFragmentView
import se.velrivik.pitch.utils.withImmutableFlag

class NfcScanFragment : ImmersiveBindingFragment<ViewDataBinding>(R.layout.nfc_scan_fragment) {

    companion object {
        /**
         * This value is exposed only as instanceVariableId.
         */
        private const val requestCode = 61
    }

    /**
     * Stays null on devices without NFC hardware, and every adapter call is guarded by a safe
     * call.
     */
    var nfcAdapter: NfcAdapter? = null
    private lateinit var pendingNfcIntent: PendingIntent

    /**
     * Scoped to the activity, so the same instance that receives the scanned tag is the one
     * observed here.
     */
    private val viewModel by activityViewModels<CollectIdViewModel>()

    // filters for accepting scanned tags with https URI
    private val intentFilters: Array<IntentFilter> =
        arrayOf(
            IntentFilter(NfcAdapter.ACTION_NDEF_DISCOVERED)
                .apply {
                    try {
                        // With only a scheme and no host or path, any NDEF URI whose scheme is
                        // https matches.
                        addDataScheme("https")
                    } catch (e: IntentFilter.MalformedMimeTypeException) {
                        throw RuntimeException("Fail to read nfc tag", e)
                    }
                }
        )

    override val instanceVariableId get() = requestCode

    val dialogTag = "NfcDialogFragment"

    override fun onBindingCreated(binding: ViewDataBinding, savedInstanceState: Bundle?) {
        // Both observers follow the view's lifecycle, so they stop when the view is destroyed.
        viewModel.verifyResult.observeFragmentView(this, VerifyResponseHandler(this))
        viewModel.errorMessage.observeFragmentView(this, ErrorMessageHandler(this))
    }

    /* lifecycle */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The context must already be attached, because the cast needs a non-null system service.
        nfcAdapter = (context?.getSystemService(Context.NFC_SERVICE) as NfcManager).defaultAdapter
        // scanned tags are delivered to the single-top main activity
        val intent = Intent(mainActivity, MainActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        // FLAG_UPDATE_CURRENT refreshes the extras of an existing matching pending intent instead
        // of creating a second one. It is combined with FLAG_MUTABLE where available, so the tag
        // extras can be filled in.
        pendingNfcIntent = PendingIntent.getActivity(
            activity,
            0,
            intent,
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE else PendingIntent.FLAG_UPDATE_CURRENT
        )
    }

    /**
     * Dispatch is turned off before the fragment leaves the foreground, matching the enable call
     * in onResume.
     */
    override fun onPause() {
        super.onPause()
        nfcAdapter?.disableForegroundDispatch(activity)
    }

    override fun onResume() {
        super.onResume()
        // sets the fragment to accept nfc tag results when in foreground
        nfcAdapter?.enableForegroundDispatch(activity, pendingNfcIntent, intentFilters, null)
    }

    /**
     * Closing the dialog navigates up, leaving the scan screen; the fixed tag identifies it in the
     * parent fragment manager.
     */
    fun showErrorDialog(errorText: String?) {
        CollectIdDialog(
            null,
            R.drawable.ic_collect_id_error,
            errorText,
            null,
            { androidx.navigation.fragment.NavHostFragment.findNavController(this).navigateUp() }
        ).show(parentFragmentManager, dialogTag)
    }
}
