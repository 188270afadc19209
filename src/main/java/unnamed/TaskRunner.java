/*
 * Runs each runnable on a newly started thread of its own.
 */
package unnamed;

public class TaskRunner {
    public static void execute(Runnable runnable) {
        new Thread(runnable).start();
    }
}
