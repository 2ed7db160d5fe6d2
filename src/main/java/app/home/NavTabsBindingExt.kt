package app.home

import app.binding.NavTabsBindingBase

/** The home layout's bottom navigation under the name the home screen uses. */
val NavTabsBindingBase.bottomNavigationView get() = bottomNav

/** The cover over the chat request button, clickable only while chat requests are disabled. */
val NavTabsBindingBase.chatDisabledView get() = divider

/** The blocked-user click binder is the user adapter. */
typealias ChatDisabledClickBinder = UserAdapter
