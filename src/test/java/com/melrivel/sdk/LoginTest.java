/*
 * Tests the channel login through the dialog that MelrivelSDK shows: a success through the user
 * manager proxy, failures that keep the dialog open, and the register and forgot-password pages.
 * Each test starts from a fresh activity given to LHActivityProxy.onCreate. outcomes records every
 * login callback as a string, and type waits for exactly one new entry per click.
 */
package com.melrivel.sdk;

import static com.galrara.yzgj.xyx.Harness.id;
import static com.galrara.yzgj.xyx.Harness.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.widget.EditText;

import com.galrara.yzgj.xyx.Harness;
import com.selvevik.game.api.common.LHUser;
import com.selvevik.game.api.connector.IUserListener;
import com.selvevik.game.api.xyx.proxy.LHActivityProxy;
import com.selvevik.game.api.xyx.proxy.LHUserManagerProxy;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @ClassRule
    public static final Harness.Servers SERVERS = new Harness.Servers();

    private Activity activity;
    /**
     * One entry per callback: the error name for a failure, or "success" with the uid and whether
     * a non-empty token came back.
     */
    private final List<String> outcomes = new ArrayList<>();

    @Before
    public void init() {
        activity = Harness.newActivity();
        // Runs the channel init on the new activity before each test; its result is ignored.
        new LHActivityProxy().onCreate(activity, result -> { }, null);
    }

    private Dialog openLogin() {
        MelrivelSDK.Login(new Melrivel_LoginResult() {
            @Override
            public void LoginSuccess(String uid, String csrf_token, String msg) {
                outcomes.add("success " + uid + " " + !csrf_token.isEmpty());
            }

            @Override
            public void LoginFail(String msg) {
                outcomes.add(msg);
            }
        });
        return ShadowDialog.getLatestDialog();
    }

    private void type(Dialog dialog, String memberId, String password) throws InterruptedException {
        // Counts first so that the wait ends on this click's result, not an earlier one; with 2
        // entries, the wait ends at 3.
        int before = outcomes.size();
        ((EditText) dialog.findViewById(id(activity, "login_edtId"))).setText(memberId);
        ((EditText) dialog.findViewById(id(activity, "login_edtPwd"))).setText(password);
        dialog.findViewById(id(activity, "login_btnLogin")).performClick();
        // Fails the test if no callback arrives within the ten seconds that waitFor allows.
        assertTrue(waitFor(() -> outcomes.size() > before));
    }

    @Test
    public void loginReachesTheGameWithTheMemberNumberAndSetsTheTidUser() throws Exception {
        List<String> logins = new ArrayList<>();
        LHUserManagerProxy users = new LHUserManagerProxy();
        users.setUserListener(activity, new IUserListener() {
            @Override
            public void onLogin(int code, LHUser user, Object cParams) {
                logins.add(code + " " + user.getCityKey());
            }

            @Override
            public void onLogout(int code, String msg, Object cParams) {
            }
        });
        // Logs in through the proxy rather than MelrivelSDK.Login, to check what reaches the
        // game's IUserListener.
        users.login(activity, null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(id(activity, "login_edtId"))).setText("player1");
        ((EditText) dialog.findViewById(id(activity, "login_edtPwd"))).setText("secret1");
        dialog.findViewById(id(activity, "login_btnLogin")).performClick();

        assertTrue(waitFor(() -> !logins.isEmpty()));
        // The listener gets code 2 and city key 10001, the member number that Harness gives
        // player1.
        assertEquals(List.of("2 10001"), logins);
        // LoginTask stores the member number for TID requests before it reports success.
        assertEquals("10001", MelrivelIAP.getInstance().getUserID());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void anEmptyFieldAndAWrongPasswordFailWithTheirCodeAndKeepTheDialog() throws Exception {
        Dialog dialog = openLogin();
        // Both empty-field cases fail before any request. The wrong password and the unknown
        // member both come back as E_WRONGIDORPW, so the two cannot be told apart.
        type(dialog, "", "secret1");
        type(dialog, "player1", "");
        type(dialog, "player1", "wrong");
        type(dialog, "nobody", "secret1");

        assertEquals(List.of("E_EMPTY", "E_EMPTY", "E_WRONGIDORPW", "E_WRONGIDORPW"), outcomes);
        // No failure dismisses the dialog, so the same dialog can still log in on the fifth try.
        assertTrue(dialog.isShowing());
        type(dialog, "player1", "secret1");
        assertEquals("success 10001 true", outcomes.get(4));
    }

    @Test
    public void theLinksOpenTheResetPasswordAndRegisterPages() {
        Dialog dialog = openLogin();
        dialog.findViewById(id(activity, "login_txtForgotPwd")).performClick();
        assertEquals("resetpwd", pageOf(shadowOf(activity).getNextStartedActivity(), "ForgotPwd"));
        dialog.findViewById(id(activity, "login_txtRegister")).performClick();
        assertEquals("register", pageOf(shadowOf(activity).getNextStartedActivity(), "Register"));
    }

    /**
     * Checks that the intent targets xyx_Webview with the given KEY, then starts that page from it
     * and returns the path segment just before the query in the loaded URL; for example,
     * .../register?x=1 gives register.
     */
    private String pageOf(Intent intent, String key) {
        assertEquals(xyx_Webview.class.getName(), intent.getComponent().getClassName());
        assertEquals(key, intent.getStringExtra("KEY"));
        xyx_Webview page = Robolectric.buildActivity(xyx_Webview.class, intent).create().get();
        String url = shadowOf((WebView) page.findViewById(id(page, "webview"))).getLastLoadedUrl();
        return url.replaceAll(".*/(\\w+)\\?.*", "$1");
    }

    @Test
    public void pageScriptClosesThePageAndBackWalksItsHistoryFirst() {
        Intent intent = new Intent(activity, xyx_Webview.class).putExtra("KEY", "Register");
        ActivityController<xyx_Webview> controller = Robolectric.buildActivity(xyx_Webview.class, intent).create();
        xyx_Webview page = controller.get();
        WebView webView = page.findViewById(id(page, "webview"));
        // setCanGoBack decides what the back key does: with history, the WebView goes back and the
        // key is consumed; without history, the page still must not finish, so goBack is counted
        // exactly once.
        shadowOf(webView).setCanGoBack(true);
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);

        assertTrue(page.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        shadowOf(webView).setCanGoBack(false);
        page.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals(1, shadowOf(webView).getGoBackInvocations());
        assertFalse(page.isFinishing());
        // The page script methods finish the activity: Aos_RegGoback is checked on the register
        // page and Aos_Goback on the forgot-password page.
        page.Aos_RegGoback("registered");
        assertTrue(page.isFinishing());
        // Reuses the same intent with KEY replaced, since putExtra overwrites the earlier value.
        xyx_Webview reset = Robolectric.buildActivity(xyx_Webview.class, intent.putExtra("KEY", "ForgotPwd")).create().get();
        reset.Aos_Goback("done");
        assertTrue(reset.isFinishing());
    }
}
