package com.galrera.framework.pay.alipay;

/**
 * The result of one Alipay payment.
 */
public interface NotifyListener {

    /**
     * Gets the SDK's result map, on the main thread when AlipayUtils calls it.
     */
    void success(Object obj);

    void error(Object obj);
}
