/*
 * Maps this module's layout ids and root-view tags to their generated binding classes. A layout id
 * is first turned into a local index from 1 to 17 through INTERNAL_LAYOUT_ID_LOOKUP. getDataBinder
 * then switches on that index, checks the root view's tag against the exact expected string and
 * constructs the matching binding. getLayoutId goes the other way, from tag to layout id, through
 * InnerLayoutIdLookup, while convertBrIdToString turns variable ids into names through
 * InnerBrLookup. collectDependencies supplies the base-adapters mapper, so a merging mapper also
 * covers the ids that mapper handles.
 */
package com.obrizo.browser;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.obrizo.browser.databinding.ActivityAddSearchWidgetBindingImpl;
import com.obrizo.browser.databinding.ActivityDownloadBindingImpl;
import com.obrizo.browser.databinding.ActivityDownloadItemBindingImpl;
import com.obrizo.browser.databinding.ActivityFavoriteBindingImpl;
import com.obrizo.browser.databinding.ActivityFavoriteItemBindingImpl;
import com.obrizo.browser.databinding.ActivityHistoricBindingImpl;
import com.obrizo.browser.databinding.ActivityHistoricItemBindingImpl;
import com.obrizo.browser.databinding.ActivityMainBindingImpl;
import com.obrizo.browser.databinding.ActivitySslErrorBindingImpl;
import com.obrizo.browser.databinding.FragmentHomeBindingImpl;
import com.obrizo.browser.databinding.FragmentMenuBindingImpl;
import com.obrizo.browser.databinding.FragmentPagerHolderBindingImpl;
import com.obrizo.browser.databinding.FragmentTabBindingImpl;
import com.obrizo.browser.databinding.FragmentTabItemBindingImpl;
import com.obrizo.browser.databinding.FragmentTabMenuBindingImpl;
import com.obrizo.browser.databinding.FragmentWebviewBindingImpl;
import com.obrizo.browser.databinding.ItemCustomSuggestionNewBindingImpl;
import java.lang.IllegalArgumentException;
import java.lang.Integer;
import java.lang.Object;
import java.lang.Override;
import java.lang.RuntimeException;
import java.lang.String;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indices start at 1 because SparseIntArray.get returns 0 for a missing key. A 0 therefore
   * means the layout id does not belong to this mapper, and the > 0 checks below rely on that.
   */
  private static final int LAYOUT_ACTIVITYADDSEARCHWIDGET = 1;

  private static final int LAYOUT_ACTIVITYDOWNLOAD = 2;

  private static final int LAYOUT_ACTIVITYDOWNLOADITEM = 3;

  private static final int LAYOUT_ACTIVITYFAVORITE = 4;

  private static final int LAYOUT_ACTIVITYFAVORITEITEM = 5;

  private static final int LAYOUT_ACTIVITYHISTORIC = 6;

  private static final int LAYOUT_ACTIVITYHISTORICITEM = 7;

  private static final int LAYOUT_ACTIVITYMAIN = 8;

  private static final int LAYOUT_ACTIVITYSSLERROR = 9;

  private static final int LAYOUT_FRAGMENTHOME = 10;

  private static final int LAYOUT_FRAGMENTMENU = 11;

  private static final int LAYOUT_FRAGMENTPAGERHOLDER = 12;

  private static final int LAYOUT_FRAGMENTTAB = 13;

  private static final int LAYOUT_FRAGMENTTABITEM = 14;

  private static final int LAYOUT_FRAGMENTTABMENU = 15;

  private static final int LAYOUT_FRAGMENTWEBVIEW = 16;

  private static final int LAYOUT_ITEMCUSTOMSUGGESTIONNEW = 17;

  /**
   * Keyed by R.layout id and valued by the local indices above. The 17 is only the initial
   * capacity and matches the number of puts in the static block.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(17);

  static {
    // Each layout appears in four places that must agree: its constant, an entry here, a case in
    // getDataBinder and its tag in InnerLayoutIdLookup. A layout missing here makes getDataBinder
    // return null even when its tag is correct.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obrizo.browser.R.layout.activity_add_search_widget, LAYOUT_ACTIVITYADDSEARCHWIDGET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obrizo.browser.R.layout.activity_download, LAYOUT_ACTIVITYDOWNLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obrizo.browser.R.layout.activity_download_item, LAYOUT_ACTIVITYDOWNLOADITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obrizo.browser.R.layout.activity_favorite, LAYOUT_ACTIVITYFAVORITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obrizo.browser.R.layout.activity_favorite_item, LAYOUT_ACTIVITYFAVORITEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obrizo.browser.R.layout.activity_historic, LAYOUT_ACTIVITYHISTORIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obrizo.browser.R.layout.activity_historic_item, LAYOUT_ACTIVITYHISTORICITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obrizo.browser.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obrizo.browser.R.layout.activity_ssl_error, LAYOUT_ACTIVITYSSLERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obrizo.browser.R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obrizo.browser.R.layout.fragment_menu, LAYOUT_FRAGMENTMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obrizo.browser.R.layout.fragment_pager_holder, LAYOUT_FRAGMENTPAGERHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obrizo.browser.R.layout.fragment_tab, LAYOUT_FRAGMENTTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obrizo.browser.R.layout.fragment_tab_item, LAYOUT_FRAGMENTTABITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obrizo.browser.R.layout.fragment_tab_menu, LAYOUT_FRAGMENTTABMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obrizo.browser.R.layout.fragment_webview, LAYOUT_FRAGMENTWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obrizo.browser.R.layout.item_custom_suggestion_new, LAYOUT_ITEMCUSTOMSUGGESTIONNEW);
  }

  /**
   * Returns a new binding for a known layout id, or null for an unknown one. For a known id the
   * root view must already carry the layout's tag. An untagged root throws RuntimeException and a
   * different tag throws IllegalArgumentException, so a known layout never yields null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.activity_download gives 2 and selects the ActivityDownloadBindingImpl
    // case, while an id from another module gives 0 and goes straight to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The tag check happens before the switch, so an untagged root fails the same way for all 17
      // layouts.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYADDSEARCHWIDGET: {
          // The constant is the receiver of equals. A tag that is not a String, or a String with a
          // different name or suffix, fails the match and falls to the throw, which puts the
          // received value in the message. The same string is the key stored in
          // InnerLayoutIdLookup for this layout.
          if ("layout/activity_add_search_widget_0".equals(tag)) {
            return new ActivityAddSearchWidgetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_search_widget is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDOWNLOAD: {
          if ("layout/activity_download_0".equals(tag)) {
            return new ActivityDownloadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_download is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDOWNLOADITEM: {
          if ("layout/activity_download_item_0".equals(tag)) {
            return new ActivityDownloadItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_download_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFAVORITE: {
          if ("layout/activity_favorite_0".equals(tag)) {
            return new ActivityFavoriteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_favorite is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFAVORITEITEM: {
          if ("layout/activity_favorite_item_0".equals(tag)) {
            return new ActivityFavoriteItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_favorite_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHISTORIC: {
          if ("layout/activity_historic_0".equals(tag)) {
            return new ActivityHistoricBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_historic is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHISTORICITEM: {
          if ("layout/activity_historic_item_0".equals(tag)) {
            return new ActivityHistoricItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_historic_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSSLERROR: {
          if ("layout/activity_ssl_error_0".equals(tag)) {
            return new ActivitySslErrorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ssl_error is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMENU: {
          if ("layout/fragment_menu_0".equals(tag)) {
            return new FragmentMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPAGERHOLDER: {
          if ("layout/fragment_pager_holder_0".equals(tag)) {
            return new FragmentPagerHolderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pager_holder is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTAB: {
          if ("layout/fragment_tab_0".equals(tag)) {
            return new FragmentTabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tab is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTABITEM: {
          if ("layout/fragment_tab_item_0".equals(tag)) {
            return new FragmentTabItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tab_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTABMENU: {
          if ("layout/fragment_tab_menu_0".equals(tag)) {
            return new FragmentTabMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tab_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWEBVIEW: {
          if ("layout/fragment_webview_0".equals(tag)) {
            return new FragmentWebviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_webview is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCUSTOMSUGGESTIONNEW: {
          if ("layout/item_custom_suggestion_new_0".equals(tag)) {
            return new ItemCustomSuggestionNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_custom_suggestion_new is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for ids absent from INTERNAL_LAYOUT_ID_LOOKUP, because each of the 17 indices
    // the table can return has a case that either returns or throws.
    return null;
  }

  /**
   * Variant for layouts whose root is several views. A null or empty array gives null before any
   * lookup, and only views[0] supplies the tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For a known id the tag must exist, but the switch has no cases. Even a tagged first view
    // therefore ends at return null, and only a missing tag throws.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverse of the tag check in getDataBinder: a tag string becomes its R.layout id, and 0 means
   * no match.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0, the same result as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // Example: "layout/fragment_tab_0" yields R.layout.fragment_tab, while "layout/fragment_tab"
    // without the suffix yields null and so 0. The Integer is unboxed only after the null test.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new one-element list on each call, holding a fresh base-adapters mapper.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Table from variable id to name, held in a nested class so the JVM builds it only when
   * convertBrIdToString first touches it. Id 4 is viewModel, the id the favorite row binding
   * checks in setVariable and passes to notifyPropertyChanged.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(5);

    static {
      // Entry 0, "_all", names the id used for a change to every property rather than to one
      // variable.
      sKeys.put(0, "_all");
      sKeys.put(1, "appBarViewModel");
      sKeys.put(2, "screenshot");
      sKeys.put(3, "viewData");
      sKeys.put(4, "viewModel");
    }
  }

  /**
   * Table from tag to layout id, which also loads only on its first use by getLayoutId. It lists
   * the same 17 layouts as INTERNAL_LAYOUT_ID_LOOKUP, each tag being "layout/" plus the resource
   * name plus "_0".
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(17);

    static {
      sKeys.put("layout/activity_add_search_widget_0", com.obrizo.browser.R.layout.activity_add_search_widget);
      sKeys.put("layout/activity_download_0", com.obrizo.browser.R.layout.activity_download);
      sKeys.put("layout/activity_download_item_0", com.obrizo.browser.R.layout.activity_download_item);
      sKeys.put("layout/activity_favorite_0", com.obrizo.browser.R.layout.activity_favorite);
      sKeys.put("layout/activity_favorite_item_0", com.obrizo.browser.R.layout.activity_favorite_item);
      sKeys.put("layout/activity_historic_0", com.obrizo.browser.R.layout.activity_historic);
      sKeys.put("layout/activity_historic_item_0", com.obrizo.browser.R.layout.activity_historic_item);
      sKeys.put("layout/activity_main_0", com.obrizo.browser.R.layout.activity_main);
      sKeys.put("layout/activity_ssl_error_0", com.obrizo.browser.R.layout.activity_ssl_error);
      sKeys.put("layout/fragment_home_0", com.obrizo.browser.R.layout.fragment_home);
      sKeys.put("layout/fragment_menu_0", com.obrizo.browser.R.layout.fragment_menu);
      sKeys.put("layout/fragment_pager_holder_0", com.obrizo.browser.R.layout.fragment_pager_holder);
      sKeys.put("layout/fragment_tab_0", com.obrizo.browser.R.layout.fragment_tab);
      sKeys.put("layout/fragment_tab_item_0", com.obrizo.browser.R.layout.fragment_tab_item);
      sKeys.put("layout/fragment_tab_menu_0", com.obrizo.browser.R.layout.fragment_tab_menu);
      sKeys.put("layout/fragment_webview_0", com.obrizo.browser.R.layout.fragment_webview);
      sKeys.put("layout/item_custom_suggestion_new_0", com.obrizo.browser.R.layout.item_custom_suggestion_new);
    }
  }
}
