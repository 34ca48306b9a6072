// Puts a MethodInfo through an Any and a DataErrorEx through a CORBA stream, and prints what came
// back. Usage: Example TIMEOUT STATEMENT...

public class Example {

    /**
     * Needs at least one argument; args[0] must parse as a double, or parseDouble throws before
     * the ORB starts.
     */
    public static void main(String[] args) {
        alma.ACSSim.MethodInfo m = new alma.ACSSim.MethodInfo();
        m.timeout = Double.parseDouble(args[0]);
        // Every argument after the timeout becomes one statement; with only a timeout given, code
        // is an empty array.
        m.code = java.util.Arrays.copyOfRange(args, 1, args.length);

        // The singleton ORB refuses create_output_stream; a full ORB runs in-process.
        org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init(args, null);
        try {
            org.omg.CORBA.Any a = orb.create_any();
            alma.ACSSim.MethodInfoHelper.insert(a, m);
            alma.ACSSim.MethodInfo back = alma.ACSSim.MethodInfoHelper.extract(a);
            System.out.println("timeout: " + back.timeout);
            for (String statement : back.code)
                System.out.println("statement: " + statement);

            // The exception is written to an output stream, then read back through an input stream
            // over the same bytes.
            org.omg.CORBA.portable.OutputStream os = orb.create_output_stream();
            alma.ACSSim.DataErrorExHelper.write(os, new alma.ACSSim.DataErrorEx(
                    alma.ACSSim.DataErrorExHelper.id(), "no result within " + back.timeout + " s"));
            System.out.println("DataErrorEx: "
                    + alma.ACSSim.DataErrorExHelper.read(os.create_input_stream()).message);
        } finally {
            // Runs even when a helper or stream call throws, so the ORB is always shut down.
            orb.destroy();
        }
    }

}


// EOF
