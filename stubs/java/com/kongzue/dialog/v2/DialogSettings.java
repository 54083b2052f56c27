/*
 * Stand-in for kongzue DialogV2's DialogSettings (com.kongzue.dialog.v2), a library no registry
 * serves: the global look of its dialogs. SelectDialog reads dialog_theme; the blur and the iOS
 * style are drawing effects this stand-in does not render.
 */
package com.kongzue.dialog.v2;

public class DialogSettings {
    /** Blur behind dialogs (not rendered here). */
    public static boolean use_blur = false;
    /** 0 Material, 1 Kongzue, 2 iOS (all shown as the platform's alert dialog here). */
    public static int style = 0;
    /** 0 light, 1 dark: theme of tip dialogs. */
    public static int tip_theme = 0;
    /** 0 light, 1 dark: theme of SelectDialog. */
    public static int dialog_theme = 0;
}
