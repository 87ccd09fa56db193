/*
 * Implements IToolBar with both methods empty, so requests to show or hide the float toolbar are
 * ignored.
 */
package com.selvevik.game.api.xyx.proxy;

import android.app.Activity;

import com.selvevik.game.api.connector.IToolBar;

public class LHToolBarProxy implements IToolBar {

	@Override
	public void hideFloatToolBar(Activity activity) {

	}

	@Override
	public void showFloatToolBar(Activity activity) {

	}

}
