package app.ui.items

import app.binding4.SocialSettingsBinding

/** The settings row's second line (the layout's subtitle). */
var SocialSettingsBinding.description: String?
    get() = subtitle
    set(value) = setSubtitle(value)
