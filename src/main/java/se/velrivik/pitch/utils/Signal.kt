package se.velrivik.pitch.utils

/** A signal's value: it carries nothing, only that it fired (the view models' SingleLiveEvent<Unit> signals). */
typealias Signal = Unit
