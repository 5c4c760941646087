// Stand-in for Volley under the shrunk name the app calls: TimeoutError.
package b.a.a;

import com.android.volley.VolleyError;

public class t extends u {
    t(VolleyError cause) {
        super(cause);
    }
}
