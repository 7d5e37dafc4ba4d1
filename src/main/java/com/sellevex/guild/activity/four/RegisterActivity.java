/*
 * Holds the sign-up values in four public string fields that start empty and change only through
 * the setters. It shows one step at a time by replacing the fragment in R.id.frame. Each switch
 * hides the keyboard first and then builds a new fragment instance, so a step shown again starts
 * with a fresh view.
 */
package com.sellevex.guild.activity.four;

import android.content.Context;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.sellevex.Tools.Utils;
import com.sellevex.guild.Fragment.RegisterEdtInformation;
import com.sellevex.guild.Fragment.RegisterFinish;
import com.sellevex.guild.Fragment.RegisterPhoneFragment;
import com.sellevex.guild.Fragment.RegisterVerificationCode;
import com.sellevex.guild.R;
import com.sellevex.guild.base.BaseFragmentActivity;

/**
 * 注册: nickname, password and sex (page 0), phone (1), SMS code (2), finish (3), each a
 * fragment in R.id.frame that hands its values over through the setters below.
 */
public class RegisterActivity extends BaseFragmentActivity {

    public String phone = "";
    public String name = "";
    public String pass = "";
    public String xingbie = "";

    @Override
    public void initView() {
        setContentView(R.layout.activity_register);
        Utils.initActionBarPosition(this, (ImageView) findViewById(R.id.tou));
        ((TextView) findViewById(R.id.title)).setText("注册");
        View back = findViewById(R.id.back);
        back.setVisibility(View.VISIBLE);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Starts at the first step.
        setNumberPages(0);
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPass(String pass) {
        this.pass = pass;
    }

    public void setXing(String xingbie) {
        this.xingbie = xingbie;
    }

    public void setNumberPages(int pages) {
        // Uses the decor view's window token, so the keyboard hides whichever view has focus.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Values outside 0 to 3 match no case, so an empty transaction is committed and the
        // current step stays.
        switch (pages) {
            case 0:
                // replace without addToBackStack, so the back key leaves the activity instead of
                // returning to the previous step.
                transaction.replace(R.id.frame, new RegisterEdtInformation());
                break;
            case 1:
                transaction.replace(R.id.frame, new RegisterPhoneFragment());
                break;
            case 2:
                transaction.replace(R.id.frame, new RegisterVerificationCode());
                break;
            case 3:
                transaction.replace(R.id.frame, new RegisterFinish());
                break;
        }
        // commit runs asynchronously on the main thread; calling it after the activity's state is
        // saved throws IllegalStateException.
        transaction.commit();
    }
}
