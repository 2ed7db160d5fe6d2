/*
 * Declares the data binding mapper for a module with no bound layouts of its own. layoutIds and
 * sLayoutIdsByTag are empty, so both getDataBinder overloads return null and getLayoutId returns
 * 0. collectDependencies names the two mappers this module depends on.
 */
package com.calvavo.networkrequesthandler;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  public static final SparseIntArray layoutIds = new SparseIntArray(0);

  @Override
  public List<DataBinderMapper> collectDependencies(
      ) {
    // Each call builds a new list holding two fresh mapper instances, in the order added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.calvavo.base.DataBinderMapperImpl());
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
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array is answered with null before views[0] is read, since reading it would
    // otherwise throw.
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
      // With the map empty, any non-null tag finds no entry and 0 is returned, the same value
      // given for a null tag.
      final Integer tmpVal = DataBinderMapperImpl.LayoutIdLookup.sLayoutIdsByTag.get(tag);
      return tmpVal == null ? 0 : tmpVal;}

  public static class LayoutIdLookup {
    public static final HashMap<String, Integer> sLayoutIdsByTag = new HashMap<String, Integer>(0);
  }

  /** BR id 0 is the "_all" property of every module; this module declares no variables of its own. */
  @Override
  public String convertBrIdToString(int localId) {
    return localId == 0 ? "_all" : null;
  }
}
