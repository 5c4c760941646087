// Volley stand-in: TimeoutError.
package b.a.a;

public class t extends u {
}
