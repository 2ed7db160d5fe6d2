/*
 * Declares one method that returns a UserProvider for implementers.
 */
package app.adapter.enums

import ui.UserProvider

interface ScalarAdapterProvider {

    fun adapter() : UserProvider
}
