// Stand-in for Volley under the shrunk name the app calls: ServerError.
package b.a.a;

import com.android.volley.VolleyError;

public class s extends u {
    s(VolleyError cause) {
        super(cause);
    }
}
