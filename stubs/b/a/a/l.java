// Stand-in for Volley under the shrunk name the app calls: NoConnectionError.
package b.a.a;

import com.android.volley.VolleyError;

public class l extends j {
    l(VolleyError cause) {
        super(cause);
    }
}
