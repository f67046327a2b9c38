/*
 * Robolectric test of the EasyHttp calls the app makes to the stub server: one call sends the
 * stored session, one omits it, one asks for a path that does not exist. Each callback from into
 * writes its answer into its own slot of a shared array, so the test waits until all three are
 * filled whatever order they arrive in. It also checks the app's hostname verifier against a host
 * other than the API's.
 */
package com.pelrivia.secondmoveliveproject;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.pelrivia.secondmoveliveproject.base.BaseAppLication;
import com.pelrivia.stubserver.StubServer;
import com.pelrivia.stubserver.User;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.RxRetrofitHttp.shardpreferences.SharedPreferencesUtils;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The HTTP layer every job rests on, against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class HttpLayerTest {
    /** accessToken(true) sends the stored session (without it the server answers 1001); a failed call reaches onError. */
    @Test
    public void sessionTokenAndErrors() throws Exception {
        StubServer server = Jobs.server();
        User u = server.store().newUser("13300133001");
        // The session is stored under the key "token" in the app's shared preferences.
        SharedPreferencesUtils.saveString(RuntimeEnvironment.getApplication(), "token", server.store().login(u));
        String[] answers = new String[3];
        // With accessToken(true) the call is expected to return the profile of the stored user,
        // whose id is checked below.
        EasyHttp.post(BaseNetWorkAllApi.APP_getMessage).accessToken(true).execute(into(answers, 0));
        // The same call without accessToken is expected to get code 1001.
        EasyHttp.post(BaseNetWorkAllApi.APP_getMessage).execute(into(answers, 1));
        // An unknown path must end in onError rather than onSuccess.
        EasyHttp.post("no/such/path").execute(into(answers, 2));
        Jobs.waitUntil("three answers", () -> answers[0] != null && answers[1] != null && answers[2] != null);

        JSONObject profile = new JSONObject(answers[0]);
        assertEquals(0, profile.getInt("code"));
        assertEquals(u.id, profile.getJSONObject("data").getInt("id"));
        assertEquals(1001, new JSONObject(answers[1]).getInt("code"));
        assertTrue(answers[2], answers[2].startsWith("error"));
        // HTTPS trusts the API server's host alone: another host, even one whose name lies within the API's, is refused
        assertFalse(new BaseAppLication.UnSafeHostnameVerifier(BaseNetWorkAllApi.baseUrlIP).verify("27.0.0.1", null));
    }

    /**
     * The returned callback stores the raw body on success, or "error " followed by the
     * exception's message on failure, in slot k.
     */
    private static SimpleCallBack<String> into(String[] answers, int k) {
        return new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                answers[k] = "error " + e.getMessage();
            }

            @Override
            public void onSuccess(String s) {
                answers[k] = s;
            }
        };
    }
}
