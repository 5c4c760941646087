// Volley stand-in: JsonObjectRequest.
package b.a.a.w;

import b.a.a.e;
import b.a.a.p;
import b.a.a.u;

import com.android.volley.toolbox.JsonObjectRequest;

import org.json.JSONObject;

public class k extends JsonObjectRequest {
    public k(int method, String url, JSONObject jsonRequest, p.b_2<JSONObject> listener, p.a_2 errorListener) {
        super(method, url, jsonRequest, listener::a, error -> errorListener.a(u.of(error)));
    }

    public void a(e retryPolicy) {
        setRetryPolicy(retryPolicy);
    }

    public void b(Object tag) {
        setTag(tag);
    }
}
