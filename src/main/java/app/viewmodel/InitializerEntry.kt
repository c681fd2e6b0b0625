package app.viewmodel

import androidx.lifecycle.ViewModel

/**
 * Pairs a ViewModel class with the function that builds it from CreationExtras.
 */
class InitializerEntry<T : ViewModel>(
    val modelClass: Class<T>,
    val initializer: (CreationExtras) -> T,
)
