/*
 * Wraps an existing Window.Callback and forwards every callback to it with its arguments and
 * return value unchanged. The wrapped callback alone decides whether events are consumed. On top
 * of that, it publishes each window focus change on an RxJava PublishSubject. It takes effect only
 * once set as the window's callback, wrapping the callback it replaces.
 */
package se.velrivik.pitch.utils

import android.view.ActionMode
import android.view.KeyEvent
import android.view.Menu
import android.view.MenuItem
import android.view.MotionEvent
import android.view.SearchEvent
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.view.accessibility.AccessibilityEvent
import io.reactivex.subjects.PublishSubject

class WindowCallbackDelegate(private val delegate: Window.Callback) : Window.Callback {
	/**
	 * A PublishSubject emits only to current subscribers and replays nothing, so a subscriber
	 * added after a focus change does not learn the current focus state.
	 */
	val focusChanges: PublishSubject<Boolean> = PublishSubject.create()

	override fun onActionModeFinished(mode: ActionMode?) {
		delegate.onActionModeFinished(mode)
	}

	override fun dispatchGenericMotionEvent(event: MotionEvent?): Boolean {
		return delegate.dispatchGenericMotionEvent(event)
	}

	override fun onSearchRequested(): Boolean {
		return delegate.onSearchRequested()
	}

	override fun onMenuOpened(featureId: Int, menu: Menu): Boolean {
		return delegate.onMenuOpened(featureId, menu)
	}

	override fun onContentChanged() {
		delegate.onContentChanged()
	}

	override fun onDetachedFromWindow() {
		delegate.onDetachedFromWindow()
	}

	override fun onWindowStartingActionMode(callback: ActionMode.Callback?): ActionMode? {
		return delegate.onWindowStartingActionMode(callback)
	}

	override fun onPanelClosed(featureId: Int, menu: Menu) {
		delegate.onPanelClosed(featureId, menu)
	}

	override fun onSearchRequested(event: SearchEvent?): Boolean {
		return delegate.onSearchRequested(event)
	}

	/**
	 * Both action-mode overloads are forwarded, so action modes behave the same as without the
	 * wrapper.
	 */
	override fun onWindowStartingActionMode(
		callback: ActionMode.Callback?,
		type: Int
	): ActionMode? {
		return delegate.onWindowStartingActionMode(callback, type)
	}

	override fun onActionModeStarted(mode: ActionMode?) {
		delegate.onActionModeStarted(mode)
	}

	override fun onPreparePanel(featureId: Int, view: View?, menu: Menu): Boolean {
		return delegate.onPreparePanel(featureId, view, menu)
	}

	override fun dispatchKeyShortcutEvent(event: KeyEvent?): Boolean {
		return delegate.dispatchKeyShortcutEvent(event)
	}

	override fun dispatchKeyEvent(event: KeyEvent?): Boolean {
		return delegate.dispatchKeyEvent(event)
	}

	override fun onCreatePanelMenu(featureId: Int, menu: Menu): Boolean {
		return delegate.onCreatePanelMenu(featureId, menu)
	}

	override fun dispatchTrackballEvent(event: MotionEvent?): Boolean {
		return delegate.dispatchTrackballEvent(event)
	}

	override fun onAttachedToWindow() {
		delegate.onAttachedToWindow()
	}

	override fun onMenuItemSelected(featureId: Int, item: MenuItem): Boolean {
		return delegate.onMenuItemSelected(featureId, item)
	}

	override fun onWindowAttributesChanged(attrs: WindowManager.LayoutParams?) {
		delegate.onWindowAttributesChanged(attrs)
	}

	override fun dispatchPopulateAccessibilityEvent(event: AccessibilityEvent?): Boolean {
		return delegate.dispatchPopulateAccessibilityEvent(event)
	}

	override fun onWindowFocusChanged(hasFocus: Boolean) {
		// The wrapped callback handles the change before it is published, so subscribers see focus
		// only after normal window handling has run.
		delegate.onWindowFocusChanged(hasFocus)
		// onNext calls subscribers synchronously on the calling thread, and an exception in a
		// subscriber propagates back into this window callback.
		focusChanges.onNext(hasFocus)
	}

	override fun onCreatePanelView(featureId: Int): View? {
		return delegate.onCreatePanelView(featureId)
	}

	override fun dispatchTouchEvent(event: MotionEvent?) = delegate.dispatchTouchEvent(event)

}
