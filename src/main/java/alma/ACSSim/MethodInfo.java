/*
 * Plain data holder that pairs statement strings with a timeout value.
 */
package alma.ACSSim;

public final class MethodInfo {

    public String[] code;

    public double timeout;

    public MethodInfo() {
    }

}


// EOF
