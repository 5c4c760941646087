// Volley stand-in: Volley.
package b.a.a.w;

import android.content.Context;

public class o {
    public static b.a.a.o a(Context context) {
        return new b.a.a.o(com.android.volley.toolbox.Volley.newRequestQueue(context));
    }
}
