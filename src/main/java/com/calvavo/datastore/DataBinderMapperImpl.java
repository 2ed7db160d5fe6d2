/*
 * Acts as the data-binding mapper for a module with no layouts of its own. layoutIds and the tag
 * map stay empty, so both getDataBinder overloads return null and getLayoutId returns 0 for any
 * tag. Its one non-empty result is the list of eight dependency mappers from collectDependencies.
 */
package com.calvavo.datastore;

import androidx.databinding.DataBinderMapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  public static final android.util.SparseIntArray layoutIds = new android.util.SparseIntArray(0);

  @Override
  public androidx.databinding.ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent component, android.view.View view,
      int layoutId) {
    // SparseIntArray.get returns 0 for a key it lacks, and nothing is put into layoutIds here, so
    // the tag check is skipped.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public androidx.databinding.ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent component, android.view.View[] views,
      int layoutId) {
    // A null or empty array returns null before views[0] is read.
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
    // A tag missing from sKeys gives null, which the ternary turns into 0 instead of unboxing it.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 8 matches the eight mappers added. Unlike the corners and inspire lists, this one
    // includes beldaza and commonnetwork and leaves out commonui.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(8);
    // Each call builds new mapper instances, and the base adapters mapper comes first, as in the
    // other lists.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.calvavo.analytics.DataBinderMapperImpl());
    result.add(new com.calvavo.base.DataBinderMapperImpl());
    result.add(new com.calvavo.beldaza.DataBinderMapperImpl());
    result.add(new com.calvavo.commonnetwork.DataBinderMapperImpl());
    result.add(new com.calvavo.core.DataBinderMapperImpl());
    result.add(new com.calvavo.jumpingmindsdata.DataBinderMapperImpl());
    result.add(new com.calvavo.networkrequesthandler.DataBinderMapperImpl());
    return result;
  }

  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);
  }

  /** BR id 0 is the "_all" property of every module; this module declares no variables of its own. */
  @Override
  public String convertBrIdToString(int localId) {
    return localId == 0 ? "_all" : null;
  }
}
