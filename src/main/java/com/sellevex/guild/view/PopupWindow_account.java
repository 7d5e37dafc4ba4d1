/*
 * Shows a list of saved accounts in a popup and reports the chosen one over the default EventBus.
 * The popup is registered on the bus while open. It posts one shared EventBusAccountsBean with
 * what set to 4 on open, to 3 with the picked account on a tap, and to 5 on dismiss. A what of 2
 * arriving on the bus makes it reload the accounts from the database in reverse of the stored
 * order, and close if none remain.
 */
package com.sellevex.guild.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;

import butterknife.ButterKnife;

import com.sellevex.Tools.DbUtils;
import com.sellevex.bean.AccountBean;
import com.sellevex.bean.EventBusAccountsBean;
import com.sellevex.guild.R;
import com.sellevex.guild.adapter.AccountAdapter;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.Collections;
import java.util.List;

import org.xutils.DbManager;
import org.xutils.ex.DbException;
import org.xutils.x;

public class PopupWindow_account extends PopupWindow {


    /**
     * One instance is reused for every post, so its what and bean fields are overwritten each
     * time.
     */
    private EventBusAccountsBean eventBusBean = new EventBusAccountsBean();
    private final Activity act;
    private View mMenuView;
    private List<AccountBean> accounts;
    LinearLayout wai;
    ListView listview;

    private final AccountAdapter accountAdapter;
    private DbManager db;

    public PopupWindow_account(Activity mContext, List<AccountBean> accounts) {
        super(mContext);
        this.act = mContext;
        this.accounts = accounts;
        // Reverses the caller's list in place, since this.accounts is the same object, so the
        // caller sees the new order too.
        Collections.reverse(this.accounts);
        LayoutInflater inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mMenuView = inflater.inflate(R.layout.view_popu_account, null);
        ButterKnife.bind(this, mMenuView);

        accountAdapter = new AccountAdapter(mContext);
        listview.setAdapter(accountAdapter);
        accountAdapter.setList(accounts);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int i, long id) {
                // Indexes this.accounts rather than the adapter, so the adapter must always hold
                // this same list; shuaxin updates both together.
                AccountBean bean = PopupWindow_account.this.accounts.get(i);
                eventBusBean.what = 3;
                eventBusBean.bean = bean;
                EventBus.getDefault().post(eventBusBean);
                dismiss();
            }
        });
        this.setContentView(mMenuView);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setFocusable(true);
        ColorDrawable dw = new ColorDrawable(x.app().getResources().getColor(R.color.transparency));
        this.setBackgroundDrawable(dw);
        //mMenuView添加OnTouchListener监听判断获取触屏位置如果在选择框外面则销毁弹出框
        mMenuView.setOnTouchListener(new View.OnTouchListener() {

            public boolean onTouch(View v, MotionEvent event) {

                int height = mMenuView.findViewById(R.id.wai).getTop();
                int y = (int) event.getY();
                // Closes only when a finger lifts above the top of wai: with wai's top at 300, a
                // tap ending at y 120 dismisses and one ending at y 450 does not. Every touch is
                // consumed.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < height) {
                        dismiss();
                    }
                }
                return true;
            }
        });

        // Guarded because EventBus throws on a repeated registration; this popup's own shuaxin
        // also receives the what 4 post below and ignores it.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        eventBusBean.what = 4;
        EventBus.getDefault().post(eventBusBean);
    }

    @Subscribe
    public void shuaxin(EventBusAccountsBean bean) {
        // Only 2 triggers work; the 3, 4 and 5 values this class posts itself fall through
        // unhandled.
        switch (bean.what) {
            case 2:
                accounts = getAccount();
                if (accounts != null) {
                    Collections.reverse(accounts);
                }
                if (accounts == null || accounts.size() == 0) {
                    dismiss();
                    return;
                }
                accountAdapter.setList(accounts);
                break;
        }
    }

    /**
     * Opens the database lazily on first use and returns null when the query throws a DbException,
     * which shuaxin treats like an empty result.
     */
    public List<AccountBean> getAccount() {
        List<AccountBean> beans = null;
        try {
            if (db == null) db = DbUtils.getDB();
            beans = db.findAll(AccountBean.class);
        } catch (DbException e) {
            e.printStackTrace();
        }

        return beans;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Posted before unregistering, so this popup still receives it and ignores it.
        eventBusBean.what = 5;
        EventBus.getDefault().post(eventBusBean);
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
