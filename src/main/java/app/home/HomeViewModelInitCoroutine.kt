/*
 * Runs the home view model's startup loads: a cohort update for a user without a finalized cohort,
 * then the cohort details. Each is collected into the home state with analytics tracking.
 */
package app.home

import app.chat.state.Resource
import app.profile.model.User2
import app.profile.model.UserCohort
import app.user2.UpdateCohortTypeOnHomeLaunch
import app.user2.cohortDetailCoroutine
import app.profile.model.UserCohortData
import app.user2.UserDataSource
import com.calvavo.home.HomeViewModel
import kotlinx.coroutines.flow.flow

class HomeViewModelInitCoroutine constructor(
    private val viewModel: HomeViewModel
) {

    suspend fun run() {
        val walletRepository = viewModel.walletRepository as UserDataSource
            val user: User2? =
                    (walletRepository.getUser() as? app.network.Result.Success)?.data
            // A failed user fetch or a null flag skips the update, since only an explicit false
            // matches.
            if ((user?.hasFinalizedCohort) == false) {
                // UpdateCohortTypeOnHomeLaunch is passed the flow's collector to emit into.
                val request = flow<Resource<UserCohort>> { UpdateCohortTypeOnHomeLaunch(walletRepository)(this) }
                viewModel.collectWithState(request, HomeLoadingStateReducer(viewModel))
            }
            // then the user's cohort and chat quota (REST GET api/v2/users/quota/), which the request sheet reads
            viewModel.collectWithState(flow<Resource<UserCohortData>> { cohortDetailCoroutine(walletRepository) }) {
                // Loading results are stored without tracking.
                if (it.isSuccess()) viewModel.analytics.trackCohortFetch(true, it.data)
                if (it.isError()) viewModel.analytics.trackCohortFetch(false, errMessage = it.message)
                copy(cohortDataResource = it)
            }
    }

}
