/*
 * Target of "share" from other apps: the shared files are copied and sent to the cloud by
 * TaskRunnable kind 1 on a worker thread (target from the "target" extra, default when absent),
 * then the screen closes.
 */
package dev.syrovo;

import android.app.Activity;
import android.os.Bundle;

import unnamed.TaskRunnable;
import unnamed.TransferNotifications;

public final class ShareActivity extends Activity {
    public static int shareMode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TransferNotifications.counter.incrementAndGet();
        TransferNotifications.scheduleTransfer(this);
        TaskRunnable task = new TaskRunnable(this, getApplicationContext(), getIntent().getStringExtra("target"), getIntent(), (byte) 1);
        new Thread(() -> {
            task.call();
            runOnUiThread(this::finish);
        }).start();
    }
}
