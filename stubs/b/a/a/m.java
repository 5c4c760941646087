// Stand-in for Volley under the shrunk name the app calls: ParseError.
package b.a.a;

import com.android.volley.VolleyError;

public class m extends u {
    m(VolleyError cause) {
        super(cause);
    }
}
