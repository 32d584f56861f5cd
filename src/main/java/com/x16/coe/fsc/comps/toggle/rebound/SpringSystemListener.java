package com.x16.coe.fsc.comps.toggle.rebound;

import com.facebook.rebound.BaseSpringSystem;

/**
 * A listener that is used to register and recieve callbacks from an
 * {@link BaseSpringSystem} when it finishes integration a frame.
 * This listener is considered to be owned by the
 * {@link BaseSpringSystem} to which it is attached, so it is
 * called directly on the same {@link android.os.Looper} that is associated with
 * that BaseSpringSystem. Other threads have no direct access to this listener.
 */
public interface SpringSystemListener {

    /**
     * This method is called as soon as the BaseSpringSystem begins an integration attempt
     * and is used to advance the state of the {@link Spring} instances prior to
     * their evaluation step.
     * @param springSystem the spring system about to integrate
     */
    void onBeforeIntegrate(BaseSpringSystem springSystem);

    /**
     * This method is called after the BaseSpringSystem has integrated all of the Springs
     * that it is managing, and is used to inject side effects that may be
     * needed by calling code to advance state based on the final result of the
     * spring integration loop.
     * @param springSystem the spring system that finished integrating
     */
    void onAfterIntegrate(BaseSpringSystem springSystem);
}
