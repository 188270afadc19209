/*
 * A Payload that is run with an Android Context passed in.
 */
package unnamed;

import android.content.Context;

public interface ContextPayload extends Payload {
    void run(Context context);
}
