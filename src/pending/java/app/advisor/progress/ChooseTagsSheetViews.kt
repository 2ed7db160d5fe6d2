package app.advisor.progress

import androidx.appcompat.widget.AppCompatImageView
import app.ui.binding.SheetContentBinding
import com.google.android.material.button.MaterialButton

/**
 * The choose-tags sheet's views (become_mworrior_choose_tags_bottom_sheet) under the names the sheet
 * gives them. Both are always in the layout.
 */
/** iv_close */
val SheetContentBinding.ratingSheetCloseIconView: AppCompatImageView get() = iconView!!

/** closeBtn, the sheet's submit button */
val SheetContentBinding.ratingSheetButton: MaterialButton get() = button!!
