/*
 * Pairs a ContextTask with a ContextPayload so that run calls the payload with
 * ContextTask.getContext of that task.
 */
package unnamed;

public class ContextRunnable implements Runnable {
    private final ContextTask task;
    private final ContextPayload payload;

    public ContextRunnable(ContextTask task, ContextPayload payload) {
        this.task = task;
        this.payload = payload;
    }

    @Override
    public void run() {
        payload.run(ContextTask.getContext(task));
    }
}
