/*
 * Stand-in for XPopup's OnCancelListener (com.lxj.xpopup.interfaces), a library no registry
 * serves: called when the cancel button is pressed.
 */
package com.lxj.xpopup.interfaces;

public interface OnCancelListener {
    void onCancel();
}
