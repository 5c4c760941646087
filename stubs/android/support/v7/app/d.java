// Support library stand-in: the app-compat activity (d), a plain Activity.
package android.support.v7.app;

public class d extends android.app.Activity {
}
