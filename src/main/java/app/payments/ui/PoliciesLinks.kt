package app.payments.ui

import app.navigation.Screen

/** The host the policy links open their pages through. */
typealias ChatDataAdapter = PoliciesAdapter

/** Opens [url] titled [title] as [screen], through the adapter's link callback. */
fun PoliciesAdapter.openWebPage(url: String, title: String, screen: Screen) = onLinkClick(url, title, screen)
