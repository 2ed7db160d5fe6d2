/*
 * Keeps the state's user field updated with each value from the data source's user flow.
 */
package app.analytics2

import app.flow.toUserFlow
import com.calvavo.settings.SettingsViewModel

internal suspend inline fun SettingsViewModel.collectCoroutine() {
    collectWithState(toUserFlow(userDataSource.getUserFlow())) { user ->
        copy(user = user)
    }
}
