package unnamed;

import android.content.Context;

public final class ContextTask extends ContextHolderTask {
    public ContextTask(Payload payload) {
        super(payload);
    }

    @Override
    public final void dispatch(Payload payload) {
        final ContextPayload ret = (ContextPayload) payload;
        TaskRunner.execute(new ContextRunnable(this, ret));
    }

    public static Context getContext(final ContextTask task) {
        return task.context;
    }

}
