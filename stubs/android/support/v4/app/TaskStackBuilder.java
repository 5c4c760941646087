// Stand-in for the support library's TaskStackBuilder under the shrunk names the app calls, handing on to android.app.TaskStackBuilder.
package android.support.v4.app;

import android.content.Context;
import android.content.Intent;

public class TaskStackBuilder {
    private final android.app.TaskStackBuilder builder;

    TaskStackBuilder(android.app.TaskStackBuilder builder) {
        this.builder = builder;
    }

    public static TaskStackBuilder a(Context context) {
        return new TaskStackBuilder(android.app.TaskStackBuilder.create(context));
    }

    public TaskStackBuilder a(Class<?> sourceActivityClass) {
        builder.addParentStack(sourceActivityClass);
        return this;
    }

    public TaskStackBuilder a(Intent nextIntent) {
        builder.addNextIntent(nextIntent);
        return this;
    }
}
