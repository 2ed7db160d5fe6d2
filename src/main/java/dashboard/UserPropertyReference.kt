/*
 * Exposes a reflective reference to DashboardViewState's user property.
 */
package dashboard

import com.calvavo.jumpingmindsdata.user.User
import kotlin.reflect.KProperty1

val UserPropertyReference: KProperty1<DashboardViewState, User?>
    get() = DashboardViewState::user
