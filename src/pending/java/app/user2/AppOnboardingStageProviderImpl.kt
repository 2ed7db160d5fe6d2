package app.user2

import kotlinx.coroutines.delay
import onboarding.AppOnboardingStageProvider
import app.chat.state.Route

/**
 * This class is used to get the stage to navigate to when the app is opened.
 */
class AppOnboardingStageProviderImpl(private val dataSource: UserDataSource) : AppOnboardingStageProvider{

    /**
   *  Return the stage of onboarding
   */
  override suspend fun getStageToNavigate(): Route {
    // Any stored current user routes home; with none, NoneRoute is returned.
    val stageToNavigate =
        dataSource.userProvider.getCurrentUser()?.let { _ ->
          Route.HomeRoute
        }
            ?: Route.NoneRoute

    // Fixed 200 ms pause on every call.
    delay(200L)
    return stageToNavigate
  }

}
