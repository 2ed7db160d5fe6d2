package ui

import kotlinx.coroutines.CoroutineDispatcher

/** The dispatcher that [app.adapter.enums.ScalarAdapterProvider] hands out for background work. */
typealias UserProvider = CoroutineDispatcher
