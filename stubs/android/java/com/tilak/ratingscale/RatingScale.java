// Stand-in for the RatingScale view (com.tilak.ratingscale); the library is not served by any registry here.
package com.tilak.ratingscale;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

/**
 * A row of score cells from 0 to 10 (the scale of a net-promoter question). Tapping a cell selects
 * it, makes its score the rating and tells the listener.
 */
public class RatingScale extends LinearLayout {

    private static final int HIGHEST_SCORE = 10;

    /** Told the score of the cell the user tapped. */
    public interface OnRatingListener {
        void onRating(int rating);
    }

    private int rating;
    @Nullable
    private OnRatingListener onRatingListener;

    public RatingScale(Context context) {
        this(context, null);
    }

    public RatingScale(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        int padding = (int) (8 * getResources().getDisplayMetrics().density);
        int selectedColor = accentColor(context);
        for (int score = 0; score <= HIGHEST_SCORE; score++) {
            TextView cell = new TextView(context);
            cell.setText(String.valueOf(score));
            cell.setGravity(Gravity.CENTER);
            cell.setPadding(0, padding, 0, padding);
            GradientDrawable background = new GradientDrawable();
            background.setShape(GradientDrawable.OVAL);
            background.setColor(new ColorStateList(
                    new int[][]{{android.R.attr.state_selected}, {}},
                    new int[]{selectedColor, Color.TRANSPARENT}));
            cell.setBackground(background);
            int cellScore = score;
            cell.setOnClickListener(view -> select(cellScore));
            addView(cell, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
    }

    private static int accentColor(Context context) {
        TypedValue value = new TypedValue();
        if (context.getTheme().resolveAttribute(android.R.attr.colorAccent, value, true)
                && value.type >= TypedValue.TYPE_FIRST_COLOR_INT && value.type <= TypedValue.TYPE_LAST_COLOR_INT) {
            return value.data;
        }
        return Color.LTGRAY;
    }

    private void select(int score) {
        rating = score;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == score);
        }
        if (onRatingListener != null) {
            onRatingListener.onRating(score);
        }
    }

    /** The score last tapped; 0 until one is. */
    public int getRating() {
        return rating;
    }

    public void setOnRatingListener(@Nullable OnRatingListener onRatingListener) {
        this.onRatingListener = onRatingListener;
    }
}
