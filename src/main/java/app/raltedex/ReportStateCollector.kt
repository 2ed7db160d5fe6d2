package app.raltedex

import app.binding2.ChatScreenBinding
import app.ui.route.Result

class ReportStateCollector(private val binding: ChatScreenBinding) : Function1<Result<Unit>, Unit> {
    /**
     * The screen shows its loader while the report request runs.
     */
    override fun invoke(state: Result<Unit>) {
        binding.setLoading(state is Result.Loading)
    }

}
