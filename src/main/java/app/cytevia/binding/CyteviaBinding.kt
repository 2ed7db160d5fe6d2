/*
 * A binding for the bot screen: each view is looked up by id once, at construction. render writes
 * a state straight to those views, so the data binding overrides below have nothing to do.
 */
package app.cytevia.binding

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.cytevia.CyteviaState
import app.result2.Success
import com.calvavo.R

/**
 * Binding of fragment_cytevia: the toolbar with the corners grid, the mantra, the chat, the
 * response chips and the text input; [render] shows a [CyteviaState].
 */
open class CyteviaBinding(bindingComponent: DataBindingComponent?, root: View) : ViewDataBinding(bindingComponent, root, 0) {

    @JvmField val parentLayout: ViewGroup = root.findViewById(R.id.parentLayout)
    @JvmField val backgroundTint: View = root.findViewById(R.id.backgroundTint)
    @JvmField val toolbarContainer: ViewGroup = root.findViewById(R.id.toolbarContainer)
    @JvmField val cornersButton: View = root.findViewById(R.id.cornersButton)
    @JvmField val helpButton: View = root.findViewById(R.id.helpButton)
    @JvmField val cornersRecyclerView: RecyclerView = root.findViewById(R.id.cornersRecyclerView)
    @JvmField val contentContainer: ViewGroup = root.findViewById(R.id.contentContainer)
    @JvmField val mantraText: TextView = root.findViewById(R.id.mantraText)
    @JvmField val recyclerView: RecyclerView = root.findViewById(R.id.messageList)
    /**
     * The same view as recyclerView, under a second name; messageInput and inputField are likewise
     * one view.
     */
    @JvmField val messageList: RecyclerView = recyclerView
    @JvmField val responsesContainer: ViewGroup = root.findViewById(R.id.responsesContainer)
    @JvmField val inputContainer: ViewGroup = root.findViewById(R.id.inputContainer)
    @JvmField val inputField: EditText = root.findViewById(R.id.inputField)
    @JvmField val messageInput: EditText = inputField
    @JvmField val sendButton: View = root.findViewById(R.id.sendButton)

    /** The state last rendered. */
    @JvmField var state: CyteviaState? = null
    /**
     * Holds the same state as state: render always sets both.
     */
    @JvmField var cyteviaState: CyteviaState? = null

    init {
        // DataBindingUtil.getBinding on the root finds this object through this tag.
        root.setTag(R.id.dataBinding, this)
    }

    fun render(state: CyteviaState) {
        this.state = state
        this.cyteviaState = state
        // Non-null only for a Success with a value; Idle, loading or failure hide the mantra.
        val mantra = (state.mantra as? Success)?.value
        mantraText.text = mantra?.mantra.orEmpty()
        // Example: with a Success mantra and chatVisible false, the mantra shows and the list is
        // hidden; once chatVisible (isLoading) is true, the list shows and the mantra is hidden.
        mantraText.visibility = if (mantra != null && !state.chatVisible) View.VISIBLE else View.GONE
        recyclerView.visibility = if (state.chatVisible) View.VISIBLE else View.GONE
        inputContainer.visibility = if (state.isTextInput) View.VISIBLE else View.GONE
        // Send is enabled exactly when the text input is shown.
        sendButton.isEnabled = state.isTextInput
        cornersRecyclerView.visibility = if (state.cornersVisible) View.VISIBLE else View.GONE
    }

    override fun invalidateAll() {}

    override fun hasPendingBindings(): Boolean = false

    /**
     * No layout variables are accepted; state arrives only through render.
     */
    override fun setVariable(variableId: Int, value: Any?): Boolean = false

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun executeBindings() {}
}
