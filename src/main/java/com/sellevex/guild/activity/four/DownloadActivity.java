/*
 * Lists the games stored in the local xUtils database under status values 1 to 6, or an
 * empty-state message when there are none. getDownLoadList queries each status, joins the results
 * in a fixed order into the shared list all and gives it to the adapter. While resumed, the
 * activity observes DownloadManager's download count and runs the adapter's start; onPause undoes
 * both. A change in the reported count reloads the list.
 */
package com.sellevex.guild.activity.four;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sellevex.Tools.DbUtils;
import com.sellevex.Tools.Utils;
import com.sellevex.bean.AppInfo;
import com.sellevex.guild.R;
import com.sellevex.guild.adapter.DownLoadListAdapter;
import com.sellevex.guild.base.BaseFragmentActivity;
import com.sellevex.guild.manager.DownloadManager;
import com.sellevex.guild.manager.DownloadnumObserver;

import java.util.ArrayList;
import java.util.List;

import org.xutils.DbManager;
import org.xutils.ex.DbException;

public class DownloadActivity extends BaseFragmentActivity implements DownloadnumObserver {
    @BindView(R.id.tou1)
    ImageView tou1;
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.list)
    ListView list;
    @BindView(R.id.error_text)
    TextView errorText;
    @BindView(R.id.error_layout)
    RelativeLayout errorLayout;
    private DownLoadListAdapter downLoadListAdapter;
    /**
     * Reused on every reload: cleared first, refilled, then handed to the adapter.
     */
    List<AppInfo> all = new ArrayList<>();
    /**
     * Taken from DbUtils on the first load and kept for later reloads.
     */
    private DbManager db;
    /**
     * Last download count seen; 0 means none recorded yet.
     */
    private int num;

    @Override
    public void initView() {
        setContentView(R.layout.activity_download);
        ButterKnife.bind(this);
        Utils.initActionBarPosition(this, tou1);
        title.setText("我的游戏");
        back.setVisibility(View.VISIBLE);
        initdata();
    }

    private void initdata() {
        downLoadListAdapter = new DownLoadListAdapter(this);
        list.setAdapter(downLoadListAdapter);
        getDownLoadList();
    }

    public void getDownLoadList() {
        try {
            if (db == null) {
                db = DbUtils.getDB();
            }
            // all is cleared before the queries run, so if one throws DbException it stays empty
            // while the adapter is not updated and only the stack trace is printed.
            all.clear();
            List<AppInfo> downloads_ing = db.selector(AppInfo.class).where("Status", "=", 1).findAll();//等待下载
            List<AppInfo> downloads_will = db.selector(AppInfo.class).where("Status", "=", 2).findAll();//下载中
            List<AppInfo> downloads_complete = db.selector(AppInfo.class).where("Status", "=", 3).findAll();//下载完成
            List<AppInfo> downloads_error = db.selector(AppInfo.class).where("Status", "=", 4).findAll();//下载失败
            List<AppInfo> downloads_installed = db.selector(AppInfo.class).where("Status", "=", 5).findAll();//已经安装
            List<AppInfo> downloads_pause = db.selector(AppInfo.class).where("Status", "=", 6).findAll();//暂停中

            // Empty means every status query returned null or no rows; in that branch setList is
            // not called, so the adapter keeps whatever list it last had.
            if ((downloads_will == null || downloads_will.size() == 0)
                    && (downloads_complete == null || downloads_complete.size() == 0)
                    && (downloads_error == null || downloads_error.size() == 0)
                    && (downloads_installed == null || downloads_installed.size() == 0)
                    && (downloads_pause == null || downloads_pause.size() == 0)
                    && (downloads_ing == null || downloads_ing.size() == 0)
                    ) {
                errorLayout.setVisibility(View.VISIBLE);
                list.setVisibility(View.GONE);
                errorText.setText("暂无数据");
            }else {
                errorLayout.setVisibility(View.GONE);
                list.setVisibility(View.VISIBLE);
                // Order of all is status 2, then 3, 1, 4, 5 and 6, not the order of the queries
                // above.
                if (downloads_will != null) {
                    Log.e("下载中集合大小：", "" + downloads_will.size());
                    all.addAll(downloads_will);
                }
                if (downloads_complete != null) {
                    Log.e("下载成功集合大小：", "" + downloads_complete.size());
                    all.addAll(downloads_complete);
                }
                if (downloads_ing != null) {
                    Log.e("等待下载集合大小：", "" + downloads_ing.size());
                    all.addAll(downloads_ing);
                }
                if (downloads_error != null) {
                    Log.e("下载失败集合大小：", "" + downloads_error.size());
                    all.addAll(downloads_error);
                }
                if (downloads_installed != null) {
                    Log.e("已经安装集合大小：", "" + downloads_installed.size());
                    all.addAll(downloads_installed);
                }
                if (downloads_pause != null) {
                    Log.e("暂停中集合大小：", "" + downloads_pause.size());
                    all.addAll(downloads_pause);
                }
                Log.e("集合大小：", "" + all.size());
                downLoadListAdapter.setList(all);
            }
        } catch (DbException e) {
            e.printStackTrace();
        }

    }

    @OnClick(R.id.back)
    public void onClick() {
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Observing only between onResume and onPause means count changes arrive only while the
        // screen is in front; the null checks cover an adapter not yet created.
        DownloadManager.getInstance().addnumObserver(this);
        if (downLoadListAdapter != null) {
            downLoadListAdapter.start();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        DownloadManager.getInstance().deletenumObserver(this);
        if (downLoadListAdapter != null) {
            downLoadListAdapter.delete();
        }
    }

    @Override
    public void onDownloadnumChanged(int nums) {
        if (num == 0) {
            num = nums;

        } else if (num != nums) {
            num = nums;
            getDownLoadList();

        }
    }
}
