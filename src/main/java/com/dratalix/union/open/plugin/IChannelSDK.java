package com.dratalix.union.open.plugin;

import android.app.Activity;

import com.dratalix.union.open.bean.PayInfo;
import com.dratalix.union.open.bean.RoleInfo;

/** A channel's sign-in and billing SDK, as ChannelSdkManager drives it. */
public interface IChannelSDK {
    void initSDK();

    void login();

    void logout();

    void switchLogin();

    void showAccountCenter();

    void exit();

    void callFunction(Activity activity, int functionCode, Object params);

    void submitExtraData(RoleInfo roleInfo);

    void loginCustom(String customParams);

    boolean isSupport(int functionCode);

    /** Pays the order that the union's order server made; true when the player has paid. */
    boolean pay(com.dratalix.union.net.h.a order, PayInfo payInfo, RoleInfo roleInfo);
}
