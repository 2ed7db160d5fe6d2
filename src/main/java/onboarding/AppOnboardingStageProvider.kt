package onboarding

import app.chat.state.Route

/**
 * Gives the route the app opens after the splash screen.
 */
interface AppOnboardingStageProvider {
    suspend fun getStageToNavigate(): Route
}
