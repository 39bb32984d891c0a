/*
 * Concrete binding for activity_dynamic_detail that finds thirty id-tagged views plus the root in
 * one pass and hands them to ActivityDynamicDetailBinding. The public constructor calls
 * mapBindings with a 31-slot array, filled using the id-to-slot table built in the static block.
 * The private constructor casts each slot to its widget type, including library widgets such as
 * the Banner, SmartRefreshLayout and StandardGSYVideoPlayer classes. No variables or observable
 * fields are declared, so binding work reduces to setting and clearing one dirty bit.
 */
package com.pelvilin.scriptkilluser.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelvilin.scriptkilluser.R;

public class ActivityDynamicDetailBindingImpl extends ActivityDynamicDetailBinding  {

    /**
     * Null because no included layouts take part in mapping.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each layout id to its slot in the bindings array. Slots run from 1 to 30 with no gaps
     * and no duplicates, leaving slot 0 for the root.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.iv_head, 2);
        sViewsWithIds.put(R.id.tv_nickname, 3);
        sViewsWithIds.put(R.id.iv_more, 4);
        sViewsWithIds.put(R.id.tv_concern, 5);
        sViewsWithIds.put(R.id.sm, 6);
        sViewsWithIds.put(R.id.banner, 7);
        sViewsWithIds.put(R.id.rl_video, 8);
        sViewsWithIds.put(R.id.video_view, 9);
        sViewsWithIds.put(R.id.iv_volum, 10);
        sViewsWithIds.put(R.id.tv_title, 11);
        sViewsWithIds.put(R.id.tv_content, 12);
        sViewsWithIds.put(R.id.tv_time, 13);
        sViewsWithIds.put(R.id.ll_praise, 14);
        sViewsWithIds.put(R.id.iv_praise, 15);
        sViewsWithIds.put(R.id.tv_praise_num, 16);
        sViewsWithIds.put(R.id.iv_like1, 17);
        sViewsWithIds.put(R.id.iv_like2, 18);
        sViewsWithIds.put(R.id.iv_like3, 19);
        sViewsWithIds.put(R.id.iv_like4, 20);
        sViewsWithIds.put(R.id.iv_like5, 21);
        sViewsWithIds.put(R.id.iv_like6, 22);
        sViewsWithIds.put(R.id.iv_likemore, 23);
        sViewsWithIds.put(R.id.tv_comment_num, 24);
        sViewsWithIds.put(R.id.rv, 25);
        sViewsWithIds.put(R.id.et_comment, 26);
        sViewsWithIds.put(R.id.ll_praise2, 27);
        sViewsWithIds.put(R.id.iv_praise2, 28);
        sViewsWithIds.put(R.id.tv_praise_num2, 29);
        // tv_send takes the highest slot, 30, which fixes the array size passed to mapBindings.
        sViewsWithIds.put(R.id.tv_send, 30);
    }

    public ActivityDynamicDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 31 slots means thirty id slots plus slot 0 for the root. Adding an id to the table
        // without raising this count would index past the end of the array during mapping.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private ActivityDynamicDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: bindings[7], the
        // Banner, comes first, and bindings[0], the root LinearLayout, sits in the middle. A cast
        // that disagrees with the layout's actual view type throws ClassCastException here.
        super(bindingComponent, root, 0
            , (com.youth.banner.Banner) bindings[7]
            , (android.widget.EditText) bindings[26]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[25]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[6]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[11]
            , (com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer) bindings[9]
            );
        // The root is exposed through the llRoot field rather than a private one. Its mapping tag
        // is cleared before setRootTag records this binding on the root.
        this.llRoot.setTag(null);
        setRootTag(root);
        // Starts the first binding pass; hasPendingBindings stays true until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // requestRebind defers executeBindings rather than running it inline, so repeated calls
        // made before it runs share one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // Any set bit counts as pending. With only bit 0x1 in use, this is true exactly
                // between invalidateAll and the next executeBindings.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = false;
            // Returns false for every id because this layout binds no variables.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Takes and clears the flags in one locked step. No view is updated afterwards because
            // no expression depends on bit 0x1.
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    //end
}
