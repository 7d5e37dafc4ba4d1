/*
 * Sends login requests through the app's own HTTP call and reply parser. A wrong password must not
 * yield 200 or store a user, and the right one must store the account.
 */
package com.sellevex.guild;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import android.os.Handler;
import android.os.Looper;

import com.sellevex.Tools.Utils;

import http.HttpCom;
import http.HttpUtils;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

/** The app's own request and login parsing code against the stand-in backend that guild.server points at. */
public class BackendTest extends JobTest {

    @Test
    public void rightPasswordLogsInAndWrongOneDoesNot() {
        // The wrong password goes first, so the null check shows that the failed login stored no
        // user before any successful login could.
        assertNotEquals(200, login("654321"));
        assertNull(Utils.getLoginUser());
        assertEquals(200, login("123456"));
        assertEquals("tester", Utils.getLoginUser().account);
    }

    private int login(String password) {
        // The value -1 means no reply yet, and the array lets the lambda write it.
        int[] code = {-1};
        Handler handler = new Handler(Looper.getMainLooper(), msg -> {
            // When the message's what is 1, the reply body is passed to DNSLogin for its code. Any
            // other what records 0, so a failed request still ends the wait.
            code[0] = msg.what == 1 ? HttpUtils.DNSLogin(msg.obj.toString()) : 0;
            return true;
        });
        Map<String, String> params = new HashMap<>();
        params.put("account", "tester");
        params.put("password", password);
        HttpCom.POST(handler, HttpCom.UserLoginURL, params, false);
        await(() -> code[0] != -1);
        return code[0];
    }
}
