/*
 * Audio module whose delegate can be synced.
 */
package unnamed;

public class AudioModule {
    public final Delegate delegate = new Delegate();

    public static class Delegate {
        public void sync() {
        }
    }
}
