// Support library stand-in: TaskStackBuilder under the shrunk names the app calls, onto android.app.TaskStackBuilder.
package android.support.v4.app;

import android.content.Context;
import android.content.Intent;

public class TaskStackBuilder {
    private final android.app.TaskStackBuilder builder;

    TaskStackBuilder(Context context) {
        builder = android.app.TaskStackBuilder.create(context);
    }

    public static TaskStackBuilder a(Context context) {
        return new TaskStackBuilder(context);
    }

    public void a(Class<?> sourceActivityClass) {
        builder.addParentStack(sourceActivityClass);
    }

    public void a(Intent nextIntent) {
        builder.addNextIntent(nextIntent);
    }
}
