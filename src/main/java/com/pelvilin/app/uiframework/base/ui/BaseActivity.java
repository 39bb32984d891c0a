package com.pelvilin.app.uiframework.base.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

import com.pelvilin.app.net.manager.ActivityManager;
import com.pelvilin.app.uiframework.base.BaseViewModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * @Description Activity基类 (MVVM)
 * <p>
 * onCreate: the layout of getLayoutId is bound, the ViewModel is taken from initViewModel (or, when
 * that gives null, made from this class's ViewModel type argument) and set as the binding variable
 * initVariableId (0: none), the toolbar is put on, then initView and initViewObservable run.
 * The page receives every EventUtils.postMessage in onResponse while it is alive.
 */
public abstract class BaseActivity<VM extends BaseViewModel, DB extends ViewDataBinding> extends BaseToolbarActivity {

    public DB binding;
    public VM viewModel;
    public final LoadHelper loadHelper = new LoadHelper(() -> this);

    /**
     * 布局id
     */
    public abstract int getLayoutId(Bundle savedInstanceState);

    /**
     * 布局中ViewModel的变量id (BR.viewModel), 0 when the layout binds none
     */
    public abstract int initVariableId();

    /**
     * The page's ViewModel; null lets the base make it from the type argument.
     */
    public VM initViewModel() {
        return null;
    }

    public void initView() {
    }

    public void initViewObservable() {
    }

    /**
     * 页面通知: every message of EventUtils.postMessage, on the main thread.
     */
    protected void onResponse(Message msg) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityManager.getInstance().addActivity(this);
        binding = DataBindingUtil.setContentView(this, getLayoutId(savedInstanceState));
        viewModel = initViewModel();
        if (viewModel == null) {
            viewModel = ViewModelProviders.of(this).get(viewModelClass(getClass()));
        }
        if (binding != null) {
            if (initVariableId() != 0) binding.setVariable(initVariableId(), viewModel);
            binding.setLifecycleOwner(this);
        }
        initToolbar();
        observeViewModel();
        EventBus.getDefault().register(this);
        initView();
        initViewObservable();
    }

    /**
     * Carries out what the ViewModel asks for: open a page, close this one, show or hide the
     * loading dialog. A request is cleared once done, so it is not repeated when re-observed.
     */
    private void observeViewModel() {
        viewModel.getStartActivityEvent().observe(this, intent -> {
            if (intent == null) return;
            viewModel.getStartActivityEvent().setValue(null);
            startActivity(intent);
        });
        viewModel.getFinishEvent().observe(this, finish -> {
            if (finish == null || !finish) return;
            viewModel.getFinishEvent().setValue(null);
            finish();
        });
        viewModel.getLoadingEvent().observe(this, loading -> {
            if (loading == null) return;
            if (loading) loadHelper.showProgress();
            else loadHelper.hideProgress();
        });
    }

    /** The view model class a page names as its type argument (BaseFragment uses it too). */
    @SuppressWarnings("unchecked")
    static <VM> Class<VM> viewModelClass(Class<?> c) {
        while (c != null) {
            Type type = c.getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                for (Type arg : ((ParameterizedType) type).getActualTypeArguments()) {
                    if (arg instanceof Class && ViewModel.class.isAssignableFrom((Class<?>) arg)) {
                        return (Class<VM>) arg;
                    }
                }
            }
            c = c.getSuperclass();
        }
        return (Class<VM>) BaseViewModel.class;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Message msg) {
        onResponse(msg);
    }

    /**
     * 跳转页面
     */
    public void startActivity(Class<?> clz) {
        startActivity(new Intent(this, clz));
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        loadHelper.hideProgress();
        ActivityManager.getInstance().removeActivity(this);
        super.onDestroy();
    }
}
