/*
 * Writes each mantra value into the header's mantra text view, null included.
 */
package dashboard

import app.binding.DashboardHeaderBindingBase
import kotlin.jvm.internal.Lambda

internal class TitleBinder(
    private val binding: DashboardHeaderBindingBase
) : Lambda<Unit>(1), Function1<String?, Unit> {

    override fun invoke(mantra: String?) {
        binding.mantraText.text = mantra
    }
}
