/*
 * Reusable popUpTo lambda that makes popping also remove the target destination.
 */
package app.view

import androidx.navigation.PopUpToBuilder

object InclusiveSetter : (PopUpToBuilder) -> Unit {
    override fun invoke(builder: PopUpToBuilder) {
        builder.inclusive = true
    }
}
