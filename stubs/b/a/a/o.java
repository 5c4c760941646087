// Stand-in for Volley under the shrunk name the app calls: RequestQueue, handing on to com.android.volley.RequestQueue.
package b.a.a;

import com.android.volley.Request;
import com.android.volley.RequestQueue;

public class o {
    private final RequestQueue queue;

    public o(RequestQueue queue) {
        this.queue = queue;
    }

    public <T> Request<T> a(Request<T> request) {
        return queue.add(request);
    }
}
