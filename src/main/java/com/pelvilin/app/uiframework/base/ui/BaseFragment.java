/*
 * Builds each fragment screen from a layout, a ViewModel and an optional toolbar, and passes
 * ViewModel requests on to the host. Two lifetimes meet here. The EventBus subscription lasts from
 * onCreate to onDestroy. The binding, the LiveData observers and the loading dialog belong to one
 * view and are redone or released with each view, so a fragment on the back stack can still get
 * onResponse while it has no view.
 */
package com.pelvilin.app.uiframework.base.ui;

import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;

import com.pelvilin.app.uiframework.base.BaseViewModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;


/**
 * @Description Fragment基类 (MVVM)
 * <p>
 * onCreateView binds the layout of getLayoutId (with the toolbar of BaseToolbarFragment above it,
 * when there is one); onViewCreated takes the ViewModel from initViewModel (or makes it from this
 * class's ViewModel type argument), sets it as variable initVariableId (0: none), then runs initView
 * and initViewObservable. lazyInit (LazyFragment) follows on first resume. Messages of
 * EventUtils.postMessage arrive in onResponse.
 */
public abstract class BaseFragment<VM extends BaseViewModel, DB extends ViewDataBinding> extends BaseToolbarFragment {

    public DB binding;
    public VM viewModel;
    /**
     * The context is read on each LoadHelper call, so while the fragment is detached getContext
     * gives null and showing progress does nothing.
     */
    public final LoadHelper loadHelper = new LoadHelper(this::getContext);

    public abstract int getLayoutId();

    public abstract int initVariableId();

    /**
     * A ViewModel made by the fallback is scoped to this fragment, not shared with the host
     * activity.
     */
    public VM initViewModel() {
        return null;
    }

    public void initView() {
    }

    public void initViewObservable() {
    }

    protected void onResponse(Message msg) {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        // A layout without data binding gives a null binding, so it is inflated a second time as
        // plain views.
        View root = binding != null ? binding.getRoot() : inflater.inflate(getLayoutId(), container, false);
        if (getCustomToolbar() == null) return root;
        // A view can have only one parent, so a toolbar still held by a wrapper from an earlier
        // view is taken out first; otherwise addView would throw.
        if (getCustomToolbar().getParent() != null) {
            ((ViewGroup) getCustomToolbar().getParent()).removeView(getCustomToolbar());
        }
        LinearLayout wrapper = new LinearLayout(inflater.getContext());
        wrapper.setOrientation(LinearLayout.VERTICAL);
        wrapper.addView(getCustomToolbar(), new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        wrapper.addView(root, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        return wrapper;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewModel = initViewModel();
        if (viewModel == null) {
            // Example: a fragment declared as BaseFragment<HomeViewModel, ...> gets
            // HomeViewModel.class; when no ViewModel type argument is found, BaseViewModel is
            // used.
            viewModel = ViewModelProviders.of(this).get(BaseActivity.viewModelClass(getClass()));
        }
        if (binding != null) {
            if (initVariableId() != 0) binding.setVariable(initVariableId(), viewModel);
            // The view lifecycle owner makes layout LiveData stop updating once this view is
            // destroyed.
            binding.setLifecycleOwner(getViewLifecycleOwner());
        }
        observeViewModel();
        initView();
        initViewObservable();
    }

    /**
     * Carries out what the ViewModel asks for: open a page, close the host page, show or hide the
     * loading dialog.
     */
    private void observeViewModel() {
        viewModel.getStartActivityEvent().observe(getViewLifecycleOwner(), intent -> {
            if (intent == null) return;
            // LiveData hands its last value to each new observer, so the request is cleared before
            // acting; a recreated view then sees null and does not open the page again.
            viewModel.getStartActivityEvent().setValue(null);
            startActivity(intent);
        });
        viewModel.getFinishEvent().observe(getViewLifecycleOwner(), finish -> {
            if (finish == null || !finish) return;
            viewModel.getFinishEvent().setValue(null);
            // Finishing closes the whole host activity; with no activity attached the request is
            // dropped.
            FragmentActivity activity = getActivity();
            if (activity != null) activity.finish();
        });
        viewModel.getLoadingEvent().observe(getViewLifecycleOwner(), loading -> {
            if (loading == null) return;
            if (loading) loadHelper.showProgress();
            else loadHelper.hideProgress();
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Message msg) {
        onResponse(msg);
    }

    @Override
    public void onDestroyView() {
        loadHelper.hideProgress();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
