/*
 * Base activity that inflates layoutId through data binding in onCreate, makes the activity the
 * binding's lifecycle owner, and drops the binding in onDestroy, so binding is non-null only
 * between those two calls.
 */
package se.velrivik.pitch.utils

import android.os.Bundle
import androidx.annotation.CallSuper
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.ajansnaber.goztepe.R

abstract class BindingActivity<B : ViewDataBinding> : AppCompatActivity() {

    protected var binding: B? = null
    /**
     * Subclasses override this to pick their layout; the default is the main activity layout.
     */
    internal open val layoutId: Int = R.layout.activity_main

    @CallSuper
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView<B>(this, layoutId)
        binding?.lifecycleOwner = this
    }

    @CallSuper
    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    /**
     * Throws IllegalStateException naming the current lifecycle state when called before onCreate
     * or after onDestroy.
     */
    fun requireBinding() = binding
        ?: throw IllegalStateException("Activity $this is ${lifecycle.currentState}")
}
