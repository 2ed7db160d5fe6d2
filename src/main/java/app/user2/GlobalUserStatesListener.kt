/*
 * Runs a background collector only while the app is on screen. It watches the current user and the
 * BeldaZa state together, and once a user exists it makes sure BeldaZa is initialised, then starts
 * SetupBeldaZaUserService as a foreground service. Leaving the screen cancels the collector, and
 * appearing again replaces it.
 */
package app.user2

import android.content.Context
import android.content.Intent
import androidx.core.content.ContextCompat
import app.adapter.enums.ScalarAdapterProvider
import app.flow.FlowUtils
import app.navigation.ScreenVisibilityListener
import app.network.Result
import beldaza.BeldaZaRepository
import beldaza.BeldaZaState
import com.calvavo.datastore.user.SetupBeldaZaUserService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

class GlobalUserStatesListener(
    private val context: Context,
    private val userProvider: UserProvider,
    private val beldaZaRepository: BeldaZaRepository,
    scalarAdapterProvider: ScalarAdapterProvider,
) : ScreenVisibilityListener {
    /**
     * The running collector, or null before the first appearance; it is replaced on each
     * appearance.
     */
    private var job: Job? = null

    /**
     * With a SupervisorJob, a failed collector does not cancel the scope, so later appearances can
     * still launch.
     */
    private val scope = CoroutineScope(
        (SupervisorJob() + Dispatchers.IO)
    )

    override fun onApplicationAppearedOnScreen() {
        // Cancelling first keeps two appearances in a row from leaving two collectors that would
        // both start the service.
        job?.cancel()

        job = scope.launch {
            FlowUtils.wrap(
                userProvider.userFlow.combine(beldaZaRepository.observeUserState()) { user, beldaZaState ->
                    return@combine user to beldaZaState
                }
            ).collect { (user, beldaZaState) ->
                if (beldaZaRepository.isBeldaZaInitializing() || user == null) return@collect

                if(beldaZaState == BeldaZaState.Uninitialised) {
                    val result = beldaZaRepository.initialiseBeldaZa()
                    // A failed initialisation skips starting the service for this emission only.
                    if(result is Result.Failure) return@collect
                }

                // Reached on every qualifying emission, so the service can be started more than
                // once.
                Intent(context, SetupBeldaZaUserService::class.java).also {
                    ContextCompat.startForegroundService(context, it)
                }
            }
        }
    }

    override fun onApplicationDisappearedFromScreen() {
        job?.cancel()
    }

}
