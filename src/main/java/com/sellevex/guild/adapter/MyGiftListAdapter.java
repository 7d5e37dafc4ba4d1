/*
 * Shows the gifts the user has claimed: getView pairs each row view with a MyGiftHolder, whose
 * initView inflates the row layout and looks up its four views, and whose refreshView fills them
 * from a GiftInfo.
 */
package com.sellevex.guild.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.mc.developmentkit.utils.MCUtils;
import com.sellevex.Tools.GlideRoundTransform;
import com.sellevex.bean.GiftInfo;
import com.sellevex.guild.R;
import com.sellevex.guild.base.BaseHolder;

import org.xutils.x;

import java.util.ArrayList;
import java.util.List;

/**
 * The gifts the user has claimed: icon, game and pack name, the code and its validity.
 */
public class MyGiftListAdapter extends BaseAdapter {
    private final Activity con;
    private List<GiftInfo> list = new ArrayList<GiftInfo>();

    public MyGiftListAdapter(Activity con) {
        this.con = con;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MyGiftHolder holder;
        // A recycled view must carry its MyGiftHolder as its tag, since that is where the holder
        // is taken back from.
        if (convertView == null) {
            holder = new MyGiftHolder();
        } else {
            holder = (MyGiftHolder) convertView.getTag();
        }
        holder.setData(list.get(position), position, con);
        return holder.getContentView();
    }

    /**
     * Keeps the caller's list and refreshes at once.
     */
    public void setList(List<GiftInfo> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    static class MyGiftHolder extends BaseHolder<GiftInfo> {
        ImageView icon;
        TextView name;
        TextView jihuoma;
        TextView time;

        @Override
        protected View initView() {
            View view = LinearLayout.inflate(x.app(), R.layout.item_my_gift, null);
            icon = (ImageView) view.findViewById(R.id.icon);
            name = (TextView) view.findViewById(R.id.name);
            jihuoma = (TextView) view.findViewById(R.id.jihuoma);
            time = (TextView) view.findViewById(R.id.time);
            return view;
        }

        @Override
        protected void refreshView(GiftInfo data, int position, Activity activity) {
            // The icon is loaded with rounded corners; default_bg shows while it loads and when
            // the load fails.
            Glide.with(x.app()).load(data.icon).transform(new GlideRoundTransform(x.app()))
                    .placeholder(R.mipmap.default_bg).error(R.mipmap.default_bg).into(icon);
            // The title is the game name followed by the pack name in brackets: game A with pack B
            // shows "A(B)".
            name.setText(data.game_name + "(" + data.giftbag_name + ")");
            // The code is shown after its label exactly as stored, with no formatting.
            jihuoma.setText("激活码：" + data.jihuoma);
            // An end_time of the string "0" means the code never expires; any other value, null
            // included, goes to MCUtils.getDataYMD to be shown as a date.
            if ("0".equals(data.end_time)) {
                time.setText("有效日期：永久有效");
            } else {
                time.setText("有效日期：" + MCUtils.getDataYMD(data.end_time));
            }
        }
    }
}
