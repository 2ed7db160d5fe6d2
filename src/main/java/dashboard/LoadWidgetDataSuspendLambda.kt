/*
 * Runs as a coroutine body that gives the view model a state reducer, which fills an empty
 * dashboard widget list from the bundled "home_widgets.json" asset. invoke calls create to build a
 * new instance bound to the same view model, then starts it through invokeSuspend with a success
 * result. invokeSuspend passes DefaultWidgetsLoader to setState, and the loader reads the asset,
 * parses it with Gson and copies the state with the parsed list.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package dashboard

import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.calvavo.home.dashboard.DashboardScreenWidgetsData
import com.calvavo.home.dashboard.DashboardViewModel
import java.io.IOException
import kotlin.coroutines.jvm.internal.DebugMetadata
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CoroutineScope

@DebugMetadata(f = "DashboardViewModel.kt", l = [], m = "invokeSuspend", c = "com.calvavo.home.dashboard.DashboardViewModel\$loadWidgetDataFromJson\$1")
internal class LoadWidgetDataSuspendLambda(val viewModel: DashboardViewModel, completion: kotlin.coroutines.Continuation<Any?>?) : SuspendLambda(2, completion), (CoroutineScope, kotlin.coroutines.Continuation<Unit>) -> Any? {

  override fun invokeSuspend(result: Result<Any?>): Any? {
    // Rethrows any failure carried by the resume result, so setState is reached only when the
    // coroutine resumed successfully.
    result.getOrThrow()
    viewModel.setState(DefaultWidgetsLoader(viewModel))
    return Unit
  }

  override fun invoke(p1: CoroutineScope, p2: kotlin.coroutines.Continuation<Unit>): Any? {
    return (create(p1, p2) as LoadWidgetDataSuspendLambda).invokeSuspend(Result.success(Unit))
  }

  override fun create(value: Any?, completion: kotlin.coroutines.Continuation<*>): kotlin.coroutines.Continuation<Unit> {
    return LoadWidgetDataSuspendLambda(viewModel, completion as kotlin.coroutines.Continuation<Any?>) as kotlin.coroutines.Continuation<Unit>
  }

  class DefaultWidgetsLoader(val viewModel: DashboardViewModel) : Lambda<DashboardViewState>(1), (DashboardViewState) -> DashboardViewState {

    override fun invoke(p1: DashboardViewState): DashboardViewState {
      // Falls back to the bundled widget layout while the state holds no widgets
      return if (p1.widgets == null || p1.widgets.isEmpty()) {
        // A failed asset read is logged and gives null text instead of ending the reducer here.
        val widgetJson = try {
          viewModel.resources.assets
            .open("home_widgets.json")
            .bufferedReader()
            .use { it.readText() }
        } catch (e: IOException) {
          e.printStackTrace()
          null
        }

        val widgets = try {
          Gson().fromJson(widgetJson, DashboardScreenWidgetsData::class.java).widgets
        } catch (e: JsonParseException) {
          null
        }

        p1.copy(widgets = widgets)
      } else {
        // A state that already has widgets keeps the same list and is returned as a new copy.
        p1.copy(widgets = p1.widgets)
      }
    }
  }
}
