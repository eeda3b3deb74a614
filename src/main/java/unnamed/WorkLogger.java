/*
 * View of the WorkManager logger (Logger4) that exposes its minimum level as minLevel.
 */
package unnamed;

public final class WorkLogger {
    public final int minLevel;

    private WorkLogger(int minLevel) {
        this.minLevel = minLevel;
    }

    public static WorkLogger get() {
        return new WorkLogger(Logger4.getInstance().level);
    }
}
