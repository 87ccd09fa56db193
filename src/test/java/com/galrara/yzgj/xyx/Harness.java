package com.galrara.yzgj.xyx;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;

import servers.StandInServer;

/** What the tests share: the stand-in servers, an activity, resource ids by name, and waiting for background tasks. */
public final class Harness {

    private Harness() {
    }

    /** A class rule: the stand-in servers for one test class, with the account player1/secret1, member 10001. */
    public static final class Servers extends ExternalResource {
        public StandInServer server;

        @Override
        protected void before() throws Exception {
            server = StandInServer.start();
            server.addAccount("player1", "secret1", "10001");
        }

        @Override
        protected void after() {
            server.stop();
        }
    }

    public static Activity newActivity() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    public static int id(Context context, String name) {
        return context.getResources().getIdentifier(name, "id", context.getPackageName());
    }

    /** Runs the main looper until done holds, for ten seconds at most; says whether it holds. */
    public static boolean waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
        return done.getAsBoolean();
    }
}
