package se.velrivik.pitch.utils

import androidx.transition.Transition
import androidx.transition.TransitionSet

/** The given transitions played together. */
fun transitionSetOf(vararg transitions: Transition): TransitionSet =
    TransitionSet().apply { transitions.forEach { addTransition(it) } }
