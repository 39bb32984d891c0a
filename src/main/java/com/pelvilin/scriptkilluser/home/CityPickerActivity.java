/*
 * Shows a searchable city list with sticky group headers and a letter index bar, and lets the user
 * pick a city or use the located one. initView finds the views, then calls initRv, initData and
 * initListener in that order, because initData needs the manager and RecyclerView set up by
 * initRv. The area list requested in initData arrives in the initViewObservable observer, which
 * flattens it into groupedCityList and redraws through showCities. Picking from the list or the
 * location label stores the city as JSON under "select_city" in MMKV, posts notifySelectCity and
 * closes the screen.
 */
package com.pelvilin.scriptkilluser.home;

import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocation;
import com.fondesa.recyclerviewdivider.RecyclerViewDivider;
import com.google.gson.Gson;
import com.pelvilin.app.uiframework.base.ui.BaseActivity;
import com.pelvilin.app.uiframework.util.EventUtils;
import com.pelvilin.app.uiframework.util.ResUtils;
import com.pelvilin.app.uiframework.util.StringUtil;
import com.pelvilin.app.uiframework.util.ToastHelper;
import com.pelvilin.scriptkilluser.R;
import com.pelvilin.scriptkilluser.databinding.ActivityCityPickerBinding;
import com.pelvilin.scriptkilluser.home.city.AMapLocationHelper;
import com.pelvilin.scriptkilluser.home.city.IndexBar;
import com.pelvilin.scriptkilluser.home.city.bean.CityModel;
import com.pelvilin.scriptkilluser.home.city.helper.GaoDeCityIIndexBarDataHelper;
import com.pelvilin.scriptkilluser.home.city.helper.SuspensionDecoration;
import com.pelvilin.scriptkilluser.utils.CodeHelper;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;

public class CityPickerActivity extends BaseActivity<UserViewModel, ActivityCityPickerBinding> {

    CityAdapter mAdapter;
    IndexBar mIndexBar;
    RecyclerView mRvCity;
    TextView tvSlidHide;
    /**
     * Flat list of every loaded city. It is the base for every search, so search results never
     * replace it.
     */
    ArrayList<CityModel> groupedCityList = new ArrayList<>();
    LinearLayoutManager manager;
    SuspensionDecoration suspensionDecoration;

    EditText etSearch;

    /**
     * Each call builds a new helper and asks for a single fix. The refresh button shows the
     * progress dialog first, so both callbacks hide it.
     */
    void initLocation() {

        AMapLocationHelper aMapLocationHelper = new AMapLocationHelper(this);
        aMapLocationHelper.startLocation();

        aMapLocationHelper.startSingleLocate(new AMapLocationHelper.OnLocationGetListeneAdapter() {
            @Override
            public void onLocationGetSuccess(AMapLocation aMapLocation) {
                // The new fix is saved through CodeHelper and updates cityCode and cityName, so a
                // later tap on the label selects the located city, not the cached one.
                CodeHelper.Companion.setLocationCityInfo(aMapLocation);
                loadHelper.hideProgress();
                if (!TextUtils.isEmpty(aMapLocation.getCity())) {
                    cityCode = aMapLocation.getCityCode();
                    cityName = aMapLocation.getCity();
                    binding.tvLocationCity.setText(aMapLocation.getCity());
                } else {
                    //上一次定位的定位信息
                    AMapLocation lastLocation =  AMapLocationHelper.getLastKnownLocation(CityPickerActivity.this);
                    cityCode = lastLocation.getCityCode();
                    cityName = lastLocation.getCity();
                    binding.tvLocationCity.setText(lastLocation.getCity());
                }
            }

            @Override
            public void onLocationGetFail(AMapLocation aMapLocation) {
                loadHelper.hideProgress();
                // Error codes 12 and 4 each get their own toast; any other code gets a generic
                // failure toast.
                if (12 == aMapLocation.getErrorCode()) {
                    ToastHelper.Companion.showToast("定位失败：请打开位置服务");
                } else if (4 == aMapLocation.getErrorCode()) {
                    ToastHelper.Companion.showToast("网络异常");
                } else
                    ToastHelper.Companion.showToast("定位失败");
            }
        });
    }

    /**
     * The city behind tvLocationCity. initListener seeds it from CodeHelper and each successful
     * locate replaces it.
     */
    String cityCode;
    String cityName;

    private void initListener() {

        cityName = com.pelvilin.scriptkilluser.utils.CodeHelper.Companion.getCity();
        cityCode = com.pelvilin.scriptkilluser.utils.CodeHelper.Companion.getCCode();

        // Tapping the label saves the current cityName and cityCode under the same key and posts
        // the same event as a list-item click, so both ways of choosing give one stored format.
        binding.tvLocationCity.setOnClickListener(v -> {
            CityModel cityModel = new CityModel();
            cityModel.setCity(cityName);
            cityModel.setCcode(cityCode);
            com.tencent.mmkv.MMKV.defaultMMKV().putString("select_city", new Gson().toJson(cityModel));
            com.pelvilin.app.uiframework.util.EventUtils.postMessage(R.id.notifySelectCity);

            finish();
        });
        binding.btnRefresh.setOnClickListener(v -> {

            loadHelper.showProgress("定位中...", true);
            initLocation();
        });

        // Filtering runs after every edit, so clearing the field passes an empty key and brings
        // back the full list.
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (null != s) {
                    searchCity(s.toString());
                }
            }
        });

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // Action 3 is the IME search action. Returning true consumes it, and blank input
                // only shows a toast and leaves the list as it is.
                if (actionId == 3) {
                    if (StringUtil.isNullOrWhiteSpace(etSearch.getText().toString().trim())) {
                        ToastHelper.Companion.showToast("请先输入城市名");
                    } else {

                        searchCity(etSearch.getText().toString().trim());
                    }
                    return true;
                }

                return false;
            }
        });
    }


    /**
     * Always filters the full groupedCityList, not the last result, so the results can widen as
     * well as narrow. An empty or null key keeps every city, because TextUtils.isEmpty
     * short-circuits the other tests. A key such as "bei" is checked against the pinyin both as
     * typed and as "BEI", and is also checked against the city name.
     */
    public void searchCity(String key) {

        ArrayList<CityModel> searchResultList = new ArrayList<CityModel>();
        for (CityModel city : groupedCityList) {
            if (TextUtils.isEmpty(key) || city.getPinyin().contains(key) || city.getPinyin().contains(key.toUpperCase()) || city.getCity().contains(key)) {
                searchResultList.add(city);
            }
        }
        showCities(searchResultList);

    }

    /**
     * The decoration is built from the list it will draw headers for. The old one is removed
     * before the new one is added, or both would draw over the rows. The index bar gets the same
     * list and is redrawn, so its letters match the rows shown.
     */
    private void showCities(ArrayList<CityModel> list) {
        mAdapter.setList(list);
        mRvCity.removeItemDecoration(suspensionDecoration);
        suspensionDecoration = new SuspensionDecoration(this, list);
        mRvCity.addItemDecoration(suspensionDecoration);
        mIndexBar.setmSourceDatas(list).invalidate();
    }


    private void initData() {

        // groupedCityList is still empty here; the observer fills it later and redraws.
        suspensionDecoration = new SuspensionDecoration(this, groupedCityList);
        mRvCity.addItemDecoration(suspensionDecoration);

        // The list is marked as already sorted, so the index bar keeps the server's order. It
        // scrolls through the manager created in initRv.
        mIndexBar.setmPressedShowTextView(tvSlidHide)//设置HintTextView
                .setDataHelper(new GaoDeCityIIndexBarDataHelper())
                .setNeedRealIndex(false)
                .setSourceDatasAlreadySorted(true)
                .setmLayoutManager(manager);

        viewModel.allAreaListIgnoreToken();

        // The label first shows the cached city; initLocation replaces it only when the refresh
        // button is used.
        binding.tvLocationCity.setText(CodeHelper.Companion.getCity());



    }

    private void initRv() {
        manager = new LinearLayoutManager(this);
        mRvCity.setLayoutManager(manager);
        mAdapter = new CityAdapter();
        mRvCity.setAdapter(mAdapter);

        RecyclerViewDivider
                .with(this)
                .color(ResUtils.getColor(R.color.color_divider_line))
                .size(ResUtils.getDimensionPixelSize(R.dimen.dp_05))
                .inset(ResUtils.getDimensionPixelOffset(R.dimen.dp_15), 0)
                .build()
                .addTo(mRvCity);
        // The adapter starts on the still-empty shared list until the observer calls showCities.
        mAdapter.setList(groupedCityList);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {

            // The clicked CityModel is stored as JSON, then notifySelectCity tells listeners that
            // a new selection is saved before the screen closes.
            MMKV.defaultMMKV().putString("select_city", new Gson().toJson((Object) adapter.getItem(position)));

            EventUtils.postMessage(R.id.notifySelectCity);

            finish();

        });

    }

    @Override
    public int initVariableId() {
        return 0;
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();

        // Each emission clears the list before appending, so repeated results don't duplicate
        // cities. Each top-level entry's child list is appended in order, which gives one flat
        // list of cities for the adapter, headers and index bar.
        viewModel.getCityList().observe(this, cityModels -> {


            groupedCityList.clear();

            for (int i = 0; i < cityModels.size(); i++) {

                groupedCityList.addAll(cityModels.get(i).getChildList());

            }

            showCities(groupedCityList);

        });
    }

    @Override
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_city_picker;
    }

    @Override
    public String getToolbarTitle() {
        return "城市选择";
    }

    @Override
    public void initView() {

        mRvCity = findViewById(R.id.city_rv);
        mIndexBar = findViewById(R.id.indexBar);
        tvSlidHide = findViewById(R.id.tvSideBarHint);

        etSearch = findViewById(R.id.et_search);

        // Order matters: initData uses mRvCity and manager set by initRv, and initListener uses
        // etSearch found just above.
        initRv();
        initData();
        initListener();
    }

    @Override
    protected void onResponse(Message msg) {
        super.onResponse(msg);
    }

    @Override
    public UserViewModel initViewModel() {
        return ViewModelProviders.of(this).get(UserViewModel.class);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

    }


}
