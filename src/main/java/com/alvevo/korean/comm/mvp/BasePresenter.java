package com.alvevo.korean.comm.mvp;

/**
 * Presenter side of a screen's contract: subscribe starts its work, unSubscribe lets go of it.
 */
public interface BasePresenter {
    void subscribe();

    /**
     * Counterpart of subscribe: releases whatever subscribe started.
     */
    void unSubscribe();
}
