package app.raltedex

import app.binding2.CopyDeleteBinding

/** The starred message's text (list_item_favorite's content) under the name the row gives it. */
var CopyDeleteBinding.returnType: String?
    get() = content
    set(value) = setContent(value)
