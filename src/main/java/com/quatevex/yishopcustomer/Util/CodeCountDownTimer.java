/*
 * A CountDownTimer bound to one TextView. The caller creates it and calls start(); each tick
 * disables the button and shows the seconds left, and when the time runs out the button is enabled
 * again with its original text.
 */
package com.quatevex.yishopcustomer.Util;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * 发送验证码按钮的倒计时：计时中按钮不可点并显示剩余秒数，结束后恢复原来的文字
 */
public class CodeCountDownTimer extends CountDownTimer {
    private final TextView button;
    private final CharSequence text;

    public CodeCountDownTimer(TextView button, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.button = button;
        // The label is captured at construction, so the timer must be created while the button
        // still shows its normal text.
        this.text = button.getText();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        button.setEnabled(false);
        // Rounds up, so 59001 ms shows 60 and the label never shows 0 before onFinish.
        button.setText((millisUntilFinished + 999) / 1000 + "秒后重发");
    }

    @Override
    public void onFinish() {
        button.setEnabled(true);
        button.setText(text);
    }
}
