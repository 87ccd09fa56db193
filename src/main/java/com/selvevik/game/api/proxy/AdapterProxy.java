/*
 * Returns the fixed class name string of this channel's adapter proxy.
 */
package com.selvevik.game.api.proxy;

//返回当前渠道适配器的类名
public class AdapterProxy {

    public static String createProxy(){
        return "com.selvevik.game.api.xyx.proxy.LHAdapterProxy";
    }
}
