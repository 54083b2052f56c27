/*
 * Stand-in for XPopup's OnConfirmListener (com.lxj.xpopup.interfaces), a library no registry
 * serves: called when the confirm button is pressed.
 */
package com.lxj.xpopup.interfaces;

public interface OnConfirmListener {
    void onConfirm();
}
