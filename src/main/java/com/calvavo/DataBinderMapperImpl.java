/*
 * Maps this module's layout resource ids to data binding objects and lists the mappers of other
 * modules whose layouts it does not handle itself. A layout id is first turned into a small local
 * number through INTERNAL_LAYOUT_ID_LOOKUP. The root view's tag is then checked against the
 * expected "layout/<name>_0" string before a binding is built. LayoutTags runs the other way, from
 * tag string back to layout id, for getLayoutId. Both tables are filled once in static
 * initialisers and must list the same two layouts.
 */
package com.calvavo;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.webview.LogoBinding;
import app.binding.webview.WebPageBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

    private static final int LAYOUT_FRAGMENTSPLASH = 1;

    private static final int LAYOUT_FRAGMENTWEBVIEW = 2;

    /**
     * Keys are R.layout ids and values are the LAYOUT_ constants that the switch in getDataBinder
     * tests, so a new layout needs an entry here and a matching case.
     */
    public static final android.util.SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new android.util.SparseIntArray(2);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.calvavo.R.layout.fragment_splash, 1);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.calvavo.R.layout.fragment_webview, 2);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Capacity 22 equals the number of mappers added below, and each call builds new mapper
        // instances.
        ArrayList<DataBinderMapper> list = new ArrayList<DataBinderMapper>(22);
        list.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        list.add(new com.calvavo.adviser.DataBinderMapperImpl());
        list.add(new com.calvavo.analytics.DataBinderMapperImpl());
        list.add(new com.calvavo.base.DataBinderMapperImpl());
        list.add(new com.calvavo.beldaza.DataBinderMapperImpl());
        list.add(new com.calvavo.commonnetwork.DataBinderMapperImpl());
        list.add(new com.calvavo.commonui.DataBinderMapperImpl());
        list.add(new com.calvavo.core.DataBinderMapperImpl());
        list.add(new com.calvavo.corners.DataBinderMapperImpl());
        list.add(new com.calvavo.datastore.DataBinderMapperImpl());
        list.add(new com.calvavo.home.DataBinderMapperImpl());
        list.add(new com.calvavo.inspire.DataBinderMapperImpl());
        list.add(new com.calvavo.jumpingmindsdata.DataBinderMapperImpl());
        list.add(new com.calvavo.networkrequesthandler.DataBinderMapperImpl());
        list.add(new com.calvavo.onboarding.DataBinderMapperImpl());
        list.add(new com.calvavo.payments.DataBinderMapperImpl());
        list.add(new com.calvavo.raltedex.DataBinderMapperImpl());
        list.add(new com.calvavo.profile.DataBinderMapperImpl());
        list.add(new com.calvavo.settings.DataBinderMapperImpl());
        list.add(new com.calvavo.snuggle.DataBinderMapperImpl());
        list.add(new com.calvavo.snugglesbot.DataBinderMapperImpl());
        list.add(new com.calvavo.snugglesbot.impl.DataBinderMapperImpl());
        return list;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // SparseIntArray.get returns 0 for a key it lacks, so any layout not in the table skips to
        // the null return; for example fragment_webview gives 2 and reaches the second case.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // A missing tag ends in a RuntimeException rather than a null result, and the tag is
            // only read for layouts this mapper knows.
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case LAYOUT_FRAGMENTSPLASH: {
                    // Only the exact _0 tag is accepted; any other tag for this layout throws
                    // IllegalArgumentException naming the received tag.
                    if("layout/fragment_splash_0".equals(tag)) {
                        return new LogoBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_splash is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTWEBVIEW: {
                    if("layout/fragment_webview_0".equals(tag)) {
                        return new WebPageBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_webview is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // None of this module's layouts has a case here, so after the tag check on the first view
        // the method returns null for every input.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        // For example "layout/fragment_splash_0" yields R.layout.fragment_splash, while an unknown
        // tag yields 0, the same value as a null tag.
        Integer tmpVal = LayoutTags.tagToLayoutId.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    /** BR id 0 is the "_all" property of every module; the root module declares no variables of its own. */
    @Override
    public String convertBrIdToString(int localId) {
        return localId == 0 ? "_all" : null;
    }

    public static class LayoutTags {

        public static final HashMap<String, Integer> tagToLayoutId;

        static {
            tagToLayoutId = new HashMap<String, Integer>(2);
            tagToLayoutId.put("layout/fragment_splash_0", R.layout.fragment_splash);
            tagToLayoutId.put("layout/fragment_webview_0", R.layout.fragment_webview);
        }
    }
}
