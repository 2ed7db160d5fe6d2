/*
 * Declares a view model that takes a corner repository.
 */
package com.calvavo.corners

import androidx.lifecycle.ViewModel
import app.sound.CornerRepository

class CornersViewModel(cornerRepository: CornerRepository) : ViewModel()
