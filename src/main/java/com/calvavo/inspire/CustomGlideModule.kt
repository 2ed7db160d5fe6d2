package com.calvavo.inspire

import android.content.Context
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.module.AppGlideModule
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.signature.ObjectKey

class CustomGlideModule : AppGlideModule() {
    /**
     * toShort keeps only the low 16 bits of the millisecond clock, so the signature key repeats
     * every 65,536 ms.
     */
    override fun applyOptions(
        context: Context,
        builder: GlideBuilder,
    ) {
        // The options are built with a per-launch signature and set as the builder's defaults.
        builder.setDefaultRequestOptions(RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)
            .signature(ObjectKey(System.currentTimeMillis().toShort())))
    }

}
