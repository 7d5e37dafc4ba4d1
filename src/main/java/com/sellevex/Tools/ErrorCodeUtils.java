/*
 * Maps numeric server reply codes to the messages shown to the user. A static SparseArray is
 * filled once when the class loads, and getErrorCode falls back to a generic text that includes
 * the code.
 */
package com.sellevex.Tools;

import android.util.SparseArray;

/**
 * The message shown for a server reply code other than 200.
 */
public class ErrorCodeUtils {
    /**
     * SparseArray keys by int without boxing; the codes are sparse.
     */
    private static final SparseArray<String> CODES = new SparseArray<>();

    static {
        CODES.put(0, "数据异常");
        CODES.put(1000, "接口不存在");
        CODES.put(1001, "请求失败");
        CODES.put(1002, "密码错误");
        CODES.put(1003, "账号或密码错误");
        CODES.put(1004, "暂无数据");
        CODES.put(1005, "账号或手机号已被使用");
        CODES.put(1006, "验证码错误");
        CODES.put(1007, "未绑定手机号");
        CODES.put(1009, "手机号不一致");
        CODES.put(1010, "请先登录");
        CODES.put(1011, "身份信息有误");
        CODES.put(1012, "账号不存在");
        CODES.put(1013, "已经领取过了");
        CODES.put(1014, "手机号已注册");
        CODES.put(1015, "已领完");
        CODES.put(1016, "今天已经签到过了");
        CODES.put(1017, "积分不足");
        CODES.put(1018, "手机号格式错误");
        CODES.put(1019, "请选择收货地址");
        CODES.put(1020, "已过期");
    }

    public static String getErrorCode(int code) {
        String text = CODES.get(code);
        // Example: 1008 has no entry, so the result is the fallback text followed by 1008.
        return text != null ? text : "未知错误：" + code;
    }
}
