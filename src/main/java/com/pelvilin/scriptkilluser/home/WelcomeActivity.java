/*
 * Splash screen that shows activity_welcome for 1.5 seconds, then starts HomeActivity and finishes
 * itself. If the intent carries FLAG_ACTIVITY_BROUGHT_TO_FRONT, it finishes at once and starts
 * nothing. Before the delay, it lets the window draw into the display cutout, through the standard
 * API on Android P and later and through reflection on MIUI.
 */
package com.pelvilin.scriptkilluser.home;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.pelvilin.scriptkilluser.R;

import java.lang.reflect.Method;

public class WelcomeActivity extends AppCompatActivity {

    private static final int MSG_LAUNCH_FINISHED = 100;

    /**
     * Built with no looper argument in a field initializer, so it uses the main thread's looper
     * and the delayed launch runs on the UI thread.
     */
    private final Handler mHandler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);

        // Launched again while the task already exists: close this screen
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }
        setGoogleNotch();
        setMIUINotch();

        // The delayed task finishes the splash after starting HomeActivity, so Back does not
        // return to the splash.
        mHandler.postDelayed(()->{
            Intent intent = new Intent();
            intent.setClass(WelcomeActivity.this, HomeActivity.class);
            startActivity(intent);
            finish();
        }, 1500);

    }

    @Override
    protected void onDestroy() {
        // Passing null removes every pending callback, so closing the splash early stops
        // HomeActivity from being opened later.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }





    /**
     * Lets the window extend into the display cutout on Android P and later.
     */
    private void setGoogleNotch() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            getWindow().setAttributes(lp);
        }
    }

    /**
     * Sets the MIUI notch extra flags through reflection, if the method exists.
     */
    private void setMIUINotch() {
        // On windows without addExtraFlags the lookup throws; the exception is caught and only
        // logged, so startup goes on.
        try {
            Method method = Window.class.getMethod("addExtraFlags", int.class);
            method.invoke(getWindow(),
                    0x00000100 | 0x00000200 | 0x00000400);
        } catch (Exception e) {
            Log.i("launch", "addExtraFlags not found.");
        }
    }




}
