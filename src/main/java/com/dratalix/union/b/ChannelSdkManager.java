/*
 * Keeps one shared plugin object and forwards the game's calls to it: init, login, switch, logout,
 * account center, role data, custom login, feature queries and exit. Every forwarding method does
 * nothing, and isSupport returns false, while channelSdk is null, so createPlugin has to run
 * before these calls take effect. pay is the exception: it never touches the plugin and instead
 * builds an order from PayInfo and RoleInfo for the network layer.
 */
package com.dratalix.union.b;

import android.app.Activity;
import android.text.TextUtils;

import com.dratalix.union.g.d;
import com.dratalix.union.open.bean.PayInfo;
import com.dratalix.union.open.bean.RoleInfo;
import com.dratalix.union.open.plugin.IChannelSDK;

public class ChannelSdkManager {
    private static ChannelSdkManager instance;
    IChannelSDK channelSdk;
    private ChannelSdkManager() {}

    /**
     * Creates the instance on the first call; every later call returns that same object.
     */
    public static ChannelSdkManager getInstance(){
        if (instance == null)
            instance = new ChannelSdkManager();
        return instance;
    }

    public void exit(){
        if (channelSdk == null)return;
        channelSdk.exit();
    }

    public void callFunction(Activity activity, int functionCode){
        if (channelSdk == null)return;
        channelSdk.callFunction(activity, functionCode, null);
    }

    /**
     * Runs whether or not a plugin was created, since the order goes through
     * com.dratalix.union.net.b.a rather than channelSdk.
     */
    public void pay(final PayInfo payInfo, final RoleInfo roleInfo){
        com.dratalix.union.net.g.b order =  new com.dratalix.union.net.g.b();
        order.l(c.e().f().c());
        order.a(payInfo.getOrderID());
        order.b(payInfo.getExtension());
        order.e(payInfo.getProductId());
        // A buy count above one is prefixed to the product name: count 3 with name "Gem" gives
        // "3Gem", while count 0 or 1 gives "Gem".
        order.f(payInfo.getBuyNum() <= 1 ? payInfo.getProductName() : payInfo.getBuyNum()+payInfo.getProductName());
        // A null or empty description falls back to the product name.
        order.d(TextUtils.isEmpty(payInfo.getProductDesc()) ? payInfo.getProductName() : payInfo.getProductDesc());
        order.c(String.valueOf(payInfo.getPrice()));

        order.g(roleInfo.getRoleId());
        order.i(roleInfo.getRoleName());
        order.h(roleInfo.getRoleLevel());
        order.j(roleInfo.getServerId());
        order.k(roleInfo.getServerName());

        // The callback is given both input objects along with the class
        // com.dratalix.union.net.h.a.
        com.dratalix.union.net.b.a(order, new PayCallback<>(com.dratalix.union.net.h.a.class, payInfo, roleInfo));
    }

    public void submitExtraData(RoleInfo roleInfo){
        if (channelSdk == null)return;
        channelSdk.submitExtraData(roleInfo);
    }

    public void loginCustom(String customParams){
        if (channelSdk == null)return;
        channelSdk.loginCustom(customParams);
    }
    public boolean isSupport(int isLogin){
        if (channelSdk == null)
            return false;
        return channelSdk.isSupport(isLogin);
    }

    /**
     * The plugin comes from b.a().b(1) first and from com.dratalix.union.f.a.a() only if that gives
     * null; if the fallback throws, the trace is printed and channelSdk stays null.
     */
    public void createPlugin(){
        channelSdk = (IChannelSDK)b.a().b(1);
        d.d("sdkPlugin: "+channelSdk);
        if (channelSdk == null){
            try {
                channelSdk = com.dratalix.union.f.a.a();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 初始化SDK
     */
    public void initChannelSdk(){
        // Calling this before createPlugin, or after the plugin lookup failed, skips channel
        // initialisation without any log or error.
        if (channelSdk == null) return;
        d.d(">>>初始化渠道SDK======");
        channelSdk.initSDK();
    }

    public void login(){
       if (this.channelSdk == null)return;
       this.channelSdk.login();
    }

    public void logout(){
        if (this.channelSdk == null)return;
        channelSdk.logout();
    }

    public void showAccountCenter(){
        if (this.channelSdk == null)return;
        this.channelSdk.showAccountCenter();
    }

    /**
     * 切换帐号
     */
    public void switchLogin(){
        if (channelSdk == null)return;
        channelSdk.switchLogin();
    }
}
