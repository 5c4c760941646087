// Volley stand-in: ParseError.
package b.a.a;

public class m extends u {
}
