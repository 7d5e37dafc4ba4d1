/*
 * FragmentActivity that swaps fragments into a container view given by resource id. initFragment
 * replaces the container content without recording history. changeFragment does the same but adds
 * the transaction to the back stack, so Back restores the previous fragment. Both go through the
 * private overload.
 */
package com.sellevex.guild.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

public class BaseTitleFragmentActivity extends FragmentActivity {

    private FragmentManager fm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // fm is only set here, so neither swap method may be called before onCreate.
        fm = getSupportFragmentManager();
    }

    public void changeFragment(Fragment fragment , int resId){
        changeFragment(fragment , false , resId);
    }

    public void initFragment(Fragment fragment , int resId){
        changeFragment(fragment , true , resId);
    }

    private void changeFragment(Fragment fragment , boolean  init , int resId){
        FragmentTransaction ft = fm.beginTransaction();//得到Fragment事物管理器
        ft.replace(resId , fragment);//在布局中添加fragment
        if(!init){//不是第一次初始化
            ft.addToBackStack("");//把fragment添加到回退栈，返回键可以销毁fragment
        }
        ft.commit();//提交事物
    }

}
