/*
 * Resolves data-binding classes for the seven layouts of this module. getDataBinder maps the
 * resource id to a small local id through INTERNAL_LAYOUT_ID_LOOKUP, checks the root view's tag
 * against the expected layout tag, and constructs the matching Impl. getLayoutId goes the other
 * way, from tag to resource id. Layouts outside this module fall through to null or 0, and
 * collectDependencies names further mappers.
 */
package com.pelvilin.app.uiframework;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelvilin.app.uiframework.databinding.DialogBottomChoiceHorizontalBindingImpl;
import com.pelvilin.app.uiframework.databinding.DialogBottomChoiceNewBindingImpl;
import com.pelvilin.app.uiframework.databinding.DialogConfirmBindingImpl;
import com.pelvilin.app.uiframework.databinding.DialogInputBindingImpl;
import com.pelvilin.app.uiframework.databinding.DialogTipBindingImpl;
import com.pelvilin.app.uiframework.databinding.LayoutCommonEditBindingImpl;
import com.pelvilin.app.uiframework.databinding.LayoutCommonLableBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Turns a layout resource id plus its inflated root view into the matching ViewDataBinding
 * subclass for the 7 layouts of this module. Layouts this module does not own get null or 0.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for an absent key, so 0 means the
   * layout is not one of this module's.
   */
  private static final int LAYOUT_DIALOGBOTTOMCHOICEHORIZONTAL = 1;

  private static final int LAYOUT_DIALOGBOTTOMCHOICENEW = 2;

  private static final int LAYOUT_DIALOGCONFIRM = 3;

  private static final int LAYOUT_DIALOGINPUT = 4;

  private static final int LAYOUT_DIALOGTIP = 5;

  private static final int LAYOUT_LAYOUTCOMMONEDIT = 6;

  private static final int LAYOUT_LAYOUTCOMMONLABLE = 7;

  /**
   * Sized for the seven entries put in the static block below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(7);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelvilin.app.uiframework.R.layout.dialog_bottom_choice_horizontal, LAYOUT_DIALOGBOTTOMCHOICEHORIZONTAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelvilin.app.uiframework.R.layout.dialog_bottom_choice_new, LAYOUT_DIALOGBOTTOMCHOICENEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelvilin.app.uiframework.R.layout.dialog_confirm, LAYOUT_DIALOGCONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelvilin.app.uiframework.R.layout.dialog_input, LAYOUT_DIALOGINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelvilin.app.uiframework.R.layout.dialog_tip, LAYOUT_DIALOGTIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelvilin.app.uiframework.R.layout.layout_common_edit, LAYOUT_LAYOUTCOMMONEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelvilin.app.uiframework.R.layout.layout_common_lable, LAYOUT_LAYOUTCOMMONLABLE);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.dialog_confirm gives 3. A resource id from another module gives the
    // default 0, and the method returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root view's tag names the layout it was inflated from and is compared in each case
      // below. An untagged view is rejected before any case runs.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_DIALOGBOTTOMCHOICEHORIZONTAL: {
          // The tag must equal the expected string exactly. A root from another layout passed with
          // this layout id throws below instead of building the wrong binding.
          if ("layout/dialog_bottom_choice_horizontal_0".equals(tag)) {
            return new DialogBottomChoiceHorizontalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_bottom_choice_horizontal is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGBOTTOMCHOICENEW: {
          if ("layout/dialog_bottom_choice_new_0".equals(tag)) {
            return new DialogBottomChoiceNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_bottom_choice_new is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCONFIRM: {
          if ("layout/dialog_confirm_0".equals(tag)) {
            return new DialogConfirmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_confirm is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGINPUT: {
          if ("layout/dialog_input_0".equals(tag)) {
            return new DialogInputBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_input is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGTIP: {
          if ("layout/dialog_tip_0".equals(tag)) {
            return new DialogTipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_tip is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCOMMONEDIT: {
          if ("layout/layout_common_edit_0".equals(tag)) {
            return new LayoutCommonEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_common_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCOMMONLABLE: {
          if ("layout/layout_common_lable_0".equals(tag)) {
            return new LayoutCommonLableBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_common_lable is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for ids missing from the lookup, since each matched case either returns or
    // throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array gives null.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. A missing tag throws; otherwise the result is null
      // for every layout id.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag yields 0, the same as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // For example, "layout/dialog_tip_0" yields R.layout.dialog_tip; any other string is absent
    // from the map and gives 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Id 0 yields "_all"; any other id is absent and yields null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Lists the mappers of the two libraries this module binds against, so their layouts can still
    // be resolved when this mapper returns null or 0.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    return result;
  }

  /**
   * Kept in a nested class, so its table is built only when convertBrIdToString first reads it.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Inverse of the tag checks in getDataBinder: each tag string maps to the resource id of its
   * layout, with the map sized for its seven entries.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(7);

    static {
      sKeys.put("layout/dialog_bottom_choice_horizontal_0", com.pelvilin.app.uiframework.R.layout.dialog_bottom_choice_horizontal);
      sKeys.put("layout/dialog_bottom_choice_new_0", com.pelvilin.app.uiframework.R.layout.dialog_bottom_choice_new);
      sKeys.put("layout/dialog_confirm_0", com.pelvilin.app.uiframework.R.layout.dialog_confirm);
      sKeys.put("layout/dialog_input_0", com.pelvilin.app.uiframework.R.layout.dialog_input);
      sKeys.put("layout/dialog_tip_0", com.pelvilin.app.uiframework.R.layout.dialog_tip);
      sKeys.put("layout/layout_common_edit_0", com.pelvilin.app.uiframework.R.layout.layout_common_edit);
      sKeys.put("layout/layout_common_lable_0", com.pelvilin.app.uiframework.R.layout.layout_common_lable);
    }
  }
}
