/*
 * Lifecycle observer whose onCreate and onStop callbacks each throw a NullPointerException, while
 * its onDestroy, onPause, onResume and onStart callbacks do nothing.
 */
package com.calvavo.base

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class DialogFragmentPresenter : DefaultLifecycleObserver {

  override fun onCreate(owner: LifecycleOwner) {
    throw NullPointerException()
  }

  override fun onDestroy(owner: LifecycleOwner) {
  }

  override fun onPause(owner: LifecycleOwner) {
  }

  override fun onResume(owner: LifecycleOwner) {
  }

  override fun onStart(owner: LifecycleOwner) {
  }

  override fun onStop(owner: LifecycleOwner) {
    throw NullPointerException()
  }

}
