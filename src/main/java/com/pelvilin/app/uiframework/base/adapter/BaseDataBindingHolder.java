package com.pelvilin.app.uiframework.base.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * @Description 带DataBinding的ViewHolder: the item view's binding, or null for a view that is not
 * a data-binding layout (the adapter's empty, header and footer views).
 */
public class BaseDataBindingHolder<BD extends ViewDataBinding> extends BaseViewHolder {

    private final BD dataBinding;

    public BaseDataBindingHolder(@NonNull View view) {
        super(view);
        BD bound;
        try {
            bound = DataBindingUtil.bind(view);
        } catch (IllegalArgumentException e) {
            // the adapter's empty, header and footer views are plain views
            bound = null;
        }
        dataBinding = bound;
    }

    public BD getDataBinding() {
        return dataBinding;
    }
}
