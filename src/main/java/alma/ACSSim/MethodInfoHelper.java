/*
 * Marshals the MethodInfo struct, a code statement sequence plus a timeout double, between Java
 * objects, CDR streams and Any values. type() builds the struct TypeCode once, inside a
 * class-level lock on a volatile field. Unlike the exception helper, no repository id goes on the
 * wire. read and write pass the code field to StatementSeqHelper and then handle the double, so
 * both must keep the code-then-timeout order.
 */
package alma.ACSSim;

import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;

public abstract class MethodInfoHelper {

    private static volatile org.omg.CORBA.TypeCode _type = null;

    public static org.omg.CORBA.TypeCode type() {
        if (_type == null) {
            // only lock if _type is null
            synchronized (MethodInfoHelper.class) {
                // check _type again within synchronized block
                if (_type == null) {
                    // The code member's TypeCode is built here as a StatementSeq alias over a
                    // sequence of strings, where a bound of 0 means unbounded for both the
                    // sequence and its strings.
                    TypeCode _code = org.omg.CORBA.ORB.init().create_alias_tc(
                            alma.ACSSim.StatementSeqHelper.id(), "StatementSeq",
                            org.omg.CORBA.ORB
                                    .init()
                                    .create_sequence_tc(
                                            0,
                                            org.omg.CORBA.ORB.init()
                                                    .create_string_tc(0)));
                    // The members are listed in the same order that write puts them on the stream.
                    _type = org.omg.CORBA.ORB.init().create_struct_tc(
                            alma.ACSSim.MethodInfoHelper.id(), "MethodInfo",
                            new org.omg.CORBA.StructMember[] {
                                    new org.omg.CORBA.StructMember("code", _code, null),
                                    new org.omg.CORBA.StructMember(
                                            "timeout",
                                            org.omg.CORBA.ORB.init().get_primitive_tc(
                                                    TCKind.tk_double), null) });
                }
            }
        }
        return _type;
    }

    public static void insert(org.omg.CORBA.Any a, alma.ACSSim.MethodInfo s) {
        // Setting the type before writing keeps the Any's TypeCode in step with its contents.
        a.type(type());
        write(a.create_output_stream(), s);
    }

    public static alma.ACSSim.MethodInfo extract(org.omg.CORBA.Any a) {
        org.omg.CORBA.portable.InputStream is = a.create_input_stream();
        alma.ACSSim.MethodInfo o;
        try {
            o = read(is);
        } finally {
            try {
                // Closing in finally releases the stream even when read throws partway through a
                // malformed value.
                is.close();
            } catch (java.io.IOException iex) {
                throw new RuntimeException("Unexpected exception " + iex.toString());
            }
        }
        return o;
    }

    public static String id() {
        return "IDL:alma/ACSSim/MethodInfo:1.0";
    }

    public static alma.ACSSim.MethodInfo read(org.omg.CORBA.portable.InputStream is) {
        // A fresh object is filled field by field, since the stream holds only the raw members.
        alma.ACSSim.MethodInfo o = new alma.ACSSim.MethodInfo();
        o.code = alma.ACSSim.StatementSeqHelper.read(is);
        o.timeout = is.read_double();
        return o;
    }

    public static void write(org.omg.CORBA.portable.OutputStream os,
            alma.ACSSim.MethodInfo s) {
        alma.ACSSim.StatementSeqHelper.write(os, s.code);
        // The timeout goes after the whole sequence, matching the order read expects.
        os.write_double(s.timeout);
    }

}


// EOF
