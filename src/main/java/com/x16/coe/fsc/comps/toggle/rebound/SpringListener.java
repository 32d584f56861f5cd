package com.x16.coe.fsc.comps.toggle.rebound;

import com.facebook.rebound.Spring;

/**
 * A listener that is notified of events that occur during spring simulation.
 */
public interface SpringListener {
    /**
     * Called whenever the spring's displacement changes on an integration loop.
     * This will be called on the pre-defined {@link android.os.Looper} for this particular
     * SpringSystem.
     * @param spring the spring whose value changed
     */
    void onSpringUpdate(Spring spring);

    /**
     * Called when the Spring reports that it has come to the at rest state.
     * This will occur on the same {@link android.os.Looper} that is used by the Spring's {@link BaseSpringSystem}
     * to which it is registered.
     * @param spring the spring that is now at rest
     */
    void onSpringAtRest(Spring spring);

    /**
     * Called when the Spring reports that it has a new activation state. Springs become active
     * when they gain energy from their environment and go inactive after they have lost all energy.
     * This will occur on the same Looper that is used by the Spring's {@link BaseSpringSystem} to which it
     * is registered.
     * @param spring the spring that became active
     */
    void onSpringActivate(Spring spring);

    /**
     * Called when the Spring reports that it has a new end state set. This will occur when
     * the {@link Spring#setEndValue(double)} method is called and will present the spring
     * that had its end state set.
     * The end state of the spring is the position where the spring will gradually come to
     * rest. While in motion, the spring can be thought of as following this value.
     * This will occur on the same Looper that is used by the Spring's
     * {@link BaseSpringSystem} to which it is registered.
     * @param spring the spring whose end state changed
     */
    void onSpringEndStateChange(Spring spring);
}
