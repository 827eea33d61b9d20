/*
 * Callback for a pay-order request: on success the server's answer, cast to the order type, goes
 * with the stored PayInfo and RoleInfo to the channel SDK's pay, and the outcome is logged under
 * the order id.
 */
package com.dratalix.union.b;

import com.dratalix.union.g.d;
import com.dratalix.union.open.bean.PayInfo;
import com.dratalix.union.open.bean.RoleInfo;

/** Takes the order server's answer to a pay order on to the channel's payment; logs a failure. */
public class PayCallback<T> extends com.dratalix.union.net.a<T> {
    private final PayInfo payInfo;
    private final RoleInfo roleInfo;

    public PayCallback(Class<T> clazz, PayInfo payInfo, RoleInfo roleInfo) {
        super(clazz);
        this.payInfo = payInfo;
        this.roleInfo = roleInfo;
    }

    @Override
    public void onSuccess(T result) {
        // T must be the order answer class, or this cast throws.
        com.dratalix.union.net.h.a order = (com.dratalix.union.net.h.a) result;
        // With no channel SDK made, nothing is paid and only the order id is logged.
        if (ChannelSdkManager.getInstance().channelSdk == null) {
            d.d("pay " + order.orderId + ": no channel");
            return;
        }
        boolean paid = ChannelSdkManager.getInstance().channelSdk.pay(order, payInfo, roleInfo);
        d.d("pay " + order.orderId + (paid ? ": paid" : ": unpaid"));
    }

    @Override
    public void onFailure(String msg) {
        d.d("pay failed: " + msg);
    }
}
