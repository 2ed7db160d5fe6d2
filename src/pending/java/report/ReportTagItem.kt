package report

import androidx.databinding.ViewDataBinding
import app.view.BindingItem
import app.databinding3.CheckBoxBaseBinding
import com.calvavo.R

/** One report reason of the report dialog: a check box with the tag's text; a tap hands it to [onClick]. */
class ReportTagItem(
    val id: Int,
    val title: String,
    val onClick: () -> Unit
) : BindingItem<ViewDataBinding>(R.layout.list_item_report_user_tags) {

    override fun bindItem(binding: ViewDataBinding, position: Int) {
        (binding as CheckBoxBaseBinding).reportCheckBox.apply {
            text = title
            setOnClickListener { onClick() }
        }
    }
}
