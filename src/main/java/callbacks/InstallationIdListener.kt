package callbacks

import android.content.Context
import com.google.android.gms.tasks.OnSuccessListener
import android.util.Log

/** Receives this installation's Firebase id once ForzaApplication asks for it, and logs it. */
class InstallationIdListener(private val context: Context) : OnSuccessListener<String> {
    override fun onSuccess(id: String) {
        Log.d("InstallationIdListener", "Firebase installation id: $id")
    }
}
