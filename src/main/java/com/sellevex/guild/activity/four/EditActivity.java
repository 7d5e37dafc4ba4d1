/*
 * Shows and edits the signed-in user's profile: avatar, nickname, sex, phone binding, real-name
 * status and Alipay binding, plus sign-out. initView binds the views and asks the server whether
 * the real-name row should appear. onResume reloads the stored UserInfo each time the screen
 * returns, then fetches binding data that handler masks into a label. The avatar flow starts with
 * a tap on the avatar row, which creates mLqrPhotoSelectUtils and opens a camera/album popup. It
 * then passes through permission requests and onActivityResult to onFinish, which rounds the
 * picture, saves it and uploads it. A successful upload writes the returned value back into the
 * stored user record.
 */
package com.sellevex.guild.activity.four;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.sellevex.Tools.DbUtils;
import com.sellevex.Tools.ErrorCodeUtils;
import com.sellevex.Tools.FileUtils;
import com.sellevex.Tools.GlideRoundImage;
import com.sellevex.Tools.LQRPhotoSelectUtils;
import com.sellevex.Tools.Utils;
import com.sellevex.bean.RefreshEventBean;
import com.sellevex.bean.UserInfo;
import com.sellevex.guild.R;
import com.sellevex.guild.activity.BindPhoneActivity;
import com.sellevex.guild.activity.BindedPhoneActivity;
import com.sellevex.guild.base.BaseFragmentActivity;
import com.sellevex.guild.view.MillionDialog;
import com.sellevex.guild.view.PopupWindow_Paizhao;
import com.ledong.lib.leto.MgcAccountManager;
import com.leto.game.base.bean.LoginResultBean;
import com.leto.game.base.listener.SyncUserInfoListener;
import com.mc.developmentkit.utils.ToastUtil;

import de.greenrobot.event.EventBus;

import http.HttpCom;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.DbManager;
import org.xutils.common.Callback;
import org.xutils.ex.DbException;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class EditActivity extends BaseFragmentActivity {
    RelativeLayout rlBindPhone;
    TextView tvAccount;
    TextView tvPhone;
    ImageView tou;
    TextView title;
    RelativeLayout back;
    private static int RES_1 = 1;
    private static int RES_2 = 2;
    private static int RES_3 = 3;
    /**
     * Set to the newest instance in initView so other code can reach it. onDestroy clears it only
     * while it still refers to the instance being destroyed.
     */
    public static EditActivity activity;
    ImageView imgzfb;
    RelativeLayout touxiang;
    ImageView icon;
    TextView nickname;
    RelativeLayout XGNickname;
    RelativeLayout XGPassword;
    RelativeLayout XGshouhuo;
    RelativeLayout bangdingPay;
    TextView tvState;
    RelativeLayout renzheng;
    TextView tuichu;
    private PopupWindow_Paizhao menuWindow;
    private File file;
    //照片管理器
    private LQRPhotoSelectUtils mLqrPhotoSelectUtils;
    private Uri mOutputUri;
    private File mInputFile, mOutputFile;
    /**
     * The file name inside FileUtils.getIconDir() is fixed, so each new avatar overwrites the
     * previously saved file before the upload.
     */
    private String IMAGE_FILE_NAME = "mctx.jpg";
    /**
     * Snapshot of the stored user, refreshed in initView and in every onResume. The phone-binding
     * tap reads it to decide which screen to open.
     */
    private UserInfo loginUser;
    private boolean isNull = false;
    private String imgPath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + String.valueOf(System.currentTimeMillis()) + ".jpg";
    ImageView xx;
    TextView xingbie;
    RelativeLayout xingbieLay;
    TextView renzhengState1;
    private boolean isBindPhone = false;

    @Override
    public void initView() {
        // The layout must be set before ButterKnife.bind fills the view fields from it, and every
        // later line uses those fields.
        setContentView(R.layout.activity_edit);
        ButterKnife.bind(this);
        activity = this;

        Utils.initActionBarPosition(activity, tou);
        title.setText("编辑资料");
        back.setVisibility(View.VISIBLE);

        loginUser = Utils.getLoginUser();

        // The request is sent on each creation. The real-name row becomes visible only when
        // isOpenRealNameHandler receives a reply it can parse.
        isOpenReal();
    }

    // 将图片转换成圆形图片
    public Bitmap toRoundBitmap(Bitmap bitmap) {
        // 以下是截取bitmap为圆形
        int width = bitmap.getWidth();
        // r is the shorter side. A round rect of side r with corner radius r/2 (a circle) is drawn
        // at the top-left, and then SRC_IN keeps only the source pixels that fall inside it. For a
        // 400x300 input, r is 300: the whole input is scaled into a 300x300 circle, and the output
        // stays 400x300 with the remaining area transparent.
        int height = bitmap.getHeight();
        int r = 0;
        if (width < height) {
            r = width;
        } else {
            r = height;
        }
        Bitmap backgroundBmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(backgroundBmp);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        RectF rect = new RectF(0, 0, r, r);
        canvas.drawRoundRect(rect, r / 2, r / 2, paint);
        paint.setXfermode(new PorterDuffXfermode(android.graphics.PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, null, rect, paint);
        return backgroundBmp;
    }

    //解析支付宝绑定信息
    Handler handler = new Handler() {
        // Only messages with what == 1 are parsed. On code 200 the alipay field decides the label;
        // otherwise the server's msg is shown. An account shorter than the slices, or an empty
        // real name, throws inside substring. Like any JSON error, it is caught and logged, and
        // the label keeps its old text.
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    try {
                        JSONObject obj = new JSONObject(msg.obj.toString());
                        int code = obj.getInt("code");
                        String mag = obj.getString("msg");
                        if (code == 200) {
                            JSONObject obj2 = obj.getJSONObject("data");
                            String alipay = obj2.getString("alipay");
                            String real_name = obj2.getString("alipay_real_name");
                            // An empty account shows the unbound arrow and label. The bangding_pay
                            // tap compares against this same label text, so the two strings must
                            // stay equal.
                            if (alipay.equals("")) {
                                imgzfb.setVisibility(View.VISIBLE);
                                renzhengState1.setText("未绑定");
                            } else {
                                imgzfb.setVisibility(View.INVISIBLE);
                                if (alipay.contains("@")) {
                                    String alipay1 = alipay.substring(0, 3);//截取前三位
                                    String alipay2 = alipay.substring(alipay.indexOf("@"), alipay.length());//截取从@开始的字符串
                                    String real_name1 = real_name.substring(0, 1);//截取第一位
                                    renzhengState1.setText(alipay1 + "****" + alipay2 + "," + real_name1 + "**");
                                } else {
                                    String alipay1 = alipay.substring(0, 3);//截取前三位
                                    String alipay2 = alipay.substring(alipay.length() - 4, alipay.length());//截取后四位字符串
                                    String real_name1 = real_name.substring(0, 1);//截取第一位
                                    renzhengState1.setText(alipay1 + "****" + alipay2 + "," + real_name1 + "**");
                                }
                            }
                        } else {
                            Utils.TS(mag);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Log.e("解析绑定支付宝是否绑定失败", e.toString());
                    }
                    break;
            }
        }
    };

    /**
     * Dispatches taps by view id. Child screens are started without waiting for a result; their
     * changes show up because onResume reloads the stored user.
     */
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.touxiang://头像
                // Must be created before the popup appears, because itemsOnClick,
                // onRequestPermissionsResult and onActivityResult all call this instance. Each
                // avatar tap replaces any earlier instance with a fresh one.
                mLqrPhotoSelectUtils = new LQRPhotoSelectUtils(this, new LQRPhotoSelectUtils.PhotoSelectListener() {
                    @Override
                    public void onFinish(File outputFile, Uri outputUri) {
                        Log.e("图片路径：", outputUri.toString());
                        Log.e("图片文件路径：", outputFile.getAbsolutePath());
                        // 加工裁剪之后的图片

                        try {
                            // Runs after capture or selection and cropping. It decodes the output
                            // file, rounds it, shows it at once, and hands it to Savetolocal,
                            // which uploads it. The stream is closed in finally even if decoding
                            // throws.
                            FileInputStream in = new FileInputStream(outputFile);
                            Bitmap bitmap;
                            try {
                                bitmap = BitmapFactory.decodeStream(in);
                            } finally {
                                in.close();
                            }
                            Bitmap bitmap2 = toRoundBitmap(bitmap);
                            icon.setBackground(new BitmapDrawable(bitmap2));
                            Savetolocal(bitmap2);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                    }
                }, true); //true 裁剪
                menuWindow = new PopupWindow_Paizhao(this, itemsOnClick);
                //显示窗口
                menuWindow.showAtLocation((View) this.findViewById(R.id.my), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0); //设置layout在PopupWindow中显示的位置
                break;
            case R.id.XG_nickname://昵称修改
                intent = new Intent(this, ModifyNickName.class);
                startActivity(intent);
                break;
            case R.id.XG_password://密码修改
                intent = new Intent(this, ModifyPassWord.class);
                startActivity(intent);
                break;
            case R.id.XG_shouhuo://收货地址
                intent = new Intent(this, ShouHuoActivity.class);
                startActivity(intent);
                break;
            case R.id.bangding_pay:
                // Opens the binding screen only while the label still reads unbound. Once handler
                // has shown a masked account, the tap does nothing.
                if (renzhengState1.getText().toString().equals("未绑定")) {
                    intent = new Intent(this, BandPayActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.renzheng_lay://实名认证
                intent = new Intent(this, RenZhengActivity.class);
                startActivity(intent);

                break;
            case R.id.rl_bind_phone://绑定手机号
                // Picks the screen by whether a phone is stored. An existing number goes to the
                // already-bound screen; an empty or null one goes to binding.
                if (!TextUtils.isEmpty(loginUser.phone)) {
                    intent = new Intent(this, BindedPhoneActivity.class);
                    startActivity(intent);
                } else {
                    intent = new Intent(this, BindPhoneActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.tuichu://退出
                // Sign-out asks for confirmation first, and nothing is cleared until the dialog's
                // OK is pressed.
                SignoutLoading();
                break;
            case R.id.xingbie_lay:
                intent = new Intent(EditActivity.this, ModifySexActivity.class);
                startActivity(intent);
                break;
        }
    }

    /**
     * Reloads the stored user each time so that edits made in child screens appear on return. Sex
     * 0 shows male and 1 shows female; any other value leaves the previous text. Only statuses 2
     * and 3 recolor tvState gray, and no case resets the color.
     */
    @Override
    protected void onResume() {
        super.onResume();
        loginUser = Utils.getLoginUser();
        if (loginUser.sex == 0) {
            xingbie.setText("男");
        } else if (loginUser.sex == 1) {
            xingbie.setText("女");
        }
        /**
         * 0为未认证
         * 1为未通过
         * 2为已认证
         * 3为未成年
         */
        switch (loginUser.age_status) {
            case 0:
                tvState.setText("未认证");
                break;
            case 1:
                tvState.setText("未通过");
                break;
            case 2:
                tvState.setText("已认证");
                tvState.setTextColor(ContextCompat.getColor(x.app(), R.color.gray_dark));
                break;
            case 3:
                tvState.setText("未成年");
                tvState.setTextColor(ContextCompat.getColor(x.app(), R.color.gray_dark));
                break;
        }
        tvAccount.setText(loginUser.account);
        nickname.setText(loginUser.nickname);
        // Avatar placeholders and fallbacks follow sex: 0 uses the male head, and every other
        // value uses the female one.
        if (!TextUtils.isEmpty(loginUser.tou)) {
            if (loginUser.sex == 0) {
                Glide.with(x.app()).load(loginUser.tou).transform(new GlideRoundImage(x.app())).error(R.drawable.head_men).placeholder(R.drawable.head_men).into(icon);
            } else {
                Glide.with(x.app()).load(loginUser.tou).transform(new GlideRoundImage(x.app())).error(R.drawable.head_women).placeholder(R.drawable.head_women).into(icon);
            }
        } else {
            if (loginUser.sex == 0) {
                icon.setImageDrawable(getResources().getDrawable(R.drawable.head_men));
            } else {
                icon.setImageDrawable(getResources().getDrawable(R.drawable.head_women));
            }
        }
        if (!TextUtils.isEmpty(loginUser.phone)) {
            tvPhone.setText(loginUser.phone);
        } else {
            tvPhone.setText("去绑定");
        }


        // Fetches binding data with the stored token. The reply goes to handler, which fills
        // renzhengState1.
        HashMap<String, String> map = new HashMap<>();
        map.put("token", loginUser.token);
        HttpCom.POST(handler, "https://game.example/app.php/user/get_user_info", map, false);
    }

    /**
     * Handles the popup choices. The popup is dismissed first, then the write-storage grant
     * decides whether to act now or ask. Camera asks for the camera and both storage permissions
     * with request code 2. Album asks for both storage permissions with code 1.
     * onRequestPermissionsResult maps those codes back to takePhoto and selectPhoto.
     */
    private View.OnClickListener
            itemsOnClick = new View.OnClickListener() {

        public void onClick(View v) {
            menuWindow.dismiss();
            // android 6.0获取存储权限
            int hasWriteExternalStoragePermission = ContextCompat.checkSelfPermission(EditActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            switch (v.getId()) {
                case R.id.paizhao:
                    // Below API 23, permissions are granted at install, so the photo is taken
                    // straight away. The album branch needs no such check because ActivityCompat
                    // handles older versions itself.
                    boolean isLevel23 = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
                    if (isLevel23) {
                        // android 6.0申请运行时权限
                        if (hasWriteExternalStoragePermission != PackageManager.PERMISSION_GRANTED) {
                            EditActivity.this.requestPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 2);
                        } else {
                            mLqrPhotoSelectUtils.takePhoto();
                        }
                    } else {
                        mLqrPhotoSelectUtils.takePhoto();
                    }

                    break;
                case R.id.xiangce:
                    // android 6.0申请运行时权限
                    if (hasWriteExternalStoragePermission != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(EditActivity.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                    } else {
                        mLqrPhotoSelectUtils.selectPhoto();
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * 判断是否开启实名认证
     */
    private void isOpenReal() {
        // Sends no parameters, and the handler only checks that the reply is JSON.
        HttpCom.POST(isOpenRealNameHandler, "http://game.example/app.php/user/get_tool_age", null, false);
    }

    /**
     * Any reply on what == 1 that parses as a JSON object makes the real-name row visible; its
     * contents are not read. A parse failure leaves the row as the layout set it.
     */
    Handler isOpenRealNameHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    try {
                        new JSONObject(msg.obj.toString());
                        renzheng.setVisibility(View.VISIBLE);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }
    };

    /**
     * 退出登录提示框
     */
    private void SignoutLoading() {
        // On OK, all UserInfo rows are deleted and a RefreshEventBean with what 2 is posted so
        // subscribers can react to sign-out. The screen then finishes, and
        // MgcAccountManager.syncAccount is called with empty credentials; its callbacks only log.
        // A DbException skips the event, finish and sync, leaving the user stored and this screen
        // open after the dialog closes.
        final MillionDialog millionDialog = new MillionDialog(this, R.style.MillionDialogStyle);
        millionDialog.setTitle("退出登录");
        millionDialog.setContext("您确认退出当前账号吗？");
        millionDialog.setOkListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                millionDialog.dismiss();
                //清空本地用户信息并关闭界面
                DbManager db = DbUtils.getDB();
                try {
                    db.delete(UserInfo.class);
                    RefreshEventBean bean = new RefreshEventBean();
                    bean.what = 2;
                    bean.msg = "退出登录";
                    EventBus.getDefault().post(bean);
                    finish();
                    MgcAccountManager.syncAccount(EditActivity.this, "", "", false, new SyncUserInfoListener() {
                        @Override
                        public void onSuccess(LoginResultBean loginResultBean) {
                            //同步用户信息成功
                            Log.i("退出登录", "同步用户信息到梦工厂小游戏成功");
                        }

                        @Override
                        public void onFail(String s, String s1) {
                            //同步用户信息失败
                            Log.i("退出登录", "同步用户信息到梦工厂小游戏失败");
                        }
                    });
                } catch (DbException e) {
                    e.printStackTrace();
                }

            }
        });
        millionDialog.show();
    }

    /**
     * Camera, album and crop results reach the photo helper only through this forward. Before the
     * first avatar tap the helper is null, and results are ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (mLqrPhotoSelectUtils != null) {
            mLqrPhotoSelectUtils.attachToActivityForResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Compared with this so that a newer instance that already took the static field is not
        // cleared.
        if (activity == this) {
            activity = null;
        }
    }

    //将图片保存到sd卡本地
    private void Savetolocal(Bitmap bm) {
        // Writes the rounded bitmap as PNG, for which the quality argument is ignored, under the
        // fixed name in the icon directory, then uploads from the same path. A write failure logs
        // and skips the upload.
        try {
            String path = FileUtils.getIconDir().getAbsolutePath();
            File file = new File(path, IMAGE_FILE_NAME);
            file.createNewFile();
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            //进行保存图片的动作
            bm.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
            fileOutputStream.flush();
            fileOutputStream.close();
            Log.e("保存头像", "成功");
            // The path is rebuilt by concatenation and must name the file just written; Upload
            // checks that it exists before sending.
            Upload(path + "/" + IMAGE_FILE_NAME);
        } catch (IOException e) {
            e.printStackTrace();
            Log.e("保存头像", "失败");
        }
    }

    /**
     * 上传头像到服务器
     *
     * @param path 头像文件路径
     */
    private void Upload(String path) {
        // Posts the file as the multipart field head_img, with the token as a query parameter. On
        // code 200 the returned data becomes user.tou, is saved to the database and is reloaded
        // into the icon. Any other code shows ErrorCodeUtils' text and restores the stored avatar,
        // or the default image when none is stored. A missing file shows a toast and sends
        // nothing.
        File file = new File(path);
        if (file.exists()) {
            RequestParams requestParams = new RequestParams(HttpCom.url("https://game.example/app.php/Files/upload_head"));
            requestParams.setMultipart(true);
            requestParams.addBodyParameter("head_img", file);
            requestParams.addQueryStringParameter("token",Utils.getLoginUser().token);
            x.http().post(requestParams, new Callback.CommonCallback<String>() {
                @Override
                public void onSuccess(final String result) {
                    Log.e("上传头像返回的数据",result);
                    try {
                        JSONObject object = new JSONObject(result);
                        int code = object.getInt("code");
                        UserInfo user = Utils.getLoginUser();
                        if (code == 200){
                            String data =  object.getString("data");
                            DbManager db = DbUtils.getDB();
                            user.tou = data;
                            db.saveOrUpdate(user);
                            Glide.with(x.app()).load(user.tou).transform(new GlideRoundImage(x.app())).into(icon);
                            ToastUtils.showShortToast("头像上传成功");
                        }else{
                            ToastUtils.showShortToast(ErrorCodeUtils.getErrorCode(code));
                            if (user.tou != null){
                                Glide.with(x.app()).load(user.tou).transform(new GlideRoundImage(x.app())).into(icon);
                            }else{
                                icon.setBackgroundResource(R.mipmap.tou);
                            }
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                        Log.e("上传头像出错",e.toString());
                    }
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    Log.e("上传头像出错",ex.toString());
                }

                @Override
                public void onCancelled(Callback.CancelledException cex) {
                    Toast.makeText(x.app(), "cancelled", Toast.LENGTH_LONG).show();
                }

                @Override
                public void onFinished() {
                }
            });
        } else {
            ToastUtil.showToast("上传错误文件不存在");
        }
    }


    /**
     * The codes match those sent by itemsOnClick: 1 resumes the album choice and 2 the camera.
     * Only the first result is checked, which is the camera permission for code 2 and read storage
     * for code 1. A denial shows a toast.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 1:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    mLqrPhotoSelectUtils.selectPhoto();
                } else {
                    ToastUtil.showToast("没有权限无法打开相册");
                }
                break;
            case 2:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    mLqrPhotoSelectUtils.takePhoto();
                } else {
                    ToastUtil.showToast("没有权限无法设置头像");
                }
                break;
        }
    }



}
