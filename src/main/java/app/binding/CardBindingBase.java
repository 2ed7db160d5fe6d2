/*
 * Base type for the carousel card binding. It keeps the card, its icon and its two text views as
 * final fields for callers, and inflates item_carousel_card through DataBindingUtil so the
 * concrete binding is created with those views already wired.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.calvavo.R;

public abstract class CardBindingBase extends ViewDataBinding {
   /**
    * Set to 0 in the static block below and never changed.
    */
   public static final int DEFAULT_VALUE;
   public final CardView card;
   public final AppCompatImageView icon;
   public final TextView primaryText;
   public final TextView secondaryText;

   static {
      DEFAULT_VALUE = 0;
   }

   public CardBindingBase(Object bindingComponent, View root, int localFieldCount, CardView card, Guideline guideline, AppCompatImageView icon, TextView primaryText, TextView secondaryText) {
      super(bindingComponent, root, localFieldCount);
      // The views are stored once here and are final, so they stay fixed for the binding's whole
      // life.
      this.card = card;
      this.icon = icon;
      this.primaryText = primaryText;
      this.secondaryText = secondaryText;
   }

    public static CardBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true the inflated view is added to root; otherwise root only
        // supplies layout parameters.
        return DataBindingUtil.inflate(inflater, R.layout.item_carousel_card, root, attachToRoot);
    }
}
