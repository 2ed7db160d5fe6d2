package app.view

import com.google.android.material.bottomsheet.b_2

abstract class BaseBottomSheet: b_2() {

    companion object {
        const val DEFAULT_FLAGS = 0
    }
}
