/*
 * Lists the games stored in the local xUtils database with Status 5, or shows an error message
 * when there are none. initView binds the views, titles the screen and calls initdata, which reads
 * the rows through getList once. There is no refresh, so the list shows the database as it was
 * when the screen opened.
 */
package com.sellevex.guild.activity.four;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sellevex.Tools.DbUtils;
import com.sellevex.Tools.Utils;
import com.sellevex.bean.AppInfo;
import com.sellevex.guild.R;
import com.sellevex.guild.adapter.MyGameListAdapter;
import com.sellevex.guild.base.BaseFragmentActivity;

import java.util.List;

import org.xutils.ex.DbException;

/**
 *我的游戏
 */

public class MyGameActivity extends BaseFragmentActivity {
    ImageView tou;
    RelativeLayout back;
    TextView title;
    ListView listview;
    TextView errorText;
    RelativeLayout errorLayout;
    private MyGameListAdapter myGameListAdapter;

    @Override
    public void initView() {
        setContentView(R.layout.activity_mygame);
        ButterKnife.bind(this);
        Utils.initActionBarPosition(this, tou);
        title.setText("我的游戏");
        back.setVisibility(View.VISIBLE);
        initdata();
    }


    private void initdata() {
        myGameListAdapter = new MyGameListAdapter(this);
        listview.setAdapter(myGameListAdapter);
        List<AppInfo> list = getList();
        // A database failure returns null and also lands here, so it shows the same message as an
        // empty table.
        if (list == null || list.size() == 0) {
            listview.setVisibility(View.GONE);
            errorLayout.setVisibility(View.VISIBLE);
            errorText.setText("未发现已安装游戏");
            return;
        }
        listview.setVisibility(View.VISIBLE);
        errorLayout.setVisibility(View.GONE);
        myGameListAdapter.setList(list);
    }

    /**
     * Bound to the back view; closes the screen.
     */
    public void onClick() {
        finish();
    }

    /**
     * Returns every row whose Status equals 5, or null if the query throws.
     */
    public List<AppInfo> getList() {
        try {
            return DbUtils.getDB().selector(AppInfo.class).where("Status", "=", 5).findAll();
        } catch (DbException e) {
            e.printStackTrace();
        }
        return null;
    }
}
