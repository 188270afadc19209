/*
 * Constructing a subclass dispatches its payload at once, after context has been taken from
 * DeviceInfo.getContext.
 */
package unnamed;

import android.content.Context;

public abstract class ContextHolderTask {
    protected final Context context = DeviceInfo.getContext();

    public ContextHolderTask(Payload payload) {
        dispatch(payload);
    }

    public abstract void dispatch(Payload payload);
}
