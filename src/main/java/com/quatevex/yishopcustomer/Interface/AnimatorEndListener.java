/*
 * Implements the start, cancel and repeat callbacks of Animator.AnimatorListener as no-ops, so a
 * subclass only has to supply onAnimationEnd.
 */
package com.quatevex.yishopcustomer.Interface;

import android.animation.Animator;

/**
 * 只关心动画结束的监听
 */
public abstract class AnimatorEndListener implements Animator.AnimatorListener {
    @Override
    public void onAnimationStart(Animator animator) {
    }

    @Override
    public void onAnimationCancel(Animator animator) {
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }
}
