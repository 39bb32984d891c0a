/*
 * Runs a countdown on a TextView, used as a retry button. The button stays disabled and shows the
 * remaining seconds, then it is re-enabled with "重新获取" text when the countdown ends.
 */
package com.pelvilin.scriptkilluser.utils;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.TextView;

import com.pelvilin.app.uiframework.util.ResUtils;
import com.pelvilin.scriptkilluser.R;

/**
 * 功能: 自定义计时器
 * 注意: CountDownTimer Android里面自带倒计时
 */
public class TimeCount extends CountDownTimer {

    /**
     * Tick interval in milliseconds, so the label updates once per second.
     */
    private static final int TIME_TASCK = 1000;

    private TextView button;

    private Context context;

    public TimeCount(Context context, long millisInFuture, TextView button) {
        super(millisInFuture, TIME_TASCK); //总倒计时时间 每隔多长时间执行一次onTick()
        this.context = context;
        this.button = button;
        // Disabled at construction, before start() is called, so it cannot be clicked twice.
        this.button.setEnabled(false); //设置不能点击
    }

    @Override
    public void onFinish() {
        button.setText("重新获取");
        button.setEnabled(true);//重新获得点击
        button.setBackgroundResource(R.drawable.rectangle_round_fafafa_15);
        button.setTextColor(ResUtils.getColor(R.color.color_333333));
    }


    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division truncates, e.g. 59500 ms shows "重试59s".
        button.setText("重试"+millisUntilFinished/1000+"s");
        button.setEnabled(false);
        button.setTextColor(ResUtils.getColor(R.color.color_999999));
        button.setBackgroundResource(R.drawable.rectangle_round_fafafa_15);

    }
}
