// Volley stand-in: VolleyError; of() gives Volley's error as the kind of the same name here.
package b.a.a;

import com.android.volley.*;

public class u extends VolleyError {
    public static u of(VolleyError error) {
        u kind = error instanceof NoConnectionError ? new l() : error instanceof NetworkError ? new j()
                : error instanceof ServerError ? new s() : error instanceof AuthFailureError ? new a_2()
                : error instanceof ParseError ? new m() : error instanceof TimeoutError ? new t() : new u();
        kind.initCause(error);
        return kind;
    }
}
