// Volley stand-in: NetworkError.
package b.a.a;

public class j extends u {
}
