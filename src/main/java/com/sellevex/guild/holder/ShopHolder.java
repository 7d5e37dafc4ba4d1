/*
 * Shows a shop item row with picture, name and price, and can read a user record from the local
 * database. initView finds the four views by id itself, and refreshView fills them from the
 * holder's inherited data field rather than its item parameter. getUser opens the database on
 * first use and returns the first UserInfo whose dl column equals 2, or null when none matches or
 * the query throws.
 */
package com.sellevex.guild.holder;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.sellevex.Tools.DbUtils;
import com.sellevex.Tools.GlideRoundTransform;
import com.sellevex.bean.ShopBean;
import com.sellevex.bean.UserInfo;
import com.sellevex.guild.R;
import com.sellevex.guild.base.BaseHolder;

import org.xutils.DbManager;
import org.xutils.ex.DbException;
import org.xutils.x;

public class ShopHolder extends BaseHolder<ShopBean> {
    private Activity act;
    private ImageView tu;
    private TextView name;
    private TextView jifen;
    private TextView duihuan;
    protected Object user;
    private DbManager db;// 本地数据库

    @Override
    protected void refreshView(ShopBean item, int position, Activity act) {
        name.setText(data.name);
        // The banner placeholder shows while loading and again if the load fails;
        // GlideRoundTransform rounds the picture's corners.
        Glide.with(x.app()).load(data.icon).transform(new GlideRoundTransform(x.app())).placeholder(R.mipmap.default_bg_banner).error(R.mipmap.default_bg_banner).into(tu);
        jifen.setText(data.price);

    }

    @Override
    protected View initView() {
        View inflate = LinearLayout.inflate(x.app(), R.layout.holder_shop, null);
        tu = (ImageView) inflate.findViewById(R.id.tu);
        name = (TextView) inflate.findViewById(R.id.name);
        jifen = (TextView) inflate.findViewById(R.id.jifen);
        duihuan = (TextView) inflate.findViewById(R.id.duihuan);

        return inflate;
    }

    public UserInfo getUser() {
        if (db == null) {
            db = DbUtils.getDB();
        }
        try {
            UserInfo first = db.selector(UserInfo.class).where("dl", "=", 2).findFirst();
            return first;
        } catch (DbException e) {
            e.printStackTrace();
        }
        return null;
    }
}
