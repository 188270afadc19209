/*
 * Task that casts its payload to ContextPayload and runs a ContextRunnable, built from itself and
 * that payload, through TaskRunner.
 */
package unnamed;

import android.content.Context;

public final class ContextTask extends ContextHolderTask {
    public ContextTask(Payload payload) {
        super(payload);
    }

    @Override
    public final void dispatch(Payload payload) {
        // A payload of any other type makes this cast throw ClassCastException before anything is
        // scheduled.
        final ContextPayload contextPayload = (ContextPayload) payload;
        TaskRunner.execute(new ContextRunnable(this, contextPayload));
    }

    public static Context getContext(final ContextTask task) {
        return task.context;
    }

}
