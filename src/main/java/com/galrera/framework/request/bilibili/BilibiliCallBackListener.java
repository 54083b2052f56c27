package com.galrera.framework.request.bilibili;

/**
 * Hears the server's answer (JSON: code, msg, data = play URL) or why it could not be had.
 */
public interface BilibiliCallBackListener {

    void success(String response);

    /**
     * msg is the text "null" when the error carried no message.
     */
    void fail(String msg);
}
