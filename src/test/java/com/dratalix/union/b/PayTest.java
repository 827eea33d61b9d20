/*
 * Runs a payment through ChannelSdkManager with an OrderServer listening and checks the form
 * fields the server received. It also checks that the server's order id reaches the channel's pay,
 * how the buy count and an empty description change the name and description, and that nothing is
 * paid when no server listens.
 */
package com.dratalix.union.b;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.calbetor.tgsw.Host;
import com.dratalix.union.open.bean.PayInfo;
import com.dratalix.union.stub.OrderServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PayTest {
    private static PayInfo payInfo(int buyNum, String desc) {
        PayInfo payInfo = new PayInfo();
        payInfo.setOrderID("g-1");
        payInfo.setExtension("ext");
        payInfo.setProductId("gems60");
        payInfo.setProductName("Gems");
        payInfo.setProductDesc(desc);
        payInfo.setBuyNum(buyNum);
        payInfo.setPrice(6);
        return payInfo;
    }

    /** Pays once from the program's start and waits for the answer; what the union logged. */
    private static String pay(PayInfo payInfo) throws InterruptedException {
        // The program is started afresh for each payment.
        Host.start();
        ChannelSdkManager.getInstance().pay(payInfo, Host.role());
        // Waits up to ten seconds for a union line starting with "pay "; the failure line "pay
        // failed: ..." also ends the wait.
        Host.idleUntil(() -> Host.log("union").stream().anyMatch(m -> m.startsWith("pay ")));
        return String.join("\n", Host.log("union"));
    }

    @Test
    public void theOrderGoesToTheServerAndItsIdToTheChannelsPayment() throws Exception {
        OrderServer server = new OrderServer();
        try {
            String log = pay(payInfo(1, "60 gems"));
            // The posted fields arrive in this order: appId, then the PayInfo fields (price stays
            // 6, and buy count 1 leaves the name "Gems"), then the role's fields.
            assertEquals("{appId=10001, cpOrderId=g-1, extension=ext, productId=gems60, productName=Gems, "
                    + "productDesc=60 gems, price=6, roleId=r1, roleName=Knight, roleLevel=12, serverId=s1, "
                    + "serverName=Dawn}", server.orders.get(0).toString());
            // The id is built as "UO" + appId + "-" + order count: UO10001-1 for the first order.
            // ChannelStub's pay returns false, which is logged as unpaid.
            assertTrue(log, log.contains("channel pay UO10001-1 Gems 6 for r1\npay UO10001-1: unpaid"));
        } finally {
            server.stop();
        }
    }

    @Test
    public void aBuyCountGoesBeforeTheNameAndAnEmptyDescriptionBecomesTheName() throws Exception {
        OrderServer server = new OrderServer();
        try {
            pay(payInfo(3, ""));
            // Buy count 3 turns the name into "3Gems", but the empty description is replaced by
            // the plain name "Gems".
            assertEquals("3Gems", server.orders.get(0).get("productName"));
            assertEquals("Gems", server.orders.get(0).get("productDesc"));
        } finally {
            server.stop();
        }
    }

    @Test
    public void withTheServerDownTheFailureIsLoggedAndNothingIsPaid() throws Exception {
        // With no OrderServer the connection is refused, the failure is logged, and the channel's
        // pay is never reached.
        String log = pay(payInfo(1, "60 gems"));
        assertTrue(log, log.contains("pay failed: java.net.ConnectException"));
        assertFalse(log, log.contains("channel pay"));
    }
}
