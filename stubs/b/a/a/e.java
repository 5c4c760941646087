// Volley stand-in: DefaultRetryPolicy.
package b.a.a;

public class e extends com.android.volley.DefaultRetryPolicy {
    public e(int initialTimeoutMs, int maxNumRetries, float backoffMultiplier) {
        super(initialTimeoutMs, maxNumRetries, backoffMultiplier);
    }
}
