// Stand-in for Volley under the shrunk name the app calls: AuthFailureError.
package b.a.a;

import com.android.volley.VolleyError;

public class a_2 extends u {
    a_2(VolleyError cause) {
        super(cause);
    }
}
