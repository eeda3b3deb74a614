/*
 * Signals completion by counting down a latch from any callback kind (success, result, error or
 * job event), so one object can be passed to APIs that expect different listener types.
 */
package unnamed;

import java.util.concurrent.CountDownLatch;

/**
 * A listener that counts down a latch whenever any of its callbacks fires.
 */
public final class LatchCallback
        implements SuccessCallback, ResultCallback, ErrorCallback, Task {
    public final CountDownLatch latch;

    /**
     * A count of one means the first callback of any kind releases waiters; later callbacks have
     * no further effect.
     */
    public LatchCallback() {
        this.latch = new CountDownLatch(1);
    }

    @Override
    public void onSuccess() {
        latch.countDown();
    }

    @Override
    public void onResult(Object result) {
        latch.countDown();
    }

    @Override
    public void onError(Exception e) {
        latch.countDown();
    }

    @Override
    public void onEvent(Job result) {
        latch.countDown();
    }

    public LatchCallback(CountDownLatch latch) {
        this.latch = latch;
    }
}
