// Stand-in for Volley under the shrunk name the app calls: NetworkError.
package b.a.a;

import com.android.volley.VolleyError;

public class j extends u {
    j(VolleyError cause) {
        super(cause);
    }
}
