package snugglebinding

import android.view.View
import androidx.databinding.DataBindingComponent
import app.cytevia.binding.CyteviaBinding

/** The binding the snuggle mapper names for fragment_cytevia. */
class FragmentCyteviaBinding(bindingComponent: DataBindingComponent?, root: View) : CyteviaBinding(bindingComponent, root)
