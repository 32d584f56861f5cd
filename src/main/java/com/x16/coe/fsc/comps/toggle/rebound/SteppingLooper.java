package com.x16.coe.fsc.comps.toggle.rebound;

import com.facebook.rebound.SpringLooper;

/**
 * A Looper implementation that should be used to advance the simulation at fixed intervals of
 * a specific amount of time. Use this if you need precise, deterministic control over the frequency
 * with which the BaseSpringSystem simulation is stepped.
 */
public class SteppingLooper extends SpringLooper {
    /**
     * Simulated time in milliseconds since start(), independent of wall clock.
     */
    private long mLastTime;
    private boolean mStarted;

    @Override
    public void start() {
        mStarted = true;
        // Each start() restarts simulated time at 0.
        mLastTime = 0;
    }

    @Override
    public void stop() {
        mStarted = false;
    }

    /**
     * Step the animations forward by the passed in amount of time on the
     * same thread that is used to initialize and configure the SpringSystem
     * instance to which this Looper is attached. This will
     * eventually result in an integration loop being run on the BaseSpringSystem. Failure
     * to advance the time on this thread will result in no change in state.
     *
     * @param timeStep the amount of time in milliseconds by which the caller
     *                 wishes to advance simulation time.
     * @return true if the spring system is idle after the step,
     * false if it is still active or this looper has no started spring system
     */
    public boolean step(long timeStep) {
        // When there is no spring system or the looper is stopped, time does not advance and
        // nothing is integrated.
        if (mSpringSystem != null && mStarted) {
            // The loop receives cumulative time: after start(), step(16) then step(16) calls
            // loop(16) and then loop(32).
            long adjustedTime = mLastTime + timeStep;
            mSpringSystem.loop(adjustedTime);
            mLastTime = adjustedTime;
            return mSpringSystem.getIsIdle();
        }
        return false;
    }
}
