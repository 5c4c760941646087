// Volley stand-in: RequestQueue.
package b.a.a;

import com.android.volley.Request;
import com.android.volley.RequestQueue;

public class o {
    private final RequestQueue queue;

    public o(RequestQueue queue) {
        this.queue = queue;
    }

    public void a(Request<?> request) {
        queue.add(request);
    }
}
