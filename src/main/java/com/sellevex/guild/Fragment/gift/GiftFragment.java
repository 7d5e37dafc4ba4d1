/*
 * Shows a paged, searchable list of gift packs with pull-to-refresh and load-more. initdata
 * requests the first page: it resets limit to 1 and posts to the gift-list endpoint with handler
 * as the reply target, and handler replaces list with the parsed page. Load-more raises limit and
 * posts the next page with mhandler, which appends instead of replacing. s holds the search text
 * last submitted by the keyboard search action or the search icon, and is reset when the field
 * empties; refresh and load-more both reuse it as game_name.
 */
package com.sellevex.guild.Fragment.gift;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sellevex.Tools.Utils;
import com.sellevex.bean.GiftInfo;
import com.sellevex.guild.R;
import com.sellevex.guild.adapter.ListGiftAdapter;
import com.sellevex.guild.base.BaseFragment;
import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;
import com.mc.developmentkit.utils.ToastUtil;

import http.HttpCom;
import http.HttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GiftFragment extends BaseFragment {
    List<GiftInfo> list = new ArrayList<GiftInfo>();
    ImageView tou1;
    ImageView sreach;
    EditText gameName;
    ListView giftList;
    SpringView springview;
    private ListGiftAdapter listGiftAdapter;
    TextView title;
    /**
     * Page number sent as p. 1 is the first page, and only onLoadmore moves it past that.
     */
    private int limit = 1;
    /**
     * Search text last applied. Empty means no game_name filter, so text that is typed but not
     * submitted does not affect paging.
     */
    private String s = "";
    TextView errorText;
    RelativeLayout errorLayout;
    /**
     * Root view kept across onCreateView calls, so the same view tree is reused when the
     * fragment's view is recreated.
     */
    private View inflate;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (inflate == null) {
            inflate = inflater.inflate(R.layout.fragment_gift, null);
        }
        // A reused root may still sit in its old container. It is detached first, because a view
        // that already has a parent cannot be added to another.
        ViewGroup parent = (ViewGroup) inflate.getParent();
        if (parent != null) {
            parent.removeView(inflate);
        }
        // Runs on every view creation, so the fields and the search click are bound again.
        // initview and initdata also run again, which reloads page 1 each time.
        ButterKnife.bind(this, inflate);
        Utils.initActionBarPosition(getActivity(), tou1);
        title.setText("游戏礼包");
        initview();
        initdata(null);
        setEtListner();
        return inflate;
    }
    private void setEtListner() {
        gameName.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                switch (actionId) {
                    case EditorInfo.IME_ACTION_SEARCH:
                        Log.e("---","搜索操作执行");
                        s = gameName.getText().toString();
                        if("".equals(s)){
                            initdata(null);
                        }else{
                            initdata(s);
                        }
                        break;
                    default:
                        break;
                }
                return false;
            }
        });
    }

    /**
     * 第一页数据
     *
     * @param edittext
     */
    private void initdata(String edittext) {
        // Any first-page load resets paging, so the next load-more asks for p=2.
        limit = 1;
        Map<String, String> list = new HashMap<String, String>();
        if (edittext != null) {
            list.put("game_name", edittext);
            list.put("version", 1 + "");
            list.put("p", limit + "");
            HttpCom.POST(handler, "http://api.example/app.php/Gift/gift_lists_num", list, false);
        } else {
            list.put("p", limit + "");
            list.put("version", 1 + "");
            HttpCom.POST(handler, "http://api.example/app.php/Gift/gift_lists_num", list, false);
        }
    }

    private void initview() {
        springview.setType(SpringView.Type.FOLLOW);
        springview.setListener(new JianTing());
        springview.setHeader(new DefaultHeader(getActivity()));
        springview.setFooter(new DefaultFooter(getActivity()));
        listGiftAdapter = new ListGiftAdapter(getActivity());
        giftList.setAdapter(listGiftAdapter);
        gameName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the field resets s and reloads the unfiltered list without waiting for
                // a search action.
                if (s.length() == 0) {
                    GiftFragment.this.s = "";
                    initdata(null);
                }
            }
        });
    }

    /**
     * Called by the binding when the search icon is clicked; it follows the same steps as the
     * keyboard search action.
     */
    public void onClick() {
        s = gameName.getText().toString();
        if("".equals(s)){
            initdata(null);
        }else{
            initdata(s);
        }
    }

    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            springview.onFinishFreshAndLoad();
            switch (msg.what) {
                case 1:
                    List<GiftInfo> gift = HttpUtils.DNSFragmentGiftList(msg.obj.toString());
                    if (gift != null) {
                        // Old items are cleared only when a page parsed. A null parse keeps them,
                        // but the list is hidden behind the error layout.
                        list.clear();
                        springview.setVisibility(View.VISIBLE);
                        errorLayout.setVisibility(View.GONE);
                        list.addAll(gift);
                        listGiftAdapter.setList(list);
                    } else {
                        springview.setVisibility(View.GONE);
                        errorLayout.setVisibility(View.VISIBLE);
                        errorText.setText("未搜索到数据");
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
    /**
     * Receives load-more replies, which are added to the items already shown instead of replacing
     * them.
     */
    Handler mhandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            springview.onFinishFreshAndLoad();
            switch (msg.what) {
                case 1:
                    List<GiftInfo> gift = HttpUtils.DNSFragmentGiftList(msg.obj.toString());
                    // A null parse is read as no further pages. limit stays raised, so after a
                    // null at limit 3 the next load-more asks for p=4.
                    if (gift != null) {
                        list.addAll(gift);
                        listGiftAdapter.setList(list);
                    } else {
                        ToastUtil.showToast("已经到底了~");
                    }
                    break;
                case 2:
                    // Undoes the increment from onLoadmore so the failed page is requested again.
                    // If limit 2 fails it drops to 1, and the next load-more sends p=2 once more.
                    limit--;
                    ToastUtil.showToast("网络异常");
                    break;
            }
        }
    };


    /**
     * Listener for the SpringView gestures: pulling down reloads page 1 and pulling up fetches the
     * next page, both filtered by s.
     */
    class JianTing implements SpringView.OnFreshListener {

        @Override
        public void onRefresh() {
            if(s != null && !"".equals(s)) {
                initdata(s);
            }else {initdata(null);}
        }

        @Override
        public void onLoadmore() {
            // Raised before the request so that p names the page being fetched; mhandler lowers it
            // again on a network failure.
            limit++;
            Map<String, String> list = new HashMap<String, String>();
            list.put("p", limit + "");
            list.put("version", 1 + "");
            if(s != null && !"".equals(s)) {
                list.put("game_name", s);
            }
            HttpCom.POST(mhandler, "http://api.example/app.php/Gift/gift_lists_num", list, false);
        }
    }
}
