/*
 * Shows the logged-in user's nickname, account and gender, and offers a password change and
 * sign-out. ButterKnife binds the views in onCreateView. The text is filled in onResume, so it
 * refreshes each time the fragment returns to the foreground.
 */
package com.sellevex.guild.Fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sellevex.Tools.Utils;
import com.sellevex.bean.UserInfo;
import com.sellevex.guild.R;
import com.sellevex.guild.activity.four.ModifyPassWord;
import com.sellevex.guild.view.MillionDialog;
import com.mc.developmentkit.utils.ToastUtil;

public class RegisterFinish extends Fragment {

    TextView nickname;
    TextView phone;
    TextView xingbie;
    LinearLayout chagePass;
    TextView next;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_register_finish, null);
        ButterKnife.bind(this, view);
        return view;
    }



    @Override
    public void onResume() {
        super.onResume();

        // loginUser is used without a null check, so a logged-in user must exist whenever the
        // fragment resumes.
        UserInfo loginUser = Utils.getLoginUser();
        nickname.setText(loginUser.nickname);
        phone.setText(loginUser.account);
        // sex 0 shows male (男); any other value shows female (女).
        if (loginUser.sex == 0) {
            xingbie.setText("男");
        } else {
            xingbie.setText("女");
        }
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.chagePass://修改密码
                // The host activity is finished after ModifyPassWord starts, so going back does
                // not return to this screen.
                startActivity(new Intent(getActivity(), ModifyPassWord.class));
                getActivity().finish();
                break;
            case R.id.next:
                SignoutLoading();
                break;
        }
    }

    private void SignoutLoading() {
        // The confirmation dialog's OK button only dismisses the dialog and shows a toast.
        final MillionDialog millionDialog = new MillionDialog(getActivity(), R.style.MillionDialogStyle);
        millionDialog.setTitle("退出登录");
        millionDialog.setContext("您确认退出当前账号吗？");
        millionDialog.setOkListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                millionDialog.dismiss();
                ToastUtil.showToast("退出");

            }
        });
        millionDialog.show();
    }


}
