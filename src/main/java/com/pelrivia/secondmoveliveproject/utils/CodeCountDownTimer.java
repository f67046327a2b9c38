/*
 * Drives a verification-code resend button. On each tick it disables the view and shows the
 * remaining seconds, and on finish it restores the resend text and makes the view clickable again.
 * Callers pass the total time and the tick interval, then call start().
 */
package com.pelrivia.secondmoveliveproject.utils;

import android.content.Context;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.widget.TextView;

import com.pelrivia.secondmoveliveproject.R;

public class CodeCountDownTimer extends CountDownTimer {
    private TextView button;
    public Context context;

    public CodeCountDownTimer(Context context,long millisInFuture, long countDownInterval, TextView button) {
        super(millisInFuture, countDownInterval);
        this.button = button;
        this.context = context;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        button.setClickable(false);
        // Integer division truncates, so 59,900 ms left shows as 59s.
        button.setText(millisUntilFinished / 1000 + "s后重试");
        button.setTextColor(Color.parseColor("#E91F6E"));
        button.setBackgroundResource(R.color.white);
    }

    @Override
    public void onFinish() {
        button.setText("重新获取验证码");
        button.setClickable(true);
        button.setTextColor(Color.parseColor("#E91F6E"));
        button.setBackgroundResource(R.color.white);
    }
}
