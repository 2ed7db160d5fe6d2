/*
 * Serves the snuggle module's two layouts to the data-binding lookup and builds each binding
 * through BindingByName from a class name string rather than a constructor call. layoutIds gives
 * the local index 1 or 2, which getDataBinder switches on after checking the view's tag.
 * LayoutTagLookup maps tags back to resource ids for getLayoutId. collectDependencies lists eleven
 * mappers, including com.calvavo.snugglesbot's.
 */
package com.calvavo.snuggle;

import util.BindingByName;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import com.calvavo.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;


/**
 * Resolves fragment_cytevia and item_corner_collapsed to their bindings. Every other layout id
 * yields null, and every unknown tag yields 0.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * A missing key reads as 0 from SparseIntArray, so the local indexes start at 1.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(2);

  static {
    layoutIds.put(R.layout.fragment_cytevia, 1);
    layoutIds.put(R.layout.item_corner_collapsed, 2);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The eleven mappers added match the initial capacity, and a new list is built on every call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(11);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.calvavo.analytics.DataBinderMapperImpl());
    result.add(new com.calvavo.base.DataBinderMapperImpl());
    result.add(new com.calvavo.commonui.DataBinderMapperImpl());
    result.add(new com.calvavo.core.DataBinderMapperImpl());
    result.add(new com.calvavo.home.DataBinderMapperImpl());
    result.add(new com.calvavo.inspire.DataBinderMapperImpl());
    result.add(new com.calvavo.jumpingmindsdata.DataBinderMapperImpl());
    result.add(new com.calvavo.networkrequesthandler.DataBinderMapperImpl());
    result.add(new com.calvavo.raltedex.DataBinderMapperImpl());
    result.add(new com.calvavo.snugglesbot.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          if("layout/fragment_cytevia_0".equals(tag)) {
            // The binding class is given as a string, so the compiler does not check it against
            // the class it names.
            return BindingByName.bind("snugglebinding.FragmentCyteviaBinding", component, view);
          }
          // A tagged view whose tag is not the expected _0 value throws rather than falling back
          // to null.
          throw new IllegalArgumentException("The tag for fragment_cytevia is invalid. Received: " + tag);
        }
        case  2: {
          if("layout/item_corner_collapsed_0".equals(tag)) {
            return BindingByName.bind("snugglebinding.ItemCornerCollapsedBinding", component, view);
          }
          throw new IllegalArgumentException("The tag for item_corner_collapsed is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Only views[0]'s tag is checked, and no branch builds a binding, so this overload returns
    // null whenever it does not throw.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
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
    // Worked case: "layout/item_corner_collapsed_0" returns R.layout.item_corner_collapsed, while
    // "layout/item_corner_collapsed_1" is absent from the map and returns 0.
    Integer tmpVal = LayoutTagLookup.tagToLayoutId.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  public static class LayoutTagLookup {
    /**
     * Filled once, when the class is first loaded on the first getLayoutId call.
     */
    public static final HashMap<String, Integer> tagToLayoutId = new HashMap<String, Integer>(2);

    static {
      tagToLayoutId.put("layout/fragment_cytevia_0", R.layout.fragment_cytevia);
      tagToLayoutId.put("layout/item_corner_collapsed_0", R.layout.item_corner_collapsed);
    }
  }

  /** BR id 0 is the "_all" property of every module; other ids have no names in this build. */
  @Override
  public String convertBrIdToString(int localId) {
    return localId == 0 ? "_all" : null;
  }
}
