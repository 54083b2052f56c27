package com.galrera.framework.component;

/**
 * Sign-in choices of a login dialog.
 */
public class LoginDialogUtil {

    /**
     * Called with the way of sign-in the user picked.
     */
    public interface LoginListener {

        /**
         * Implementers start the chosen sign-in themselves; these calls carry no result.
         */
        void loginFromWX();

        void loginFromQQ();

        void loginFromAccount();
    }
}
