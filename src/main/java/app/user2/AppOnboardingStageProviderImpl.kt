package app.user2

import app.profile.model.DeviceIdSource
import java.util.Optional
import javax.inject.Inject
import kotlinx.coroutines.delay
import onboarding.AppOnboardingStageProvider
import app.chat.state.Route

/**
 * This class is used to get the stage to navigate to when the app is opened.
 */
class AppOnboardingStageProviderImpl @Inject constructor(private val dataSource: Optional<DeviceIdSource>) : AppOnboardingStageProvider{

    /**
   *  Return the stage of onboarding
   */
  override suspend fun getStageToNavigate(): Route {
    // Any stored current user routes home; with none, NoneRoute is returned.
    val stageToNavigate =
        dataSource.orElse(null)?.getUserId()?.let { _ ->
          Route.HomeRoute
        }
            ?: Route.NoneRoute

    // Fixed 200 ms pause on every call.
    delay(200L)
    return stageToNavigate
  }

}
