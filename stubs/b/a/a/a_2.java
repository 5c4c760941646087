// Volley stand-in: AuthFailureError.
package b.a.a;

public class a_2 extends u {
}
