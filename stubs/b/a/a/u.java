// Stand-in for Volley under the shrunk name the app calls: VolleyError; of() gives Volley's error as the kind of the same name here.
package b.a.a;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;

public class u extends VolleyError {
    u(VolleyError cause) {
        super(cause);
    }

    public static u of(VolleyError error) {
        if (error instanceof NoConnectionError) return new l(error);
        if (error instanceof NetworkError) return new j(error);
        if (error instanceof ServerError) return new s(error);
        if (error instanceof AuthFailureError) return new a_2(error);
        if (error instanceof ParseError) return new m(error);
        if (error instanceof TimeoutError) return new t(error);
        return new u(error);
    }
}
