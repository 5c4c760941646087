// Stand-in for Volley under the shrunk name the app calls: Volley, handing on to com.android.volley.toolbox.Volley.
package b.a.a.w;

import android.content.Context;

import com.android.volley.toolbox.Volley;

public class o {
    public static b.a.a.o a(Context context) {
        return new b.a.a.o(Volley.newRequestQueue(context));
    }
}
