/*
 * Inflates the create-post layout on its own, with no fragment, sets all four binding variables
 * one way and then the other, and checks each view's visibility after each pass.
 */
package com.calvavo.inspire.post

import android.content.Context
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.test.core.app.ApplicationProvider
import app.databinding.PostDetailBinding
import com.calvavo.R
import inspire.post.detail.setIsButtonEnabled
import inspire.post.detail.setIsLoading
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The create-post screen's variables reach the views they are named after: loading shows the
 * loader, a picked image swaps the add-image button out, the preview shows the picked image with
 * its clear and remove buttons, and an enabled post shows the post button.
 */
@RunWith(RobolectricTestRunner::class)
class CreatePostBindingTest {

    /**
     * The application context is wrapped in the app theme so the layout's theme attributes
     * resolve; no parent is given, so the views stay unattached.
     */
    private fun inflate(): PostDetailBinding {
        val context = ContextThemeWrapper(ApplicationProvider.getApplicationContext<Context>(), R.style.AppTheme)
        return DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.fragment_inspire_post, null, false)
    }

    @Test
    fun eachVariableShowsItsOwnViews() {
        val binding = inflate()
        binding.setIsLoading(true)
        binding.setImageSelected(false)
        binding.setImagePreviewVisible(false)
        binding.setIsButtonEnabled(false)
        // Data binding applies variable changes on a later frame; this applies them now, so the
        // asserts below see the new visibilities.
        binding.executePendingBindings()

        assertEquals(View.VISIBLE, binding.loaderLayout.root.visibility)
        assertEquals(View.VISIBLE, binding.addImageButton.visibility)
        // Hidden, the preview is INVISIBLE rather than GONE, so it keeps its space in the layout.
        assertEquals(View.INVISIBLE, binding.selectedImage.visibility)
        assertEquals(View.GONE, binding.clearImageButton.visibility)
        assertEquals(View.GONE, binding.removeImageButton.visibility)
        assertEquals(View.GONE, binding.postButton.visibility)

        // Every variable is flipped, so each view must change with it; a view stuck at its layout
        // default would fail one of the two passes.
        binding.setIsLoading(false)
        binding.setImageSelected(true)
        binding.setImagePreviewVisible(true)
        binding.setIsButtonEnabled(true)
        binding.executePendingBindings()

        assertEquals(View.GONE, binding.loaderLayout.root.visibility)
        assertEquals(View.GONE, binding.addImageButton.visibility)
        assertEquals(View.VISIBLE, binding.selectedImage.visibility)
        assertEquals(View.VISIBLE, binding.clearImageButton.visibility)
        assertEquals(View.VISIBLE, binding.removeImageButton.visibility)
        assertEquals(View.VISIBLE, binding.postButton.visibility)
    }
}
