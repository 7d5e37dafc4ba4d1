/*
 * Bottom PopupWindow that inflates popupwindow_paizhao and has ButterKnife fill its three TextView
 * fields. Both the camera row and the album row call one caller listener, which tells them apart
 * by the clicked view. The popup spans the screen width, slides with the AnimBottom style and
 * takes focus.
 */
package com.sellevex.guild.view;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sellevex.guild.R;

/**
 * Bottom popup offering 拍照 or 从相册选择; both go to the caller's listener, 取消 closes it.
 */
public class PopupWindow_Paizhao extends PopupWindow {

    /**
     * Package-private and non-final because the generated binding assigns them during
     * ButterKnife.bind.
     */
    TextView paizhao;
    TextView xiangce;
    TextView cancel;

    public PopupWindow_Paizhao(Activity mContext, View.OnClickListener itemsOnClick) {
        super(mContext);
        View mMenuView = LayoutInflater.from(mContext).inflate(R.layout.popupwindow_paizhao, null);
        // Binding has to come before the listener calls below, which dereference the fields it
        // fills.
        ButterKnife.bind(this, mMenuView);
        paizhao.setOnClickListener(itemsOnClick);
        xiangce.setOnClickListener(itemsOnClick);
        cancel.setOnClickListener(v -> dismiss());
        this.setContentView(mMenuView);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setFocusable(true);
        this.setAnimationStyle(R.style.AnimBottom);
        // The popup needs a background drawable to handle outside touches and Back; colour 0 has
        // zero alpha, so it stays fully transparent.
        this.setBackgroundDrawable(new ColorDrawable(0));
    }
}
