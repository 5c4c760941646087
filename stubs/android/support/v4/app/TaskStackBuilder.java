// Support library stand-in: TaskStackBuilder onto android.app.TaskStackBuilder.
package android.support.v4.app;

import android.content.Context;
import android.content.Intent;

public class TaskStackBuilder {
    private final android.app.TaskStackBuilder builder;

    TaskStackBuilder(Context context) {
        builder = android.app.TaskStackBuilder.create(context);
    }

    public static TaskStackBuilder create(Context context) {
        return new TaskStackBuilder(context);
    }

    /**
     * Returns void here; the support library's version returns the builder for chaining.
     */
    public void addParentStack(Class<?> sourceActivityClass) {
        builder.addParentStack(sourceActivityClass);
    }

    public void addNextIntent(Intent nextIntent) {
        builder.addNextIntent(nextIntent);
    }
}
