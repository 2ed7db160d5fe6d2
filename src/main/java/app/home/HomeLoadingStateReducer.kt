/*
 * Stores each cohort-update resource in the home state and reports successful or failed updates to
 * analytics.
 */
package app.home

import app.chat.state.Resource
import app.profile.model.UserCohort
import com.calvavo.home.HomeViewModel

class HomeLoadingStateReducer(private val viewModel: HomeViewModel) :
        Function2<HomeViewState, Resource<UserCohort>, HomeViewState> {

    override fun invoke(state: HomeViewState, resourceUC: Resource<UserCohort>): HomeViewState {
        val isSuccess = resourceUC.isSuccess()

        // Loading and other states log nothing, but every resource is still stored in
        // updateCohortResource.
        if (isSuccess) {
            viewModel.analytics.trackCohortTypeUpdate(true, resourceUC.data)
        } else if (resourceUC.isError()) {
            viewModel.analytics.trackCohortTypeUpdate(false, errMessage = resourceUC.message)
        }

        return state.copy(updateCohortResource = resourceUC)
    }

}
