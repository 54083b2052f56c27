package com.alvevo.korean.comm.mvp;

/**
 * View side of a screen's contract; each contract adds its own methods.
 */
public interface BaseView {
}
