package com.sellevex.Tools;

import android.util.SparseArray;

/**
 * The message shown for a server reply code other than 200.
 */
public class ErrorCodeUtils {
    private static final SparseArray<String> CODES = new SparseArray<>();

    static {
        CODES.put(0, "数据异常");
        CODES.put(1001, "请求失败");
        CODES.put(1002, "参数错误");
        CODES.put(1003, "账号或密码错误");
        CODES.put(1004, "暂无数据");
        CODES.put(1005, "账号已存在");
        CODES.put(1006, "验证码错误");
        CODES.put(1007, "登录已失效，请重新登录");
        CODES.put(1008, "手机号已被绑定");
        CODES.put(1009, "已领完");
        CODES.put(1010, "积分不足");
        CODES.put(1011, "已经领取过了");
        CODES.put(1012, "账号不存在");
        CODES.put(1013, "原密码错误");
        CODES.put(1014, "手机号已注册");
    }

    public static String getErrorCode(int code) {
        String text = CODES.get(code);
        return text != null ? text : "未知错误：" + code;
    }
}
