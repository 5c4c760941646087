// Support library stand-in: the app-compat activity, a plain Activity.
package android.support.v7.app;

/**
 * Extends Activity directly, not FragmentActivity as the support library's does.
 */
public class AppCompatActivity extends android.app.Activity {
}
