/*
 * Holds the views of a list screen (a root ConstraintLayout, a button, a RecyclerView and five
 * text views) as public final fields for subclasses and callers. It declares no variables or
 * binding logic. The constructor passes the binding component, root view and local field count to
 * ViewDataBinding and then stores each view in the order given.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListScreenBindingBase2 extends androidx.databinding.ViewDataBinding {

	// ---------------------------------------------------
	// region Properties
	// ---------------------------------------------------

	public @NonNull
	final ConstraintLayout root;
	public @NonNull
	final AppCompatButton button;
	/**
	 * No adapter or layout manager is set on the RecyclerView in this class, so whoever uses the
	 * binding has to attach them.
	 */
	public @NonNull
	final RecyclerView recycler;
	public @NonNull
	final AppCompatTextView headerText;
	public @NonNull
	final AppCompatTextView subheaderText;
	public @NonNull
	final AppCompatTextView footerText;
	public @NonNull
	final AppCompatTextView valueText;
	public @NonNull
	final AppCompatTextView actionText;


// endregion Properties

	// ---------------------------------------------------
	// region Constructors
	// ---------------------------------------------------

	public ListScreenBindingBase2(
			Object bindingComponent, View view, int localFieldCount,
			ConstraintLayout root,
			androidx.appcompat.widget.AppCompatButton button,
			RecyclerView recycler,
			AppCompatTextView headerText,
			AppCompatTextView subheaderText,
			AppCompatTextView footerText,
			AppCompatTextView valueText,
			AppCompatTextView actionText) {
		super(bindingComponent, view, localFieldCount);

		this.root = root;
		this.button = button;
		this.recycler = recycler;
		this.headerText = headerText;
		this.subheaderText = subheaderText;
		this.footerText = footerText;
		this.valueText = valueText;
		this.actionText = actionText;
	}

}
