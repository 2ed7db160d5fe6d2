package app.ui.items

import app.binding4.SocialSettingsBinding

/** The setting row's second line (list_item_setting's subtitle) under the name the row gives it. */
var SocialSettingsBinding.description: String?
    get() = subtitle
    set(value) = setSubtitle(value)
