package app.media

import android.graphics.drawable.Drawable

// A centralized implementation for NoOp listener
val NoOpDrawableConsumer = { _: Drawable -> }
