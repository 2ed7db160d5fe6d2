package stories

import android.widget.ImageView
import app.view.loadImage
import app.view.loadResource

// The story row's image loads: a story with no icon loads nothing.

fun ImageView.loadImage(source: String?) {
    if (source != null) loadImage(source)
}

fun ImageView.loadResource(id: Int) = loadResource(res = id)
