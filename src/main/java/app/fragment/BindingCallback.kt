package app.fragment

import app.binding.ListScreenBindingBase
import com.xwray.groupie.OnAsyncUpdateListener

/**
 * Once the notification rows are in, the list screen's bindings are brought up to date.
 */
class BindingCallback(private val binding: ListScreenBindingBase) : OnAsyncUpdateListener {
  override fun onUpdateComplete() {
    binding.executePendingBindings()
  }
}
