/*
 * Stand-in for the app's backend (not the real server): the account controllers user/User, Files,
 * Share and Base (start-up settings), with the reply shapes of ../shared/notes/api.md sections 1-2.
 */
package stubserver;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.Period;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stubserver.Store.User;

/**
 * Routes each account request by name against the in-memory Store and returns a reply map, or null
 * when no route matches. The first switch handles routes that need no sign-in; upload, invite
 * records and the route table checks after it need a user resolved from the "token" parameter.
 * Without one, any other "user/" or "share/" route gets Call.noLogin(). SMS codes are kept in
 * s.codes under a purpose prefix, such as "register:" plus the phone, and checkCode removes a code
 * once it matches. Changing a password drops every token of that user from s.tokens.
 */
class UserApi {
    static Object handle(String route, Call c, Store s) {
        User u = s.byToken(c.s("token"));
        switch (route) {
            case "user/open_picture": return Call.ok(s.img("splash"));
            case "base/about_us": return Call.ok(new LinkedHashMap<>(s.about));
            case "user/get_promote_site": return Call.ok(s.config.get("service_qq"));
            case "user/get_small_trade":
                return Call.ok(Call.map("small_switch", Integer.parseInt(s.config.get("small_switch")), "small_url", s.base + "/small"));
            case "user/get_tool_age": return Call.ok(Call.map("age_switch", 1));
            case "user/get_third_login_set":
                return Call.ok(Call.map("qq_switch", Integer.parseInt(s.config.get("qq_switch")),
                        "wx_switch", Integer.parseInt(s.config.get("wx_switch"))));
            case "user/user_third_login":
                // The QQ/WeChat access_token cannot be checked here, so no third-party sign-in succeeds.
                return Call.fail(1012, "第三方登录验证失败");
            case "user/user_login": {
                User found = s.byAccount(c.s("account"));
                if (found == null || !found.password.equals(c.s("password"))) return Call.fail(1003, "账号或密码错误");
                return Call.map("code", 200, "msg", "登录成功", "data", Call.map("account", found.account,
                        "nickname", found.nickname, "head_img", found.head_img, "balance", found.balance, "token", s.login(found)));
            }
            case "user/user_register": {
                String account = c.s("account");
                if (account.isEmpty() || c.s("password").isEmpty()) return Call.fail(1001, "请输入账号和密码");
                if (s.byAccount(account) != null) return Call.fail(1005, "账号已存在");
                return registered(s, s.addUser(account, c.s("password"), c.s("nickname"), c.i("sex", 0)));
            }
            case "user/send_msg": {
                String phone = c.s("phone");
                if (!phone.matches("1\\d{10}")) return Call.fail(1018, "手机号格式错误");
                if (s.byAccount(phone) != null) return Call.fail(1014, "该手机号已注册");
                s.codes.put("register:" + phone, SmsGateway.send(phone));
                return Call.done("验证码已发送");
            }
            case "user/user_phone_register": {
                String phone = c.s("phone");
                if (s.byAccount(phone) != null) return Call.fail(1014, "该手机号已注册");
                if (!checkCode(s, "register:" + phone, c.s("v_code"))) return Call.fail(1006, "验证码错误");
                if (c.s("password").isEmpty()) return Call.fail(1001, "请输入密码");
                User nu = s.addUser(phone, c.s("password"), c.s("nickname"), c.i("sex", 0));
                nu.phone = phone;
                return registered(s, nu);
            }
            case "user/forget_send_msg": {
                User f = s.byAccount(c.s("account"));
                if (f == null) return Call.fail(1012, "账号不存在");
                if (f.phone.isEmpty()) return Call.fail(1007, "该账号未绑定手机号，请联系客服");
                s.codes.put("reset:" + f.id, SmsGateway.send(f.phone));
                return Call.done("验证码已发送至" + f.phone.substring(0, 3) + "****" + f.phone.substring(7));
            }
            case "user/forget_password": {
                // Step 1 sends the SMS code as "password"; step 2, once verified, the new password.
                User f = s.byAccount(c.s("account"));
                if (f == null) return Call.fail(1012, "账号不存在");
                if (checkCode(s, "reset:" + f.id, c.s("password"))) {
                    s.resetVerified.add(f.id);
                    return Call.done("验证成功");
                }
                if (s.resetVerified.remove(f.id) && !c.s("password").isEmpty()) {
                    f.password = c.s("password");
                    s.tokens.values().removeIf(id -> id == f.id);
                    return Call.done("密码修改成功");
                }
                return Call.fail(1006, "验证码错误");
            }
            case "files/upload_head": {
                byte[] img = c.files.get("head_img");
                if (u == null) return Call.noLogin();
                if (img == null || img.length == 0) return Call.fail(1001, "请选择头像");
                String path = "/head/" + u.id + "_" + s.nextId() + ".png";
                s.uploads.put(path, img);
                u.head_img = s.base + path;
                return Call.ok(u.head_img);
            }
            case "user/send_sms": { // the app sends no token here
                String phone = c.s("phone");
                if (!phone.matches("1\\d{10}")) return Call.fail(1018, "手机号格式错误");
                boolean bind = !"2".equals(c.s("type"));
                if (bind && s.byAccount(phone) != null) return Call.fail(1005, "该手机号已被绑定");
                if (!bind && s.byAccount(phone) == null) return Call.fail(1007, "该手机号未绑定");
                s.codes.put((bind ? "bind:" : "unbind:") + phone, SmsGateway.send(phone));
                return Call.done("验证码已发送");
            }
            case "share/get_my_invite_record": {
                if (u == null) return Call.noLogin();
                List<Object> rows = new ArrayList<>();
                for (User i : s.users) if (i.invited_by == u.id) rows.add(Call.map("user_account", i.account,
                        "create_time", i.create_time, "award_coin", i.award_coin));
                return Call.page(rows, c.i("p", 1));
            }
        }
        if (u == null) return route.startsWith("user/") || route.startsWith("share/") ? Call.noLogin() : null;
        switch (route) {
            case "user/get_user_info": return Call.ok(s.profile(u, c.s("token")));
            case "user/update_user":
                if (c.params.containsKey("nickname")) {
                    if (c.s("nickname").isEmpty()) return Call.fail(1001, "请输入昵称");
                    u.nickname = c.s("nickname");
                }
                if (c.params.containsKey("sex")) u.sex = c.i("sex", u.sex);
                return Call.map("code", 200, "msg", "修改成功", "data", s.profile(u, c.s("token")));
            case "user/change_pwd":
                if (!u.password.equals(c.s("old_pwd"))) return Call.fail(1002, "原密码错误");
                if (c.s("new_pwd").isEmpty()) return Call.fail(1001, "请输入新密码");
                u.password = c.s("new_pwd");
                s.tokens.values().removeIf(id -> id == u.id);
                return Call.done("修改成功");
            case "user/update_alipay":
                if (!u.password.equals(c.s("pwd"))) return Call.fail(1002, "登录密码错误");
                if (c.s("alipay").length() < 4 || c.s("alipay_real_name").isEmpty()) return Call.fail(1001, "支付宝信息不完整");
                u.alipay = c.s("alipay");
                u.alipay_real_name = c.s("alipay_real_name");
                return Call.done("绑定成功");
            case "user/bind_phone": {
                String phone = c.s("phone");
                if (s.byAccount(phone) != null) return Call.fail(1005, "该手机号已被绑定");
                if (!checkCode(s, "bind:" + phone, c.s("vcode"))) return Call.fail(1006, "验证码错误");
                u.phone = phone;
                return Call.map("code", 200, "msg", "绑定成功", "data", s.profile(u, c.s("token")));
            }
            case "user/unbind_phone": {
                String phone = c.s("phone");
                if (!phone.equals(u.phone)) return Call.fail(1009, "该手机号不是当前绑定的手机号");
                if (!checkCode(s, "unbind:" + phone, c.s("vcode"))) return Call.fail(1006, "验证码错误");
                u.phone = "";
                return Call.map("code", 200, "msg", "解绑成功", "data", s.profile(u, c.s("token")));
            }
            case "user/idcard_change": {
                String id = c.s("idcard").toUpperCase();
                LocalDate birth = birth(id);
                if (birth == null || c.s("real_name").isEmpty()) return Call.fail(1011, "姓名或身份证号有误");
                u.idcard = id;
                u.real_name = c.s("real_name");
                u.age_status = Period.between(birth, LocalDate.now()).getYears() >= 18 ? 2 : 3;
                return Call.map("code", 200, "msg", "认证成功", "data",
                        Call.map("age_status", u.age_status, "real_name", u.real_name, "idcard", u.idcard));
            }
            case "share/get_user_invite_info": {
                int n = 0;
                BigDecimal award = BigDecimal.ZERO;
                for (User i : s.users) if (i.invited_by == u.id) { n++; award = award.add(new BigDecimal(i.award_coin)); }
                return Call.ok(Call.map("invite_num", String.valueOf(n), "award_coin", Store.money(award)));
            }
        }
        return null;
    }

    private static Object registered(Store s, User u) {
        return Call.map("code", 200, "msg", "注册成功", "data", Call.map("account", u.account, "nickname", u.nickname,
                "head_img", u.head_img, "balance", u.balance, "sex", u.sex, "token", s.login(u)));
    }

    /** True when the code matches the pending one for the key, which is then used up. */
    private static boolean checkCode(Store s, String key, String code) {
        if (code.isEmpty() || !code.equals(s.codes.get(key))) return false;
        s.codes.remove(key);
        return true;
    }

    /** The birth date of a 15- or 18-character ID card number, or null when it is not one. */
    private static LocalDate birth(String id) {
        String date;
        if (id.matches("\\d{17}[\\dX]")) date = id.substring(6, 14);
        else if (id.matches("\\d{15}")) date = "19" + id.substring(6, 12);
        else return null;
        try {
            LocalDate d = LocalDate.parse(date, DateTimeFormatter.BASIC_ISO_DATE);
            return d.isAfter(LocalDate.now()) ? null : d;
        } catch (Exception e) {
            return null;
        }
    }
}
