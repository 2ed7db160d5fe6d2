/*
 * Maps this module's eight data-bound layouts to their binding classes. The static block gives
 * each R.layout id a local number from 1 to 8, and LayoutIdLookup maps each expected root tag
 * string back to its R.layout id for getLayoutId. getDataBinder turns a layout id into its local
 * number, checks that the view carries the tag expected for that layout, and builds the matching
 * binding. It does so either with a direct constructor or by passing a class name to
 * BindingByName. collectDependencies lists the mappers of the modules this one builds on.
 */
package com.calvavo.onboarding;

import util.BindingByName;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calvavo.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.databinding2.HeaderBinding;
import app.databinding2.BulletItemBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Keys are R.layout ids and values are local numbers 1 to 8. The value 0 is kept free because
   * SparseIntArray.get returns 0 for a key it does not hold, and the binder methods read 0 as a
   * layout that is not this module's.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(8);

  static {
    layoutIds.put(R.layout.fragment_onboarding_contact, 1);
    layoutIds.put(R.layout.fragment_onboarding_disclaimer, 2);
    layoutIds.put(R.layout.fragment_onboarding_intro, 3);
    layoutIds.put(R.layout.fragment_onboarding_new_disclaimer, 4);
    layoutIds.put(R.layout.fragment_onboarding_validation, 5);
    layoutIds.put(R.layout.include_anonymous_secure_empathetic_header, 6);
    layoutIds.put(R.layout.include_onboarding_detail_screen, 7);
    layoutIds.put(R.layout.list_item_onboarding_disclaimer, 8);
  }

  @Override
  public List<DataBinderMapper> collectDependencies(
      ) {
    // A fresh list of eight new mapper instances is built on every call, in the order added; the
    // capacity 8 equals the number of entries.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(8);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.calvavo.analytics.DataBinderMapperImpl());
    result.add(new com.calvavo.base.DataBinderMapperImpl());
    result.add(new com.calvavo.commonui.DataBinderMapperImpl());
    result.add(new com.calvavo.core.DataBinderMapperImpl());
    result.add(new com.calvavo.jumpingmindsdata.DataBinderMapperImpl());
    result.add(new com.calvavo.networkrequesthandler.DataBinderMapperImpl());
    result.add(new com.calvavo.profile.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = layoutIds.get(layoutId);
    // Only layouts in this module's table pass this check; any other layoutId skips straight to
    // the null return.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts one exact tag. For example, R.layout.fragment_onboarding_intro gives
      // local number 3, and a view tagged "layout/fragment_onboarding_intro_0" yields an
      // OnboardingPersonBinding. Any other non-null tag on that view throws an
      // IllegalArgumentException naming the layout and the tag received.
      switch(localizedLayoutId) {
        case  1: {
          if ("layout/fragment_onboarding_contact_0".equals(tag)) {
            // This case and cases 4, 5 and 7 do not call a constructor. Instead they pass the
            // binding's fully qualified class name, together with the component and view, to
            // BindingByName.bind.
            return BindingByName.bind("app.databinding2.SignupFormBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_onboarding_contact is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/fragment_onboarding_disclaimer_0".equals(tag)) {
            return new app.databinding2.GuestLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_onboarding_disclaimer is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/fragment_onboarding_intro_0".equals(tag)) {
            return new app.databinding2.OnboardingPersonBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_onboarding_intro is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/fragment_onboarding_new_disclaimer_0".equals(tag)) {
            return BindingByName.bind("app.databinding2.DisclaimerBinding", component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_onboarding_new_disclaimer is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/fragment_onboarding_validation_0".equals(tag)) {
            return BindingByName.bind("app.databinding2.OtpBinding", component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_onboarding_validation is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/include_anonymous_secure_empathetic_header_0".equals(tag)) {
            return new HeaderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for include_anonymous_secure_empathetic_header is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout/include_onboarding_detail_screen_0".equals(tag)) {
            return BindingByName.bind("app.databinding2.CarouselItemBinding", component, view);
          }
          throw new IllegalArgumentException("The tag for include_onboarding_detail_screen is invalid. Received: " + tag);
        }
        case  8: {
          if ("layout/list_item_onboarding_disclaimer_0".equals(tag)) {
            return new BulletItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_onboarding_disclaimer is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    // Only the first view's tag is checked. Even when the layout belongs to this module and the
    // tag is present, no binding is built here and null is returned.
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
      // A tag absent from the map gives null, which is turned into 0 rather than unboxed; a known
      // tag gives back its R.layout id.
      final Integer tmpVal = DataBinderMapperImpl.LayoutIdLookup.sLayoutIdsByTag.get(tag);
      return tmpVal == null ? 0 : tmpVal;}

  public static class LayoutIdLookup {
    /**
     * Each key is the root tag that getDataBinder compares against for a layout. The two tables
     * must therefore stay in step when a layout is added or renamed.
     */
    public static final HashMap<String, Integer> sLayoutIdsByTag = new HashMap<String, Integer>(8);

    static {
      sLayoutIdsByTag.put("layout/fragment_onboarding_contact_0", R.layout.fragment_onboarding_contact);
      sLayoutIdsByTag.put("layout/fragment_onboarding_disclaimer_0", R.layout.fragment_onboarding_disclaimer);
      sLayoutIdsByTag.put("layout/fragment_onboarding_intro_0", R.layout.fragment_onboarding_intro);
      sLayoutIdsByTag.put("layout/fragment_onboarding_new_disclaimer_0", R.layout.fragment_onboarding_new_disclaimer);
      sLayoutIdsByTag.put("layout/fragment_onboarding_validation_0", R.layout.fragment_onboarding_validation);
      sLayoutIdsByTag.put("layout/include_anonymous_secure_empathetic_header_0", R.layout.include_anonymous_secure_empathetic_header);
      sLayoutIdsByTag.put("layout/include_onboarding_detail_screen_0", R.layout.include_onboarding_detail_screen);
      sLayoutIdsByTag.put("layout/list_item_onboarding_disclaimer_0", R.layout.list_item_onboarding_disclaimer);
    }
  }

  /** BR id 0 is the "_all" property of every module; other ids have no names in this build. */
  @Override
  public String convertBrIdToString(int localId) {
    return localId == 0 ? "_all" : null;
  }
}
