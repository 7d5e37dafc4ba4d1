/*
 * Shows a full-width popup that dims its host activity's window while open and restores it on
 * dismiss. The constructor inflates the layout and lets ButterKnife fill the view fields. It then
 * wires cha to close the popup and hands the caller's listener to quanbu, shop and ptb, so the
 * caller decides what each choice does.
 */
package com.sellevex.guild.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sellevex.guild.R;

public class PopupWindow_ShaiXuan extends PopupWindow {

    private View mMenuView;
    private final Activity act;
    ImageView cha;
    public TextView quanbu;
    public TextView shop;
    public TextView ptb;

    public PopupWindow_ShaiXuan(final Activity mContext, View.OnClickListener itemsOnClick) {
        super(mContext);
        this.act = mContext;
        WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
        // Halves the host window's opacity; dismiss() sets it back to 1, so every open must be
        // paired with a dismiss or the activity stays dimmed.
        lp.alpha = 0.5f;
        mContext.getWindow().setAttributes(lp);
        LayoutInflater inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mMenuView = inflater.inflate(R.layout.popupwindow_shuaxuan, null);
        ButterKnife.bind(this, mMenuView);

        // Set after ButterKnife.bind, so this listener replaces the one the binding attached, and
        // tapping cha dismisses instead of calling onClick().
        cha.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        quanbu.setOnClickListener(itemsOnClick);
        shop.setOnClickListener(itemsOnClick);
        ptb.setOnClickListener(itemsOnClick);


        this.setContentView(mMenuView);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setFocusable(true);
        ColorDrawable dw = new ColorDrawable(0);
        this.setBackgroundDrawable(dw);
        //mMenuView添加OnTouchListener监听，触屏即销毁弹出框
        mMenuView.setOnTouchListener(new View.OnTouchListener() {

            public boolean onTouch(View v, MotionEvent event) {

                int height = mMenuView.findViewById(R.id.popo).getTop();
                int y = (int) event.getY();
                // Any touch that reaches the content view closes the popup, and returning true
                // consumes it.
                dismiss();
                return true;
            }
        });

    }

    @Override
    public void dismiss() {
        super.dismiss();
        WindowManager.LayoutParams lp = act.getWindow().getAttributes();
        lp.alpha = 1f;
        act.getWindow().setAttributes(lp);
    }

    public void onClick() {
    }
}
