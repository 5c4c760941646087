// Volley stand-in: Response, with its Listener (b_2) and ErrorListener (a_2).
package b.a.a;

public class p {
    public interface b_2<T> {
        void a(T response);
    }

    public interface a_2 {
        void a(u error);
    }
}
