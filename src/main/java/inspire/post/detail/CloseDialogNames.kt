package inspire.post.detail

import app.databinding.CloseDialogBaseBinding
import com.google.android.material.floatingactionbutton.FloatingActionButton

/** The post status sheet's close button. */
val CloseDialogBaseBinding.closeButton: FloatingActionButton get() = close
