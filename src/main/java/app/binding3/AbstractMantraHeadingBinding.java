/*
 * Abstract base binding for a mantra heading layout, exposing final non-null references to a
 * container, save and add buttons, two progress bars, a list and an included label binding. Its
 * state comes in through three abstract setters, a heading item, a saving flag and a personalised
 * flag, which a concrete subclass implements.
 */
package app.binding3;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import app.databinding3.AbstractLabelBinding;
import personalinfo.PersonalInfoViewState;

public abstract class AbstractMantraHeadingBinding extends ViewDataBinding {
  /**
   * Nullable: the saving state may be unset, so code reading it must handle null rather than
   * unboxing it directly, which would throw.
   */
  @Nullable
  public Boolean isSaving;

  @Nullable
  public Boolean isPersonalisedFlag;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final MaterialButton saveButton;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MaterialButton addButton;

  @NonNull
  public final AbstractLabelBinding heading;

  /**
   * Stores the seven view references; the first three arguments go to ViewDataBinding unchanged.
   */
  public AbstractMantraHeadingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout container, MaterialButton saveButton,
      ProgressBar progress, ProgressBar progressBar, RecyclerView recyclerView,
      MaterialButton addButton, AbstractLabelBinding heading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.saveButton = saveButton;
    this.progress = progress;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.addButton = addButton;
    this.heading = heading;
  }

  public abstract void setHeadingItem(@Nullable PersonalInfoViewState headingItem);

  public abstract void setSaving(@Nullable Boolean isSaving);

  public abstract void setPersonalisedFlag(@Nullable Boolean isPersonalised);
}
