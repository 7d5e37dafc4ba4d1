/*
 * List row for a locally stored account. It shows the account name. Tapping delete removes that
 * account from the xUtils database, rewrites the remaining rows with consecutive ids, and posts an
 * EventBus event with what = 2 so listeners can refresh.
 */
package com.sellevex.guild.holder;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sellevex.Tools.DbUtils;
import com.sellevex.bean.AccountBean;
import com.sellevex.bean.EventBusAccountsBean;
import com.sellevex.guild.R;
import com.sellevex.guild.base.BaseHolder;

import de.greenrobot.event.EventBus;

import java.util.List;

import org.xutils.DbManager;
import org.xutils.ex.DbException;
import org.xutils.x;

public class AccountHolder extends BaseHolder<AccountBean> {

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.delete)
    RelativeLayout delete;
    private View inflate;
    /**
     * Set on every refreshView, so the delete handler always acts on the account bound most
     * recently.
     */
    private AccountBean accountBean;
    private DbManager db;

    @Override
    protected void refreshView(AccountBean accountBean, int position, Activity activity) {
        this.accountBean = accountBean;
        tvName.setText(accountBean.account);

    }

    @Override
    protected View initView() {
        inflate = LinearLayout.inflate(x.app(), R.layout.holder_account, null);
        ButterKnife.bind(this,inflate);
        inflate.setTag(this);
        return inflate;
    }

    @OnClick(R.id.delete)
    public void onViewClicked() {
        try {
            // The database handle is fetched on the first delete and reused after that.
            if(db == null) {
                db = DbUtils.getDB();
            }
            db.deleteById(AccountBean.class,accountBean.id);
            // The remaining rows are read before the table is cleared, so this in-memory list is
            // what gets written back.
            List<AccountBean> all = db.findAll(AccountBean.class);
            db.delete(AccountBean.class);
            // renumber the remaining accounts from 1
            for (int i = 0; i < all.size(); i++) {
                AccountBean ac = all.get(i);
                // Example: after deleting id 2 from ids 1, 2, 3, the two survivors are saved as
                // ids 1 and 2, in the order findAll returned them.
                ac.id = i+1;
                db.saveOrUpdate(ac);
            }
            EventBusAccountsBean eventBus = new EventBusAccountsBean();
            eventBus.what = 2;
            EventBus.getDefault().post(eventBus);
        } catch (DbException e) {
            e.printStackTrace();
        }

    }
}
