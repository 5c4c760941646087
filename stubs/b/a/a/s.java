// Volley stand-in: ServerError.
package b.a.a;

public class s extends u {
}
