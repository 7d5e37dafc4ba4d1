// Stand-in for the customer-service entry of the maker's pay SDK, written from the app's calls:
// it opens a QQ chat with the given number, or says that QQ is not installed.
package com.mchsdk.paysdk.bean;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

public class MCHServiceModel {

    private static final MCHServiceModel INSTANCE = new MCHServiceModel();

    public static MCHServiceModel getInstance() {
        return INSTANCE;
    }

    public void contactService(Activity activity, String qq) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=" + qq));
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivity(intent);
        } else {
            Toast.makeText(activity, "本机未安装QQ应用", Toast.LENGTH_SHORT).show();
        }
    }
}
