/*
 * Data binding mapper for this module's three layouts. getDataBinder turns a framework layout id
 * into a local code, checks the root view's tag against the expected text, and constructs the
 * matching BindingImpl. getLayoutId works the other way, from tag text back to the layout id.
 * collectDependencies lists the library mappers that should be loaded alongside this one.
 */
package com.pelvilin.app.common;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelvilin.app.common.databinding.CustomLayoutGroupChatAvatarBindingImpl;
import com.pelvilin.app.common.databinding.LayoutCustomHeaderBindingImpl;
import com.pelvilin.app.common.databinding.LayoutGroupAvatarFrameBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Turns a layout resource id plus its inflated root view into the matching ViewDataBinding
 * subclass for the 3 layouts of this module. Layouts this module does not own get null or 0.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_CUSTOMLAYOUTGROUPCHATAVATAR = 1;

  private static final int LAYOUT_LAYOUTCUSTOMHEADER = 2;

  private static final int LAYOUT_LAYOUTGROUPAVATARFRAME = 3;

  /**
   * Maps a framework layout id to a local code. SparseIntArray.get returns 0 for any id not put
   * here, which is why the local codes start at 1 and the check below tests for > 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelvilin.app.common.R.layout.custom_layout_group_chat_avatar, LAYOUT_CUSTOMLAYOUTGROUPCHATAVATAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelvilin.app.common.R.layout.layout_custom_header, LAYOUT_LAYOUTCUSTOMHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelvilin.app.common.R.layout.layout_group_avatar_frame, LAYOUT_LAYOUTGROUPAVATARFRAME);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A root view without a tag can't be matched to a layout variant. So when the layout id
      // belongs to this module but the view is untagged, the method throws instead of returning
      // null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_CUSTOMLAYOUTGROUPCHATAVATAR: {
          // The tag must equal exactly this layout's "_0" text. Any other tag under this layout id
          // throws IllegalArgumentException, which makes a mismatched view fail loudly.
          if ("layout/custom_layout_group_chat_avatar_0".equals(tag)) {
            return new CustomLayoutGroupChatAvatarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_layout_group_chat_avatar is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCUSTOMHEADER: {
          if ("layout/layout_custom_header_0".equals(tag)) {
            return new LayoutCustomHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_custom_header is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTGROUPAVATARFRAME: {
          if ("layout/layout_group_avatar_frame_0".equals(tag)) {
            return new LayoutGroupAvatarFrameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_group_avatar_frame is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This overload never builds a binding. A null or empty array returns null before any lookup.
    // For an owned layout id it only checks that the first view has a tag, then returns null.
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
    // Inverse of the tag checks above. For example, "layout/layout_custom_header_0" gives
    // R.layout.layout_custom_header, while a null or unknown tag gives 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 is known, as "_all". SparseArray.get returns null for any other id.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // New dependency mapper instances are created on each call. The three entries name the mappers
    // of the base adapters library and the two other listed packages, so their layouts can be
    // resolved too.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.pelvilin.app.uiframework.DataBinderMapperImpl());
    return result;
  }

  /**
   * Each holder's static table is filled when the holder class is first used, so the setup cost
   * falls on the first getLayoutId or convertBrIdToString call.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      sKeys.put("layout/custom_layout_group_chat_avatar_0", com.pelvilin.app.common.R.layout.custom_layout_group_chat_avatar);
      sKeys.put("layout/layout_custom_header_0", com.pelvilin.app.common.R.layout.layout_custom_header);
      sKeys.put("layout/layout_group_avatar_frame_0", com.pelvilin.app.common.R.layout.layout_group_avatar_frame);
    }
  }
}
