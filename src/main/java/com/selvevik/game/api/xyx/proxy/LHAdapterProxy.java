/*
 * Each getter builds a new proxy on every call, so the proxies share no instance state except
 * through static fields. HostExample fetches the user manager once and reuses that instance for
 * login, updateUserInfo and logout.
 */
package com.selvevik.game.api.xyx.proxy;

import com.selvevik.game.api.connector.IActivity;
import com.selvevik.game.api.connector.IAdapter;
import com.selvevik.game.api.connector.IExit;
import com.selvevik.game.api.connector.IExtend;
import com.selvevik.game.api.connector.IPay;
import com.selvevik.game.api.connector.IToolBar;
import com.selvevik.game.api.connector.IUserManager;

//渠道适配器：框架按 AdapterProxy.createProxy() 的类名创建它，再取各个代理
public class LHAdapterProxy implements IAdapter {

	@Override
	public IActivity getActivityProxy() {
		return new LHActivityProxy();
	}

	@Override
	public IUserManager getUserManagerProxy() {
		return new LHUserManagerProxy();
	}

	@Override
	public IPay getPayProxy() {
		return new LHPayProxy();
	}

	@Override
	public IExit getExitProxy() {
		return new LHExitProxy();
	}

	@Override
	public IExtend getExtendProxy() {
		return new LHExtendProxy();
	}

	@Override
	public IToolBar getToolBarProxy() {
		return new LHToolBarProxy();
	}
}
