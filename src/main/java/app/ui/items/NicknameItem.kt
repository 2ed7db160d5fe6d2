/*
 * Editable nickname row. bind fills the input with nickname and keeps a reference to the field.
 * The save button and the keyboard's Done action both call submitNickname, which passes the
 * current text to onNicknameChanged and then drops focus.
 */
package app.ui.items

import android.view.inputmethod.EditorInfo
import androidx.databinding.ViewDataBinding
import app.binding4.InputBinding
import app.list.DiffItem
import app.view.BindingItem
import com.google.android.material.textfield.TextInputEditText
import com.calvavo.R

class NicknameItem(
    val nickname: String,
    val onNicknameChanged: (String) -> Unit
) : BindingItem<ViewDataBinding>(R.layout.list_item_edit_nickname) {

    companion object {
        const val VIEW_TYPE = 0
    }

    override fun isSameAs(other: DiffItem) = (other as? NicknameItem)?.nickname == nickname

    /**
     * This is set only in bind, so calling submitNickname before any bind throws
     * UninitializedPropertyAccessException.
     */
    lateinit var nicknameInput: TextInputEditText

    override fun bind(binding: ViewDataBinding, position: Int) {
        (binding as InputBinding).let { inputBinding ->
            inputBinding.setText(nickname)
            nicknameInput = inputBinding.input
            inputBinding.saveButton.setOnClickListener {
                submitNickname()
            }
            inputBinding.input.setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    submitNickname()
                }
                // Returning false leaves the action unconsumed, so the system's default Done
                // handling still runs after the submit.
                false
            }
        }
    }

    fun submitNickname() {
        onNicknameChanged(nicknameInput.text.toString())
        nicknameInput.clearFocus()
    }
}
