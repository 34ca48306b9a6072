/*
 * Marshals the DataErrorEx CORBA exception between Java objects, CDR streams and Any values,
 * building its TypeCode once on first use. The TypeCode sits in a volatile field that is checked
 * both before and inside a class-level lock, so concurrent callers share one instance. On the
 * stream, write puts the repository id and then the message, and read expects that same order.
 */
package alma.ACSSim;

public abstract class DataErrorExHelper {

    private static volatile org.omg.CORBA.TypeCode _type = null;

    public static org.omg.CORBA.TypeCode type() {
        if (_type == null) {
            // only lock if it is currently null
            synchronized (DataErrorExHelper.class) {
                // check again within synchronized block
                if (_type == null)
                    _type = org.omg.CORBA.ORB.init().create_exception_tc(id(),
                            "DataErrorEx", new org.omg.CORBA.StructMember[] {
                                    new org.omg.CORBA.StructMember(
                                            "message",
                                            org.omg.CORBA.ORB.init().create_string_tc(
                                                    0), null) });
            }
        }
        return _type;
    }

    public static void insert(org.omg.CORBA.Any a, alma.ACSSim.DataErrorEx s) {
        // The Any is typed first, so it carries the exception TypeCode along with the bytes
        // written next.
        a.type(type());
        write(a.create_output_stream(), s);
    }

    public static alma.ACSSim.DataErrorEx extract(org.omg.CORBA.Any a) {
        org.omg.CORBA.portable.InputStream is = a.create_input_stream();
        alma.ACSSim.DataErrorEx e;
        try {
            e = read(is);
        } finally {
            try {
                is.close();
            } catch (java.io.IOException iex) {
                // A failing close is rethrown unchecked, so extract keeps a signature free of
                // IOException.
                throw new RuntimeException("Unexpected exception " + iex.toString());
            }
        }
        return e;
    }

    public static String id() {
        return "IDL:alma/ACSSim/DataErrorEx:1.0";
    }

    public static alma.ACSSim.DataErrorEx read(org.omg.CORBA.portable.InputStream is) {
        String _id = is.read_string();
        // A leading string other than the repository id raises MARSHAL before the message is read.
        if (!_id.equals(id()))
            throw new org.omg.CORBA.MARSHAL("wrong id: " + _id);
        // The checked id and the message that follows it both go to the constructor.
        return new alma.ACSSim.DataErrorEx(_id, is.read_string());
    }

    public static void write(org.omg.CORBA.portable.OutputStream os, alma.ACSSim.DataErrorEx _ex) {
        os.write_string(id());
        os.write_string(_ex.message);
    }

}


// EOF
