package com.calvavo.settings

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.switchmaterial.SwitchMaterial

/**
 * The switch at the end of a settings row (list_item_setting): a Material switch, whose click the row
 * reports as a tap on its title.
 */
class RippleSwitch(context: Context, attrs: AttributeSet?) : SwitchMaterial(context, attrs)
