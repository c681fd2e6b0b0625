/*
 * Separate LifecycleOwner delegating to host, so removing observers registered under it leaves
 * host's own observers untouched.
 */
package se.velrivik.pitch.utils

import androidx.lifecycle.LifecycleOwner

class LifecycleOwnerWrapper(val host: LifecycleOwner) : LifecycleOwner by host
