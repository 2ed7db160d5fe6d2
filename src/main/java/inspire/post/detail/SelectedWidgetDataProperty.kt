/*
 * Reads the selected post widget data from an InspireViewState. The result is null when that state
 * holds none.
 */
package inspire.post.detail

import app.channel.posts.InspireViewState
import com.calvavo.jumpingmindsdata.inspire.InspirePostWidgetData

internal object SelectedWidgetDataProperty : (InspireViewState) -> InspirePostWidgetData? {
    override fun invoke(viewState: InspireViewState): InspirePostWidgetData? {
        return viewState.selectedWidgetData
    }
}
