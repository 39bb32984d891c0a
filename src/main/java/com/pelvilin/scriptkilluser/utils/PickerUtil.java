/*
 * Shows a full-screen popup with a single scroll wheel of options and reports the chosen index.
 * The inflated layout supplies the title, the wheel, the submit and cancel buttons, and the
 * container whose top edge separates the content from the tappable backdrop above it. Submit
 * closes the popup and then passes the wheel's current position to the listener. Cancel and taps
 * above the container only close it.
 */
package com.pelvilin.scriptkilluser.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.contrarywind.view.WheelView;
import com.pelvilin.scriptkilluser.R;

import java.util.ArrayList;

public class PickerUtil {


    /**
     * context must be an Activity, because it is cast to one to find the anchor view. Items are
     * displayed through their toString.
     */
    public static void alertBottomWheelOption(Context context, String titleHint, ArrayList<?> list, OnWheelViewClick onWheelViewClick) {
        PopupWindow popupWindow = new PopupWindow();
        //引入窗口配置文件
        View view = LayoutInflater.from(context).inflate(R.layout.layout_bottom_wheel_option, null);
        TextView btnSubmit = view.findViewById(R.id.btnSubmit);
        TextView tvTitle = view.findViewById(R.id.tvTitle);
        tvTitle.setText(titleHint);

        WheelView wv_option = view.findViewById(R.id.wv_option);
        wv_option.setAdapter(new ArrayWheelAdapter<>(list));//设置数据
        wv_option.setCyclic(false);//是否可循环滚动
        wv_option.setTextSize(16);//设置文字大小
        wv_option.setLineSpacingMultiplier(4);//设置间距
        // The wheel always opens on index 0, whatever was chosen before.
        wv_option.setCurrentItem(0);//初始化时显示的数据
        wv_option.setTextColorCenter(context.getResources().getColor(R.color.color_theme));
        wv_option.setDividerColor(context.getResources().getColor(R.color.transparent));
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                // The index is read after dismiss, and dismissing does not reset the wheel.
                onWheelViewClick.onClick(v, wv_option.getCurrentItem());
            }
        });

        View btnCancel = view.findViewById(R.id.btnCancel);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

        // Taps on the backdrop act like cancel. For example, if the container's top is at 900 px,
        // lifting a finger at y=400 dismisses the popup, while y=1000 does not.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int height = v.findViewById(R.id.ll_container).getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < height) {
                        popupWindow.dismiss();
                    }
                }
                // Consumes every touch, so touches inside the popup never pass to views
                // underneath.
                return true;
            }
        });

        popupWindow.setContentView(view);
        popupWindow.setOutsideTouchable(true);
        // 设置popupWindow可获取焦点
        popupWindow.setFocusable(true);
        // A background drawable lets the popup receive outside touches and the back key on older
        // platform versions.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // Matching the parent on both axes makes the transparent area above the container cover
        // the rest of the screen.
        popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setAnimationStyle(R.style.BottomDialogAnimation);
        // Anchors on the first child of the activity's content frame, centered with no offset.
        popupWindow.showAtLocation(((ViewGroup) ((Activity) context).findViewById(android.R.id.content)).getChildAt(0), Gravity.CENTER, 0, 0);

    }

    // 普通点击事件
    public interface OnWheelViewClick {
        void onClick(View view, int option);

    }

}
