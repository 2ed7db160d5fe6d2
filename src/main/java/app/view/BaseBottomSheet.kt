package app.view

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

abstract class BaseBottomSheet: BottomSheetDialogFragment() {

    companion object {
        const val DEFAULT_FLAGS = 0
    }
}
