/*
 * Loads the game categories once from get_game_type_lists and shows them in a ListView. Tapping a
 * row opens GameCategoryActivity with that category's id and name. The reply is handled in
 * handler: a parsed list fills the adapter, while a null parse or a network failure hides the list
 * and shows the error layout with a message.
 */
package com.sellevex.guild.activity.four;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sellevex.Tools.Utils;
import com.sellevex.bean.GameFenleiBean;
import com.sellevex.guild.R;
import com.sellevex.guild.adapter.ClassificationAdapter;
import com.sellevex.guild.base.BaseFragmentActivity;

import http.HttpCom;
import http.HttpUtils;

import java.util.HashMap;
import java.util.List;

/**

 游戏分类界面
 */
public class ClassificationActivit extends BaseFragmentActivity {


    ImageView tou;
    RelativeLayout back;
    TextView title;
    ListView list;
    TextView errorText;
    RelativeLayout errorLayout;

    private ClassificationAdapter classificationAdapter;
    @Override
    public void initView() {
        setContentView(R.layout.activity_classfication);
        ButterKnife.bind(this);
        Utils.initActionBarPosition(this, tou);
        // The shared title bar hides back by default here, so it is made visible for this screen.
        back.setVisibility(View.VISIBLE);
        title.setText("游戏分类");

        initdata();

    }

    private void initdata() {
        classificationAdapter=new ClassificationAdapter(this);
        list.setAdapter(classificationAdapter);

        HashMap<String, String> map = new HashMap<>();

        // The request's only parameter is version "1".
        map.put("version", "1");

        HttpCom.POST(handler, "http://game.example/app.php/Game/get_game_type_lists", map, false);


        // The listener is set right after the request, but rows exist only once the reply has
        // filled the adapter.
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // position indexes the list last passed to setList, and each entry is cast to
                // GameFenleiBean.
                GameFenleiBean gameFenleiBean = (GameFenleiBean) classificationAdapter.getList().get(position);

                Intent intent = new Intent(ClassificationActivit.this, GameCategoryActivity.class);
                // The id is sent as a string extra, together with the name, for
                // GameCategoryActivity to read.
                intent.putExtra("id",gameFenleiBean.id+"");
                intent.putExtra("name",gameFenleiBean.name);
                startActivity(intent);


            }
        });


    }

    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case 1:
                    // This local list shadows the ListView field of the same name, so the field is
                    // reached below as ClassificationActivit.this.list.
                    List<GameFenleiBean> list= HttpUtils.DNSfenlei(msg.obj.toString());
                    // A non-null but empty list still shows the list view, only with no rows; only
                    // null switches to the error layout.
                    if(list!=null){
                        errorLayout.setVisibility(View.GONE);
                        ClassificationActivit.this.list.setVisibility(View.VISIBLE);
                        classificationAdapter.setList(list);
                    }else {
                        errorLayout.setVisibility(View.VISIBLE);
                        ClassificationActivit.this.list.setVisibility(View.GONE);
                        errorText.setText("暂未设置游戏分类");
                    }



                    break;
                case 2:
                    // A network failure uses the same error layout, with a network message instead
                    // of the empty-categories text.
                    errorLayout.setVisibility(View.VISIBLE);
                    ClassificationActivit.this.list.setVisibility(View.GONE);
                    errorText.setText("网络异常");
                    break;


            }

        }
    };

    public void onClick() {

        finish();
    }
}
