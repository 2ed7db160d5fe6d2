package com.calvavo.raltedex

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import app.binding2.RaltedexGuidelinesBinding
import app.raltedex.RalteDexConfig

// The extension guidelines sheet's binding (raltedex_guidelines) under the names the sheet uses:
// the binding's variables through their setters, the sheet's own lines on the views the binding
// leaves to it.

/** The binding's visible variable. */
var RaltedexGuidelinesBinding.visible: Boolean?
    get() = root.visibility == View.VISIBLE
    set(value) = setVisible(value)

/** The binding's remote-config variable (its texts). */
var RaltedexGuidelinesBinding.viewModel: RalteDexConfig?
    get() = data
    set(value) = setViewModel(value)

/** The binding's selected variable. */
var RaltedexGuidelinesBinding.selected: Boolean?
    get() = checkBox.isChecked
    set(value) = setSelected(value)

/** The extend button's text. */
var RaltedexGuidelinesBinding.extensionTitle: String?
    get() = actionText.text?.toString()
    set(value) { actionText.text = value }

/** The minutes left before the chat ends. */
var RaltedexGuidelinesBinding.chatEndLeft: String?
    get() = timerText.text?.toString()
    set(value) { timerText.text = value }

/** The wallet line (premium minutes left). */
var RaltedexGuidelinesBinding.walletCheck: String?
    get() = extraText.text?.toString()
    set(value) { extraText.text = value }

/** The amount payable line. */
var RaltedexGuidelinesBinding.subTitle: String?
    get() = secondaryText.text?.toString()
    set(value) { secondaryText.text = value }

/** The "extend: yes" answer (the title line, clicked through the binding's long-click variable). */
val RaltedexGuidelinesBinding.btnExtendChatYes: AppCompatTextView get() = titleView

/** The "extend: no" answer (the subtitle line, clicked through the binding's click variable). */
val RaltedexGuidelinesBinding.btnExtendChatNo: AppCompatTextView get() = subtitleView

var RaltedexGuidelinesBinding.onExtendYesClick: View.OnClickListener?
    get() = longClickListener
    set(value) = setLongClickListener(value)

var RaltedexGuidelinesBinding.onExtendNoClick: View.OnClickListener?
    get() = clickListener
    set(value) = setClickListener(value)

/** The sheet's bottom bar closes it. */
var RaltedexGuidelinesBinding.onCloseClick: View.OnClickListener?
    get() = null
    set(value) = bottomBar.setOnClickListener(value)
