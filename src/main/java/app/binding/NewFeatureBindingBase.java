/*
 * Abstract data-binding base for the feature-introduction layout. It keeps six of the located
 * views as final fields and offers a static inflate that creates the binding for the
 * feature_launching_bottom_sheet layout through DataBindingUtil.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.calvavo.R;

public abstract class NewFeatureBindingBase extends ViewDataBinding {

  public static final int NONE;

  public final MaterialButton startButton;

  public final AppCompatTextView chatText;

  public final TextView descriptionText;

  public final AppCompatImageView bannerImage;

  public final AppCompatTextView introText;

  public final RecyclerView featureList;

  static {
    NONE = 0;
  }

  public NewFeatureBindingBase(Object bindingComponent, View root,
      int localFieldCount, MaterialButton startButton,
      AppCompatTextView chatText, TextView descriptionText,
      FrameLayout buttonWrapper, AppCompatImageView bannerImage,
      AppCompatTextView introText, RecyclerView featureList) {
    super(bindingComponent, root, localFieldCount);
    this.startButton = startButton;
    this.chatText = chatText;
    this.descriptionText = descriptionText;
    this.bannerImage = bannerImage;
    this.introText = introText;
    this.featureList = featureList;
  }

    /**
     * Inflates like LayoutInflater.inflate with the given parent and attachToRoot, then returns
     * the binding that data binding created for the layout. A parent is required only when
     * attachToRoot is true.
     */
    public static NewFeatureBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.feature_launching_bottom_sheet, root, attachToRoot);
    }
}
