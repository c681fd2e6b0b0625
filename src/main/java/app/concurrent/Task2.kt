/*
 * Runs one of two jobs chosen by kind. Kind 0 locks the ButtonBindingBase target and stores the
 * current epoch millis with its current value. Any other kind invokes the target as a lambda. A
 * target of the wrong type for its kind throws ClassCastException.
 */
package app.concurrent

import java.util.concurrent.Callable

class Task2(
    val target: Any,
    val kind: Int
) : Callable<Any?> {

    override fun call(): Any? = when (kind) {
        0 -> {
            val binding = target as ButtonBindingBase
            synchronized(binding) {
                binding.storageProvider.get().store(
                    System.currentTimeMillis(),
                    binding.valueProvider.get().value()
                )
            }
            null
        }
        else -> {
            val block = target as () -> Any?
            block()
        }
    }
}
