/*
 * Runs at most one countdown at a time. start cancels any earlier countdown, runs the listener,
 * then sends the first tick at once. stop removes the pending tick from the handler it was posted
 * on.
 */
package com.by.yuquan.base;

import android.os.Handler;
import android.os.Message;

/**
 * 验证码倒计时：开始时执行一次发送，之后每秒发 what 0（arg1 为剩余秒数），结束发 what 1。
 */
public class CountDownTime {

    private static final int SECONDS = 60;
    private Handler handler;
    private Runnable tick;

    public interface OnExecuteChangeListerner {
        void execute();
    }

    public void start(final Handler handler, OnExecuteChangeListerner listerner) {
        stop();
        this.handler = handler;
        listerner.execute();
        tick = new Runnable() {
            // A fresh counter for each start: ticks carry arg1 60 down to 1, and what 1 follows
            // about 60 seconds after start.
            int left = SECONDS;

            @Override
            public void run() {
                if (left > 0) {
                    Message.obtain(handler, 0, left, 0).sendToTarget();
                    left--;
                    handler.postDelayed(this, 1000);
                } else {
                    handler.sendEmptyMessage(1);
                }
            }
        };
        // The first tick is sent immediately, not one second later.
        tick.run();
    }

    public void stop() {
        if (handler != null && tick != null) {
            handler.removeCallbacks(tick);
        }
        tick = null;
    }
}
