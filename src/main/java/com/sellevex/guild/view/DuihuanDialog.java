/*
 * Shows a confirmation dialog for exchanging points for an item. The six-argument constructor
 * stores the item id, quantity, points text and title and inflates the layout, and onCreate binds
 * the views and fills them in. Pressing ok posts good_id, token and num to the shop's buy endpoint
 * and shows a ChuliDialog progress dialog. The reply reaches vhandler, which on success opens
 * MyDHJLActivity, and on any message hides the progress dialog. Cancel just dismisses.
 */
package com.sellevex.guild.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sellevex.Tools.Utils;
import com.sellevex.bean.UserInfo;
import com.sellevex.guild.R;
import com.sellevex.guild.activity.four.MyDHJLActivity;
import com.mc.developmentkit.utils.ToastUtil;

import http.HttpCom;
import http.HttpUtils;

import java.util.HashMap;

/**
 * 兑换确认对话框
 */

public class DuihuanDialog extends Dialog {

	private String neirong;
	private String name;
	private Context con;
	private String id;
	private int shu;
	private String jf;
	private String Title;
	private View inflate;


	public DuihuanDialog(Context context) {
		super(context);
	}


	/**
	 * Only this constructor fills the fields that onCreate reads, including the inflated layout
	 * view.
	 */
	public DuihuanDialog(Context con, int themeResId, String id, int shu, String jf, String Title ) {
		super(con, themeResId);
		this.con = con;
		this.id = id;
		this.shu = shu;
		this.jf = jf;
		this.Title = Title;

		inflate = LinearLayout.inflate(con, R.layout.dialog_duihuan, null);
	}

	/**
	 * Runs on the looper of the thread that builds the dialog. Message what 1 carries the buy
	 * response, judged by HttpUtils.DNSBuyshop, and both of its outcomes dismiss this dialog.
	 */
	Handler vhandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == 1) {
				if (HttpUtils.DNSBuyshop(msg.obj.toString())) {
					con.startActivity(new Intent(con, MyDHJLActivity.class));
					ToastUtil.showToast("兑换成功");
					dismiss();
				}else {
					dismiss();
				}
			}
			// Hides the progress dialog for any message, whatever its what value.
			disDialog();
		}
	};


	@BindView(R.id.title)
	TextView title;

	@BindView(R.id.ok)
	TextView ok;

	@BindView(R.id.cancel)
	TextView cancel;

	@BindView(R.id.context)
	TextView context;

	@BindView(R.id.jifen)
	TextView jifen;

	//拓展方法
	private View.OnClickListener dianji;


	private boolean niu = true;


	protected DuihuanDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		//全屏变量  改变状态栏颜色
		if ( Build. VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
			Window window = getWindow();
			window.addFlags(WindowManager.LayoutParams.
					FLAG_TRANSLUCENT_STATUS);
		}
		// The content view must be set before ButterKnife.bind, which looks up the bound TextViews
		// inside it. The setText calls come after binding because those fields are null until
		// then.
		setContentView(inflate);
        //绑定黄油刀
		ButterKnife.bind(this);
		context.setText("兑换数量："+shu);
		jifen.setText(jf);
		title.setText(Title);
	}

	/**
	 * This and the next three setters only store a value and return this for chaining. onCreate
	 * reads none of them.
	 */
	public DuihuanDialog setTitle(String s) {
		this.name = s;
		return this;
	}

	public DuihuanDialog setContext(String s) {
		this.neirong = s;
		return this;
	}

	public DuihuanDialog setBool(boolean b) {
		this.niu = b;
		return this;
	}

	public DuihuanDialog setOkListener(View.OnClickListener b) {
		this.dianji = b;
		return this;
	}


	@OnClick({ R.id.cancel, R.id.ok})
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.cancel:
				dismiss();
				break;
			case R.id.ok:



				// The request body holds good_id from the constructor id, token from the logged-in
				// user, and num as the quantity turned into a string, so shu 3 gives "3".
				HashMap<String, String> map1 = new HashMap<>();
				UserInfo loginUser = Utils.getLoginUser();//用户实体类
				map1.put("good_id",id);
				map1.put("token",loginUser.token);
				map1.put("num",""+shu);


				// The reply is delivered to vhandler. The progress dialog shown next stays up
				// until vhandler calls disDialog.
				HttpCom.POST(vhandler,"https://shop.example/app.php/PointShop/buy",map1,false);

				showDialog();



				break;
		}
	}

	private ChuliDialog chuliDialog;

	/**
	 * Creates the ChuliDialog on first use and reuses it afterwards.
	 */
	private void showDialog(){
		if (chuliDialog == null) {
			chuliDialog = new ChuliDialog(con, R.style.MillionDialogStyle);
		}
		chuliDialog.show();
	}

	/**
	 * Checking both null and isShowing makes this do nothing when no progress dialog was ever
	 * shown.
	 */
	private void disDialog(){
		if (chuliDialog != null && chuliDialog.isShowing()) {
			chuliDialog.dismiss();
		}
	}
}
