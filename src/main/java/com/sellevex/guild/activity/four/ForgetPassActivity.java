/*
 * Runs a two-step password recovery screen inside one frame layout. initView() shows the
 * first-step fragment, and setNumberPages() later swaps in the first or second step on request.
 * The public account and password fields, set through setAccount() and setPassWord(), keep values
 * on the activity across the fragment swaps. The back button calls onClick(), which finishes the
 * activity.
 */
package com.sellevex.guild.activity.four;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sellevex.Tools.Utils;
import com.sellevex.guild.Fragment.my.ForgetPassOneFragment;
import com.sellevex.guild.Fragment.my.ForgetPassTwoFragment;
import com.sellevex.guild.R;
import com.sellevex.guild.base.BaseFragmentActivity;

public class ForgetPassActivity extends BaseFragmentActivity {


    /**
     * These fields are package-visible so the generated binding class can assign them; they stay
     * null until ButterKnife.bind runs.
     */
    ImageView tou;
    RelativeLayout back;
    TextView title;
    FrameLayout frame;

    private android.support.v4.app.FragmentManager manager;
    private FragmentTransaction transaction;
    public String account = "";
    public String password = "";


    @Override
    public void initView() {
        setContentView(R.layout.activity_forgetpass);
        // Binding must follow setContentView, since the views are looked up in the layout just
        // set.
        ButterKnife.bind(this);
        Utils.initActionBarPosition(this, tou);
        title.setText("找回密码");
        back.setVisibility(View.VISIBLE);

        manager = getSupportFragmentManager();
        // This transaction field serves only the first commit; a committed transaction cannot be
        // reused, so setNumberPages begins a new one each time.
        transaction = manager.beginTransaction();
        transaction.replace(R.id.frame, new ForgetPassOneFragment());
        transaction.commit();
    }

    public void onClick() {
        finish();
    }

    public void setAccount(String account){
        this.account = account;
    }

    public void setPassWord(String password){
        this.password = password;
    }

    public void setNumberPages(int pages) {
        // The keyboard is hidden first so it does not stay open over the next step's page.
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(ForgetPassActivity.this.getWindow().getDecorView().getWindowToken(), 0);
        }
        FragmentTransaction transaction = manager.beginTransaction();
        // Only 0 and 1 choose a page; any other value commits an empty transaction and the current
        // fragment stays.
        switch (pages) {
            case 0:
                transaction.replace(R.id.frame, new ForgetPassOneFragment());
                break;
            case 1:
                transaction.replace(R.id.frame, new ForgetPassTwoFragment());
                break;
        }
        transaction.commit();
    }
}
