package se.velrivik.pitch.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.widget.ScrollView

/**
 * The scroll view that the profile card layouts (profile_card, onboarding_profile_card) are laid
 * out in.
 */
open class ExtendedScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ScrollView(context, attrs)
