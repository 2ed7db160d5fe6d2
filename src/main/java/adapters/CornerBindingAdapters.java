package adapters;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.calvavo.R;
import com.calvavo.jumpingmindsdata.corners.Icon;

/** Binding adapters of the guided corner screen: a text's font and a centre icon. */
public final class CornerBindingAdapters {

    private CornerBindingAdapters() {
    }

    /** Sets the font resource; null keeps the layout's font. */
    public static void setFont(TextView view, Integer fontRes) {
        if (fontRes != null) {
            view.setTypeface(ResourcesCompat.getFont(view.getContext(), fontRes));
        }
    }

    /** Shows the icon's drawable; null clears the image. */
    public static void setIcon(ImageView view, Icon icon) {
        if (icon == null) {
            view.setImageDrawable(null);
        } else {
            view.setImageResource(icon == Icon.HEADSET ? R.drawable.ic_headphones : R.drawable.ic_settings_snooze_night);
        }
    }
}
