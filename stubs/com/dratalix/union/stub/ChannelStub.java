// Stand-in for the channel SDK, a sign-in and billing service that can't be had here. It logs
// each call with what it got, signs nobody in, supports no extra function and takes no money:
// its payment answers unpaid. The union settings name it as the channel plugin.
package com.dratalix.union.stub;

import android.app.Activity;

import com.dratalix.union.g.d;
import com.dratalix.union.open.bean.PayInfo;
import com.dratalix.union.open.bean.RoleInfo;
import com.dratalix.union.open.plugin.IChannelSDK;

public class ChannelStub implements IChannelSDK {
    @Override
    public void initSDK() {
        d.d("channel initSDK");
    }

    @Override
    public void login() {
        d.d("channel login");
    }

    @Override
    public void logout() {
        d.d("channel logout");
    }

    @Override
    public void switchLogin() {
        d.d("channel switchLogin");
    }

    @Override
    public void showAccountCenter() {
        d.d("channel showAccountCenter");
    }

    @Override
    public void exit() {
        d.d("channel exit");
    }

    @Override
    public void callFunction(Activity activity, int functionCode, Object params) {
        d.d("channel callFunction " + functionCode + " " + params);
    }

    @Override
    public void submitExtraData(RoleInfo roleInfo) {
        d.d("channel submitExtraData " + roleInfo.getRoleId() + " " + roleInfo.getRoleName() + " "
                + roleInfo.getRoleLevel() + " " + roleInfo.getServerId() + " " + roleInfo.getServerName());
    }

    @Override
    public void loginCustom(String customParams) {
        d.d("channel loginCustom " + customParams);
    }

    @Override
    public boolean isSupport(int functionCode) {
        d.d("channel isSupport " + functionCode);
        return false;
    }

    @Override
    public boolean pay(com.dratalix.union.net.h.a order, PayInfo payInfo, RoleInfo roleInfo) {
        d.d("channel pay " + order.orderId + " " + payInfo.getProductName() + " " + payInfo.getPrice()
                + " for " + roleInfo.getRoleId());
        return false;
    }
}
