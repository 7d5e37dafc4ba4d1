/*
 * Checks three foundation rules directly, without any screen. Game-list parsing gives an empty
 * list for code 200 with empty data, but null for an error code or non-JSON text. verison_update
 * maps four version strings to results 1 to 4. A login reply stored by DNSLogin is what
 * getLoginUser reads back.
 */
package com.sellevex.guild;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.sellevex.Tools.DbUtils;
import com.sellevex.Tools.Utils;
import com.sellevex.bean.UserInfo;

import http.HttpUtils;

import org.junit.Test;

/** The rules of the foundation layer that the jobs rest on. */
public class FoundationTest extends JobTest {

    @Test
    public void listParsersTellAFailedReplyFromAnEmptyList() {
        assertTrue(HttpUtils.DNSGameList("{\"code\":200,\"msg\":\"\",\"data\":[]}").isEmpty());
        assertNull(HttpUtils.DNSGameList("{\"code\":1004,\"msg\":\"暂无数据\"}"));
        assertNull(HttpUtils.DNSGameList("not json"));
    }

    @Test
    public void versionCheckHasFourResults() {
        assertEquals(1, Utils.verison_update("6.5.1", ""));
        assertEquals(2, Utils.verison_update("6.5.0", ""));
        assertEquals(3, Utils.verison_update("6.5.x", ""));
        assertEquals(4, Utils.verison_update("6.4.9", ""));
    }

    @Test
    public void loggedInUserIsKeptAndRemovedThroughTheDatabase() throws Exception {
        assertNull(Utils.getLoginUser());
        assertEquals(200, HttpUtils.DNSLogin("{\"code\":200,\"msg\":\"ok\",\"data\":{\"account\":\"a1\","
                + "\"nickname\":\"n\",\"head_img\":\"\",\"balance\":\"0.00\",\"token\":\"t1\"}}"));
        UserInfo user = Utils.getLoginUser();
        assertNotNull(user);
        assertEquals("t1", user.token);
        // Emptying the table directly makes getLoginUser return null, so it reads no cached user
        // once the row is gone.
        DbUtils.getDB().delete(UserInfo.class);
        assertNull(Utils.getLoginUser());
    }
}
