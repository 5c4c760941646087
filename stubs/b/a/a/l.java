// Volley stand-in: NoConnectionError.
package b.a.a;

public class l extends j {
}
