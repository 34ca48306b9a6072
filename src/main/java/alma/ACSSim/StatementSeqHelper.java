/*
 * Marshals a string array to and from CORBA streams as a count-prefixed sequence, under the
 * repository id returned by id().
 */
package alma.ACSSim;

public abstract class StatementSeqHelper {

    public static String id() {
        return "IDL:alma/ACSSim/StatementSeq:1.0";
    }

    public static String[] read(org.omg.CORBA.portable.InputStream is) {
        // An unbounded sequence: the count as a ulong, then each string.
        String[] _seq = new String[is.read_ulong()];
        for (int i = 0; i < _seq.length; i++)
            _seq[i] = is.read_string();
        return _seq;
    }

    public static void write(org.omg.CORBA.portable.OutputStream os, String[] s) {
        // Order must match read(): the count, then each string.
        os.write_ulong(s.length);
        // An empty array writes only a zero count, which read() turns back into an empty array.
        for (int i = 0; i < s.length; i++)
            os.write_string(s[i]);
    }

}


// EOF
