/*
 * Maps six data-bound layouts of this module to their binding classes. The static block numbers
 * the R.layout ids 1 to 6. getDataBinder uses that number to choose the tag it expects on the root
 * view and the binding to build. LayoutIdLookup lets getLayoutId turn such a tag back into its
 * R.layout id. collectDependencies lists the seven mappers of the modules this one depends on.
 */
package com.calvavo.payments;

import util.BindingByName;


import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calvavo.R;

import app.subscription.ui.ConstraintRootBinding;
import app.subscription.ui.TitleTextBinding;
import app.subscription.ui.PaymentDescriptionBinding;
import app.subscription.ui.TermsLinksBinding;
import app.subscription.ui.SelectableItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 so that the 0 returned by SparseIntArray.get for an unknown layout id
   * can mean the layout is not handled here.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(6);

  static {
    layoutIds.put(R.layout.activity_payment_listener, 1);
    layoutIds.put(R.layout.fragment_subscriptions, 2);
    layoutIds.put(R.layout.list_item_benefit_header, 3);
    layoutIds.put(R.layout.list_item_payment_description, 4);
    layoutIds.put(R.layout.list_item_policies, 5);
    layoutIds.put(R.layout.list_item_subscriptions_list, 6);
  }

  @Override
  public List<DataBinderMapper> collectDependencies(
      ) {
    // Builds a new list on each call holding seven fresh mapper instances; the capacity matches
    // that count.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.calvavo.analytics.DataBinderMapperImpl());
    result.add(new com.calvavo.base.DataBinderMapperImpl());
    result.add(new com.calvavo.commonui.DataBinderMapperImpl());
    result.add(new com.calvavo.core.DataBinderMapperImpl());
    result.add(new com.calvavo.jumpingmindsdata.DataBinderMapperImpl());
    result.add(new com.calvavo.networkrequesthandler.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only once the layout is known to be this module's. A missing tag raises a
      // RuntimeException, and a wrong one raises an IllegalArgumentException from the case below.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // For example, R.layout.list_item_policies gives local number 5, and a view tagged
      // "layout/list_item_policies_0" is bound by a new TermsLinksBinding. Any other tag throws,
      // with the layout name and the received tag in the message.
      switch(localizedLayoutId) {
        case  1: {
          if ("layout/activity_payment_listener_0".equals(tag)) {
            return new ConstraintRootBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_payment_listener is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/fragment_subscriptions_0".equals(tag)) {
            // Only this layout is bound by passing a class name to BindingByName.bind; the other
            // five call their binding constructors directly.
            return BindingByName.bind("app.subscription.ui.SubscriptionFragmentBinding", component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_subscriptions is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/list_item_benefit_header_0".equals(tag)) {
            return new TitleTextBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_benefit_header is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/list_item_payment_description_0".equals(tag)) {
            return new PaymentDescriptionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_payment_description is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/list_item_policies_0".equals(tag)) {
            return new TermsLinksBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_policies is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/list_item_subscriptions_list_0".equals(tag)) {
            return new SelectableItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_subscriptions_list is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array is answered with null before views[0] is read. Otherwise only the
    // first view's tag is checked, and null is returned even for a layout of this module.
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
      // A tag that is not in the map, such as one from another module, yields 0. A known tag such
      // as "layout/fragment_subscriptions_0" yields R.layout.fragment_subscriptions.
      final Integer tmpVal = DataBinderMapperImpl.LayoutIdLookup.sLayoutIdsByTag.get(tag);
      return tmpVal == null ? 0 : tmpVal;}

  public static class LayoutIdLookup {
    public static final HashMap<String, Integer> sLayoutIdsByTag = new HashMap<String, Integer>(6);

    static {
      sLayoutIdsByTag.put("layout/activity_payment_listener_0", R.layout.activity_payment_listener);
      sLayoutIdsByTag.put("layout/fragment_subscriptions_0", R.layout.fragment_subscriptions);
      sLayoutIdsByTag.put("layout/list_item_benefit_header_0", R.layout.list_item_benefit_header);
      sLayoutIdsByTag.put("layout/list_item_payment_description_0", R.layout.list_item_payment_description);
      sLayoutIdsByTag.put("layout/list_item_policies_0", R.layout.list_item_policies);
      sLayoutIdsByTag.put("layout/list_item_subscriptions_list_0", R.layout.list_item_subscriptions_list);
    }
  }

  /** BR id 0 is the "_all" property of every module; other ids have no names in this build. */
  @Override
  public String convertBrIdToString(int localId) {
    return localId == 0 ? "_all" : null;
  }
}
