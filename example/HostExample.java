/*
 * Drives a channel adapter the way a host game would, printing each callback's result instead of
 * asserting on it. The adapter class is found by name at run time, and the host then uses it only
 * through IAdapter and the proxies it returns. The calls run in the order a game makes them: init,
 * login through the dialog, update of the logged-in user, two pays, a purchase TID, exit and
 * logout. The logged-in user travels from the listener to updateUserInfo through an
 * AtomicReference. Each asynchronous step is awaited with Harness.waitFor before the next step
 * starts.
 */
import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;

import com.galrara.yzgj.xyx.Harness;
import com.melrivel.sdk.MelrivelIAP;
import com.melrivel.sdk.MelrivelPurchase;
import com.selvevik.game.api.GameApi;
import com.selvevik.game.api.common.LHPayInfo;
import com.selvevik.game.api.common.LHUser;
import com.selvevik.game.api.connector.IAdapter;
import com.selvevik.game.api.connector.IUserListener;
import com.selvevik.game.api.connector.IUserManager;
import com.selvevik.game.api.proxy.AdapterProxy;
import com.selvevik.game.api.util.LHCheckSupport;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/**
 * Does the game framework's part, and no more: loads the channel adapter by the name that AdapterProxy gives,
 * then init, login as a player types it, a pay with each option, a purchase TID, exit and logout, printing
 * what each gives back. The channel's and the billing server are the stand-in in stubs/servers, started by
 * Harness.Servers with the account player1/secret1.
 * Run: mvn -q test -Dtest=HostExample
 */
@RunWith(RobolectricTestRunner.class)
public class HostExample {

    /**
     * A JUnit class rule, so the servers start once before the test and stop after it; the login
     * account and the pay notify URL both come from it.
     */
    @ClassRule
    public static final Harness.Servers SERVERS = new Harness.Servers();

    @Test
    public void run() throws Exception {
        Activity activity = Harness.newActivity();
        // createProxy gives a class name, not an instance; the adapter is built by reflection
        // through its no-argument constructor, so this code depends on IAdapter alone.
        IAdapter adapter = (IAdapter) Class.forName(AdapterProxy.createProxy()).getDeclaredConstructor().newInstance();
        print("adapter: " + adapter.getClass().getName());

        adapter.getActivityProxy().onCreate(activity, result -> print("init: " + result), null);
        print("channel: " + GameApi.getChannelLabel() + ", appId " + GameApi.getChannelAppId()
                + ", logout supported " + LHCheckSupport.getCheckSupport().isSupportLogout());

        // The listener runs later from the main looper, so it hands the user back through this
        // reference; null means no login yet, and that is what waitFor polls.
        AtomicReference<LHUser> loggedIn = new AtomicReference<>();
        IUserManager users = adapter.getUserManagerProxy();
        users.setUserListener(activity, new IUserListener() {
            @Override
            public void onLogin(int code, LHUser user, Object cParams) {
                print("login: code " + code + ", member " + user.getCityKey());
                loggedIn.set(user);
            }

            @Override
            public void onLogout(int code, String msg, Object cParams) {
                print("logout: code " + code + ", " + msg);
            }
        });
        users.login(activity, null);
        Dialog login = ShadowDialog.getLatestDialog();
        // Each attempt waits until the dialog logs a new failure or closes. The empty password
        // fails in the dialog itself, the wrong one fails at the server, and only the third pair
        // closes the dialog and fires onLogin.
        type(login, "player1", "");
        type(login, "player1", "wrong");
        type(login, "player1", "secret1");
        // waitFor gives up after ten seconds and its false result is ignored here, so a login that
        // never completes shows up as a NullPointerException at setUid.
        Harness.waitFor(() -> loggedIn.get() != null);
        LHUser user = loggedIn.get();
        // The framework checks the login with its own server, then hands the adapter the user with its uid.
        user.setUid(user.getCityKey());
        users.updateUserInfo(activity, user);

        pay(activity, adapter, "radio0", "Alipay");
        pay(activity, adapter, "radio1", "WeChat Pay");

        MelrivelPurchase purchase = new MelrivelPurchase("diamond_60", "60钻石", 600, 1, "60 diamonds", "钻石",
                10, "12", "role1", "Hero", "30", "0", "1", "");
        // getTid fetches a transaction id in the background and writes it into
        // purchase.Purhcase_TID, which the next line polls.
        MelrivelIAP.getInstance().getTid(purchase);
        Harness.waitFor(() -> purchase.Purhcase_TID != null);
        print("purchase TID: " + purchase.Purhcase_TID);

        // The lambda only prints; the run goes on to logout without waiting for it.
        adapter.getExitProxy().onExit(activity, exitSdk -> print("exit: the game shows its own exit dialog"));
        users.logout(activity, null);
    }

    private void type(Dialog login, String id, String password) throws InterruptedException {
        // Every login failure logs under this tag, so a larger count afterwards means this attempt
        // failed, while a closed dialog means it succeeded; with two earlier failures the wait
        // ends when a third line appears.
        int failures = ShadowLog.getLogsForTag("melrivel_sdk").size();
        ((EditText) login.findViewById(id(login, "login_edtId"))).setText(id);
        ((EditText) login.findViewById(id(login, "login_edtPwd"))).setText(password);
        login.findViewById(id(login, "login_btnLogin")).performClick();
        Harness.waitFor(() -> ShadowLog.getLogsForTag("melrivel_sdk").size() > failures || !login.isShowing());
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("melrivel_sdk");
        // Only a dialog that is still open means failure, so the last log line is this attempt's
        // message, for example LoginFail:E_EMPTY for an empty password.
        if (login.isShowing()) {
            print("login with \"" + id + "\"/\"" + password + "\": " + logs.get(logs.size() - 1).msg);
        }
    }

    private void pay(Activity activity, IAdapter adapter, String option, String name) throws InterruptedException {
        LHPayInfo payInfo = new LHPayInfo();
        payInfo.setProductPrice(600);
        payInfo.setProductName("60钻石");
        payInfo.setPitemid("diamond_60");
        // The serial carries the option id, so each pay is a distinct order, for example
        // ORDER-radio0.
        payInfo.setOrderSerial("ORDER-" + option);
        payInfo.setPayNotifyUrl(SERVERS.server.notifyUrl());
        AtomicReference<String> outcome = new AtomicReference<>();
        // The result may arrive on the main looper after onPay returns, so its text goes into a
        // reference that waitFor polls.
        payInfo.setPayCallback(result -> outcome.set("code " + result.getCode() + ", " + result.getData()));
        adapter.getPayProxy().onPay(activity, payInfo);
        Dialog choice = ShadowDialog.getLatestDialog();
        // onPay shows a choice dialog; the click selects the payment option first, and the pay
        // button then submits the choice.
        choice.findViewById(id(choice, option)).performClick();
        choice.findViewById(id(choice, "pay")).performClick();
        Harness.waitFor(() -> outcome.get() != null);
        print("pay with " + name + ": " + outcome.get());
    }

    /**
     * Resolves ids through the dialog's own context, by name in that context's package.
     */
    private static int id(Dialog dialog, String name) {
        return Harness.id(dialog.getContext(), name);
    }

    private static void print(String line) {
        System.out.println("[host] " + line);
    }
}
