// Stand-in for the ShareSDK WeChat platform, written from the app's calls: its name for ShareSDK.getPlatform.
package cn.sharesdk.wechat.friends;

public class Wechat {
    public static final String NAME = "Wechat";
}
