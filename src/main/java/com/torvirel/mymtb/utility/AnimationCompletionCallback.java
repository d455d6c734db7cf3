package com.torvirel.mymtb.utility;

/**
 * Callback to perform certain tasks when an animation is completed.
 */
@FunctionalInterface
public interface AnimationCompletionCallback {
    /**
     * The single method lets the callback be passed as a lambda.
     */
    void onAnimationComplete();
}
