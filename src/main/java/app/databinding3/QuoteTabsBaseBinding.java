/*
 * Holds four views of a quote card with tabs: the card, a container, a tab layout and a view
 * pager. They are fixed at construction for subclasses and callers to use.
 */
package app.databinding3;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public abstract class QuoteTabsBaseBinding extends ViewDataBinding {
    public final CardView cardView;

    public final LinearLayoutCompat tabsContainer;

    public final TabLayout tabLayout;

    public final ViewPager quotePager;

    public QuoteTabsBaseBinding(Object o2, View view, int id, CardView cardView, AppCompatImageView logo, AppCompatImageView quote, LinearLayoutCompat container, TabLayout tabs, ViewPager viewPager) {
        super(o2, view, id);
        this.cardView = cardView;
        tabsContainer = container;
        tabLayout = tabs;
        quotePager = viewPager;
    }
}
