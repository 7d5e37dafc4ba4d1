// Stand-in for the BottomDialog of the JD-style address selector library, written from the app's calls.
// A dialog at the bottom of the screen lists provinces, then the chosen one's cities, counties and streets
// from a small built-in list; after the street it hands the four picks to the listener.
package chihane.jdaddressselector;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import chihane.jdaddressselector.model.City;
import chihane.jdaddressselector.model.County;
import chihane.jdaddressselector.model.Province;
import chihane.jdaddressselector.model.Street;

public class BottomDialog extends Dialog {

    /** Province/city/county/street, one street a line. */
    private static final String[] AREAS = {
            "北京市/北京市/朝阳区/建外街道", "北京市/北京市/海淀区/中关村街道",
            "上海市/上海市/浦东新区/陆家嘴街道", "上海市/上海市/黄浦区/外滩街道",
            "广东省/广州市/天河区/石牌街道", "广东省/广州市/越秀区/北京街道", "广东省/深圳市/南山区/粤海街道",
            "浙江省/杭州市/西湖区/北山街道", "浙江省/宁波市/海曙区/鼓楼街道",
            "四川省/成都市/武侯区/望江路街道"};

    private final List<String> picked = new ArrayList<>();
    private final TextView title;
    private final ArrayAdapter<String> adapter;
    private OnAddressSelectedListener listener;

    public BottomDialog(Context context) {
        super(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xFFFFFFFF);
        title = new TextView(context);
        title.setPadding(30, 30, 30, 30);
        root.addView(title);
        ListView list = new ListView(context);
        adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1);
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                pick(adapter.getItem(position));
            }
        });
        root.addView(list);
        setContentView(root);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        showLevel();
    }

    public void setOnAddressSelectedListener(OnAddressSelectedListener listener) {
        this.listener = listener;
    }

    private void pick(String name) {
        picked.add(name);
        if (picked.size() < 4) {
            showLevel();
        } else if (listener != null) {
            listener.onAddressSelected(new Province(picked.get(0)), new City(picked.get(1)),
                    new County(picked.get(2)), new Street(picked.get(3)));
        }
    }

    /** Lists the names one level below the picks made so far. */
    private void showLevel() {
        String prefix = picked.isEmpty() ? "" : TextUtils.join("/", picked) + "/";
        List<String> names = new ArrayList<>();
        for (String area : AREAS) {
            if (!area.startsWith(prefix)) continue;
            String name = area.substring(prefix.length()).split("/")[0];
            if (!names.contains(name)) names.add(name);
        }
        title.setText(prefix + "请选择");
        adapter.clear();
        adapter.addAll(names);
    }
}
