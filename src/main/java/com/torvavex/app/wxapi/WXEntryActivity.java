/*
 * Handles WeChat Open SDK callbacks for this app. A share result just closes the activity. A
 * granted login authorization starts a chain of two asynchronous OkHttp requests: first the
 * returned code is exchanged for an access token and openid, then the user's profile is fetched.
 * The profile is packed into an Identify and sent to the app's own login through UserViewModel,
 * and the returned UserInfo decides which screen opens next. onCreate must run first, because it
 * sets iwxapi and loginViewModel, which onNewIntent and the callbacks rely on.
 */
package com.torvavex.app.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProviders;

import com.google.gson.Gson;
import com.pelvilin.app.net.callback.RequestMultiplyCallback;
import com.pelvilin.app.net.exceptions.BaseException;
import com.pelvilin.app.net.manager.ActivityManager;
import com.pelvilin.app.uiframework.toolbar.StatusBarUtils;
import com.pelvilin.app.uiframework.util.ToastHelper;
import com.pelvilin.app.uiframework.util.cache.SharedpreferenceManager;
import com.pelvilin.app.uiframework.vos.UserInfo;
import com.pelvilin.payandshare.WxUserInfo;
import com.pelvilin.scriptkilluser.home.BindMobileActivity;
import com.pelvilin.scriptkilluser.home.HomeActivity;
import com.pelvilin.scriptkilluser.home.PerfectUserInfoActivity;
import com.pelvilin.scriptkilluser.home.UserViewModel;
import com.pelvilin.scriptkilluser.home.bean.Identify;
import com.pelvilin.scriptkilluser.utils.LoginEvent;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implementing IWXAPIEventHandler lets handleIntent call back onReq or onResp on this same
 * instance.
 */
public class WXEntryActivity extends AppCompatActivity implements IWXAPIEventHandler {

    /** WeChat's open API; the setting torvavex.wechat.address points it elsewhere (the stand-in on this machine). */
    private static String wechatApi() {
        // Both URL builders append paths such as "sns/userinfo" straight onto this value, so any
        // value set through the property must end with a slash.
        return System.getProperty("torvavex.wechat.address", "https://api.weixin.qq.com/");
    }

    /**
     * Created once in onCreate and reused by onNewIntent, so a reused activity hands later intents
     * to the same API object.
     */
    private IWXAPI iwxapi;
    /**
     * Scoped to this activity and used only from the second network callback to perform the server
     * login.
     */
    private UserViewModel loginViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.fullScreen(getWindow());
        iwxapi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        // Passing the launching intent to the SDK here is what triggers onResp for a login or
        // share result.
        iwxapi.handleIntent(getIntent(), this);

        loginViewModel = ViewModelProviders.of(this).get(UserViewModel.class);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent keeps getIntent in step with the intent just handed to the
        // SDK.
        setIntent(intent);
        iwxapi.handleIntent(intent, this);
    }

    @Override
    public void onResp(BaseResp resp) {
        // Only share and login responses are acted on; any other type matches no case and leaves
        // the activity open.
        switch (resp.getType()) {
            case ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX:
                //分享
                finish();
                break;
            case ConstantsAPI.COMMAND_SENDAUTH:
                //登陆
                switch (resp.errCode) {
                    // Denied, cancelled and any unlisted error code all close the activity without
                    // logging in; only ERR_OK continues.
                    case BaseResp.ErrCode.ERR_AUTH_DENIED:
                        finish();
                        break;
                    case BaseResp.ErrCode.ERR_USER_CANCEL:
                        // 用户拒绝
                        finish();
                        break;
                    case BaseResp.ErrCode.ERR_OK:
                        // 用户同意
                        SendAuth.Resp resp1 = (SendAuth.Resp) resp;
                        String code = resp1.code;
                        getAccessToken(code);
                        break;
                    default:
                        finish();
                        break;
                }
        }
    }

    @Override
    public void onReq(BaseReq req) {
        // Requests from WeChat are only logged, never answered.
        Log.e("===", req.toString());
    }

    //获取微信accessToken
    private void getAccessToken(String code) {
        //第一步:网络获取accessToke
        StringBuffer loginUrl = new StringBuffer();
        // The query carries the app id, app secret, the one-time code and
        // grant_type=authorization_code, appended in that order.
        loginUrl.append(wechatApi() + "sns/oauth2/access_token").append("?appid=").append("YOUR_WX_APP_ID").append("&secret=").append("YOUR_WX_APP_SECRET").append("&code=").append(code).append("&grant_type=authorization_code");
        OkHttpClient client = new OkHttpClient();
        Request request = new Request.Builder().url(loginUrl.toString()).get().build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Runs on OkHttp's background thread once the token response arrives.
                String res = response.body().string();
                JSONObject object = null;
                try {
                    object = new JSONObject(res);
                    // If either key is missing, getString throws JSONException, which is caught
                    // and printed, so getUserInfo is not called and the activity stays open.
                    String accessToken = object.getString("access_token");
                    String openId = object.getString("openid");
                    // The original code is passed on because Identify sends it to the app's server
                    // along with the profile.
                    getUserInfo(accessToken, openId, code);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    //获取微信用户信息
    private void getUserInfo(String token, String openId, final String code) {
        String userInfoUrl = wechatApi() + "sns/userinfo?access_token=" + token + "&openid=" + openId;//获取用户信息的url
        OkHttpClient client = new OkHttpClient();
        Request request = new Request.Builder().url(userInfoUrl).get().build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String res = response.body().string();
                // Gson fills WxUserInfo from the profile JSON; its fields are then copied into an
                // Identify tagged with platform "wechat".
                WxUserInfo userInfo = new Gson().fromJson(res, WxUserInfo.class);

                Identify identify = new Identify();
                identify.setOpenid(userInfo.getOpenid());
                identify.setRegisterPlatform("wechat");
                identify.setCode(code);
                identify.setUnionid(userInfo.getUnionid());
                identify.setAvatar(userInfo.getHeadimgurl());
                identify.setNickName(userInfo.getNickname());
                identify.setCity(userInfo.getCity());
                identify.setCountry(userInfo.getCountry());
                identify.setProvince(userInfo.getProvince());
                // A sex value of 1 maps to "男"; every other value, including 0, maps to "女".
                identify.setSex(userInfo.getSex() == 1 ? "男" : "女");

                loginViewModel.wxLogin(identify, new RequestMultiplyCallback<UserInfo>() {
                    @Override
                    public void onFail(BaseException e) {
                        ToastHelper.Companion.showToast(e.getMessage());
                        finish();
                    }

                    @Override
                    public void onSuccess(UserInfo userInfo, String s) {
                        // A null user returns before finish, so the activity stays open.
                        if (userInfo == null) {
                            return;
                        }
                        // In each of the three branches the token is saved before the next screen
                        // starts. Only the completed-profile branch also saves the full user data
                        // and posts LoginEvent.
                        if (TextUtils.isEmpty(userInfo.getPhone())) {
                            //需要绑定手机号
                            SharedpreferenceManager.Companion.getInstance().saveToken(userInfo.getToken());
                            BindMobileActivity.Companion.start(WXEntryActivity.this, userInfo);
                        } else if (userInfo.getPersonPerfact()) {
                            //个人信息已经完善，进入登陆成功的界面
                            EventBus.getDefault().post(new LoginEvent());
                            SharedpreferenceManager.Companion.getInstance().saveToken(userInfo.getToken());
                            SharedpreferenceManager.Companion.getInstance().saveUserData(userInfo);
                            ActivityManager.getInstance().finishAllActivity();
                            Intent intent = new Intent(WXEntryActivity.this, HomeActivity.class);
                            startActivity(intent);
                        } else {
                            //个人信息不未完善，进完善页面
                            SharedpreferenceManager.Companion.getInstance().saveToken(userInfo.getToken());
                            PerfectUserInfoActivity.Companion.start(WXEntryActivity.this, userInfo);
                        }

                        // Reached after any branch has started its next screen, so this entry
                        // activity never stays behind it.
                        finish();
                    }
                });
            }
        });
    }
}
