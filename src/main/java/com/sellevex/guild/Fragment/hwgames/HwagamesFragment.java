/*
 * Shows a screen with a fixed heading whose content area starts hidden behind an error panel
 * holding placeholder text. The inflated view is kept in a field and reused by later onCreateView
 * calls, after first being detached from any old parent. The handler takes message 1 as a reply:
 * it parses the game list from the message text into gamelist and reveals the SpringView, or falls
 * back to the panel when parsing yields null. Message 2 shows the panel with a network-error text.
 * Refresh and load-more in JianTing1 rebuild the request parameters, either resetting or advancing
 * the page counter limit.
 */
package com.sellevex.guild.Fragment.hwgames;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sellevex.Tools.Utils;
import com.sellevex.bean.AppInfo;
import com.sellevex.guild.R;
import com.sellevex.guild.base.BaseFragment;
import com.liaoinstan.springview.widget.SpringView;

import http.HttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HwagamesFragment extends BaseFragment {
    private String searchName = null;
    /**
     * Page number sent as parameter p; initdata resets it to 1 and onLoadmore raises it.
     */
    private int limit = 1;       
    TextView errorText;
    RelativeLayout errorLayout;
    ArrayList<AppInfo> gamelist = new ArrayList<>() ;
    ImageView tou1;
    TextView title;
    SpringView springview;
    ListView gameList;
    private View inflate;
    private List<AppInfo> giftBeanList = new ArrayList<>();

    /**
     * Every message first ends the SpringView's refresh or load animation, whatever its what code.
     */
    Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            springview.onFinishFreshAndLoad();
            switch (msg.what) {
                case 1:
                    ArrayList<AppInfo> gamesList = HttpUtils.DNSGameList(msg.obj.toString());
                    if (gamesList != null) {
                        springview.setVisibility(View.VISIBLE);
                        errorLayout.setVisibility(View.GONE);
                        // Clears before adding, so gamelist holds only the list from the latest
                        // successful message.
                        gamelist.clear();
                        gamelist.addAll(gamesList);
                    } else {
                        springview.setVisibility(View.GONE);
                        errorLayout.setVisibility(View.VISIBLE);
                        errorText.setText("尽请期待");
                    }
                    break;
                case 2:
                    springview.setVisibility(View.GONE);
                    errorLayout.setVisibility(View.VISIBLE);
                    errorText.setText("网络异常");
                    break;
            }
        }
    };
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated once per fragment instance; later calls hand back the same view object.
        if(inflate==null){
            inflate = inflater.inflate(R.layout.h5_hwagames, null);
        }
        // A reused view may still sit in the previous container, and Android lets a view have only
        // one parent, so adding it again while attached would throw.
        ViewGroup parent = (ViewGroup) inflate.getParent();
        if (parent != null) {
            parent.removeView(inflate);
        }
        // Runs on every call, even when inflate is reused, and must come before the lines below
        // that use tou1, title, springview, errorLayout and gameList.
        ButterKnife.bind(this, inflate);
        Utils.initActionBarPosition(getActivity(),tou1);
        title.setText("H5游戏");
        // Starts with the list hidden and the panel showing placeholder text until a handler
        // message changes it.
        springview.setVisibility(View.GONE);
        errorLayout.setVisibility(View.VISIBLE);
        errorText.setText("尽请期待");
        gameList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Utils.getLoginUser();
            }
        });
        initdata(null);
        return inflate;
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    private void initdata(String name){
        Map<String, String> map = new HashMap<>();
        limit = 1;
        // The name parameter is added only for a non-null name; type and version are fixed at 1
        // and 3.
        if (name != null) {
            map.put("name", name);
        }
        map.put("type",1+"");
        map.put("version",3+"");
        map.put("p", limit + "");
    }

    class JianTing1 implements SpringView.OnFreshListener {
        @Override
        public void onRefresh() {
            // An empty search name is treated like no name, so the name parameter is left out.
            if (searchName != null && !searchName.equals("")) {
                initdata(searchName);                                   //初始化数据
            } else {
                initdata(null);                                   //初始化数据
            }
        }

        @Override
        public void onLoadmore() {
            // Raised before the map is built, so the first load-more after a refresh asks for page
            // 2.
            limit++;
            Map<String, String> map = new HashMap<>();
            map.put("p", limit + "");
            map.put("type",1+"");
            map.put("version",3+"");
            if (searchName != null && !searchName.equals("")) {
                map.put("name", searchName);
            }
            Log.e("请求参数", map.toString());
        }
    }

}
