/*
 * A worker thread started once on the launcher thread; started records that start() was called.
 */
package unnamed;

public class Worker2 extends Thread {
    public boolean started;
}
