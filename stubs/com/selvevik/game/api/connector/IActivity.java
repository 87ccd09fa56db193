// Stand-in for the game framework (the host, not in this repo): only the members the adapter or the example call.
package com.selvevik.game.api.connector;

import android.app.Activity;
import android.content.Intent;

public interface IActivity {

    void onCreate(Activity activity, IInitCallback callback, Object bundle);

    void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data);

    void onPause(Activity activity);

    void onDestroy(Activity activity);

    void onResume(Activity activity);

    void onStop(Activity activity);

    void onRestart(Activity activity);

    void onNewIntent(Activity activity, Intent intent);
}
