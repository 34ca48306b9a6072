/*
 * Exception type that carries a text message beside its reason string.
 */
package alma.ACSSim;

public final class DataErrorEx extends org.omg.CORBA.UserException {

    public String message;

    public DataErrorEx(String _reason, String message) {
        super(_reason);
        this.message = message;
    }

}


// EOF
