/*
 * Robolectric tests that load the channel adapter by reflection, as a host would, then check what
 * init, exit and logout report. Init results arrive through the framework's callbacks and static
 * holders: GameApi channel info and LHCheckSupport. Logout results arrive through the user
 * listener.
 */
package com.selvevik.game.api.xyx.proxy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.galrara.yzgj.xyx.Harness;
import com.selvevik.game.api.GameApi;
import com.selvevik.game.api.common.LHResult;
import com.selvevik.game.api.connector.IAdapter;
import com.selvevik.game.api.connector.ICheckSupport;
import com.selvevik.game.api.connector.IExit;
import com.selvevik.game.api.connector.IExitSdk;
import com.selvevik.game.api.connector.IUserListener;
import com.selvevik.game.api.common.LHUser;
import com.selvevik.game.api.proxy.AdapterProxy;
import com.selvevik.game.api.util.LHCheckSupport;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdapterTest {

    private final Activity activity = Harness.newActivity();

    private static IAdapter loadAdapter() throws Exception {
        // createProxy yields a class name; Class.forName fails if that class is not on the
        // classpath, and the cast fails if it does not implement IAdapter.
        return (IAdapter) Class.forName(AdapterProxy.createProxy()).getDeclaredConstructor().newInstance();
    }

    @Test
    public void loadsAndInitsWithTheChannelInfoAndOnlyLogoutSupported() throws Exception {
        List<LHResult> results = new ArrayList<>();
        // Init runs with a null bundle and reports exactly once, with code 0.
        loadAdapter().getActivityProxy().onCreate(activity, results::add, null);

        assertEquals(1, results.size());
        assertEquals(0, results.get(0).getCode());
        // The channel label and app id are static in GameApi, set during init through
        // updateChannelInfo.
        assertEquals("喜游戏", GameApi.getChannelLabel());
        assertEquals("xyx_galrara_yzgj", GameApi.getChannelAppId());
        // LHCheckSupport holds nothing until the adapter sets it, so these checks also show init
        // registered its support answers.
        ICheckSupport support = LHCheckSupport.getCheckSupport();
        assertTrue(support.isSupportLogout());
        assertFalse(support.isSupportUserCenter() || support.isSupportShowOrHideToolbar()
                || support.isSupportOfficialPlacard() || support.isSupportBBS() || support.isAntiAddictionQuery());
    }

    @Test
    public void exitHandsTheGameTheExitProxyAndIgnoresAMissingCallback() throws Exception {
        IExit exit = loadAdapter().getExitProxy();
        List<IExitSdk> given = new ArrayList<>();
        // With a callback, the exit proxy passes itself to the game as the IExitSdk; a null
        // callback must not throw and adds nothing.
        exit.onExit(activity, given::add);
        exit.onExit(activity, null);

        assertEquals(1, given.size());
        assertSame(exit, given.get(0));
    }

    @Test
    public void logoutReportsEleven() throws Exception {
        List<String> logouts = new ArrayList<>();
        LHUserManagerProxy users = (LHUserManagerProxy) loadAdapter().getUserManagerProxy();
        users.setUserListener(activity, new IUserListener() {
            @Override
            public void onLogin(int code, LHUser user, Object cParams) {
            }

            @Override
            public void onLogout(int code, String msg, Object cParams) {
                // Records code, message and cParams, so the assertion shows cParams passes through
                // to the listener unchanged.
                logouts.add(code + " " + msg + " " + cParams);
            }
        });
        users.logout(activity, "params");

        assertEquals(List.of("11 logout is success! params"), logouts);
    }
}
