package adapters;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.calvavo.R;
import com.calvavo.jumpingmindsdata.corners.Font;
import com.calvavo.jumpingmindsdata.corners.Icon;

/** Binding adapters of the guided corners' screens: the centre icons and the texts' fonts. */
public final class CornerBindingAdapters {

    private CornerBindingAdapters() {
    }

    /** The drawable named after the icon's key (ic_snooze, ic_headset); none for no icon. */
    public static void setIcon(ImageView view, Icon icon) {
        if (icon == null) {
            view.setImageDrawable(null);
            return;
        }
        view.setImageResource(view.getResources().getIdentifier("ic_" + icon.getKey(), "drawable", view.getContext().getPackageName()));
    }

    /** The text's type face; none given keeps the view's own. */
    public static void setFont(TextView view, Font font) {
        if (font == null) return;
        int res;
        switch (font) {
            case BOLD: res = R.font.font_bold; break;
            case SEMI_BOLD: res = R.font.font_semi_bold; break;
            case ITALICS: res = R.font.font_regular_italic; break;
            default: res = R.font.font_regular;
        }
        view.setTypeface(ResourcesCompat.getFont(view.getContext(), res));
    }
}
