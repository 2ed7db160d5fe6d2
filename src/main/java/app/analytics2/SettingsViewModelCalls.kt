package app.analytics2

import app.network.Result
import app.profile.toOutcome
import app.result2.Outcome
import com.calvavo.core.state.BaseStateViewModel
import com.calvavo.settings.SettingsViewModel

/** The settings tracker under the name the settings jobs use. */
internal val SettingsViewModel.analyticsRepository: SettingsAnalytics
    get() = analyticsLogger

/** execute of a REST call: its [Result] is reduced as an Outcome (Success or Fail). */
internal suspend fun <S : Any, T> BaseStateViewModel<S>.execute(
    block: suspend () -> Result<T>,
    reduce: S.(Outcome<T>) -> S
) = execute(block, { it.toOutcome() }, reduce)
