/*
 * A CountDownTimer that forwards each tick and the finish to a listener passed in at construction.
 * Timing comes from CountDownTimer, so start() must be called to begin counting. A null listener
 * throws on the first tick.
 */
package com.finance.userclient.utils;

import android.os.CountDownTimer;

public class TimeCountDownTimerUtils extends CountDownTimer {
    private TimeCountDownTimerListening listening;

    public TimeCountDownTimerUtils(long millisInFuture, long countDownInterval, TimeCountDownTimerListening listening) {
        super(millisInFuture, countDownInterval);
        this.listening = listening;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        listening.onTick(millisUntilFinished);
    }

    @Override
    public void onFinish() {
        listening.onFinish();
    }

    public interface TimeCountDownTimerListening {
        void onTick(long millisUntilFinished);

        void onFinish();
    }
}
