/*
 * Exposes a reflective reference to HomeViewState's theme property.
 */
package dashboard

import app.profile.model.UserTheme
import app.home.HomeViewState
import kotlin.reflect.KProperty1

val ThemePropertyReference: KProperty1<HomeViewState, UserTheme?>
    get() = HomeViewState::theme
