/*
 * Round-trip tests for the DataErrorEx and MethodInfo helpers, each value going through an ORB
 * stream and through an Any. The stream tests share one full ORB, which is started once before all
 * tests and destroyed after them, while the Any tests take their anys from the singleton ORB. The
 * Any tests also check, member by member, the TypeCode that each helper inserts alongside the
 * value.
 */
package alma.ACSSim;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.omg.CORBA.TCKind;

public class HelpersTest {

    /**
     * Set in startOrb before the first test and destroyed in stopOrb after the last, so each test
     * must create its own stream from it.
     */
    private static org.omg.CORBA.ORB orb;

    @BeforeClass
    public static void startOrb() {
        // The singleton ORB refuses create_output_stream; a full ORB runs in-process.
        orb = org.omg.CORBA.ORB.init(new String[0], null);
    }

    @AfterClass
    public static void stopOrb() {
        orb.destroy();
    }

    @Test
    public void dataErrorExGoesThroughAStream() {
        org.omg.CORBA.portable.OutputStream os = orb.create_output_stream();
        DataErrorExHelper.write(os, new DataErrorEx(DataErrorExHelper.id(), "disk full"));
        assertEquals("disk full", DataErrorExHelper.read(os.create_input_stream()).message);
    }

    @Test
    public void readingAnotherTypesIdThrowsMarshal() {
        org.omg.CORBA.portable.OutputStream os = orb.create_output_stream();
        // Only another type's repository id is written, and the test expects
        // DataErrorExHelper.read to throw MARSHAL whose message names that id.
        os.write_string(MethodInfoHelper.id());
        org.omg.CORBA.MARSHAL e = assertThrows(org.omg.CORBA.MARSHAL.class,
                () -> DataErrorExHelper.read(os.create_input_stream()));
        assertEquals("wrong id: " + MethodInfoHelper.id(), e.getMessage());
    }

    @Test
    public void dataErrorExGoesThroughAnAny() throws Exception {
        org.omg.CORBA.Any a = org.omg.CORBA.ORB.init().create_any();
        DataErrorExHelper.insert(a, new DataErrorEx(DataErrorExHelper.id(), "no data"));
        assertEquals("no data", DataErrorExHelper.extract(a).message);
        // The Any's TypeCode must describe an exception with exactly one string member named
        // message, matching DataErrorEx's single field.
        org.omg.CORBA.TypeCode t = a.type();
        assertEquals(TCKind.tk_except, t.kind());
        assertEquals("IDL:alma/ACSSim/DataErrorEx:1.0", t.id());
        assertEquals(1, t.member_count());
        assertEquals("message", t.member_name(0));
        assertEquals(TCKind.tk_string, t.member_type(0).kind());
    }

    @Test
    public void methodInfoGoesThroughAStream() {
        MethodInfo m = new MethodInfo();
        // The empty middle statement checks that an empty string survives and keeps its position
        // between the other two.
        m.code = new String[] {"x = 1", "", "return x"};
        m.timeout = 2.5;
        org.omg.CORBA.portable.OutputStream os = orb.create_output_stream();
        MethodInfoHelper.write(os, m);
        MethodInfo back = MethodInfoHelper.read(os.create_input_stream());
        assertArrayEquals(m.code, back.code);
        // A delta of 0.0 makes the timeout comparison exact.
        assertEquals(2.5, back.timeout, 0.0);
    }

    @Test
    public void methodInfoGoesThroughAnAny() throws Exception {
        MethodInfo m = new MethodInfo();
        m.code = new String[] {"pass"};
        // A negative timeout is stored as given and must come back unchanged.
        m.timeout = -1.0;
        org.omg.CORBA.Any a = org.omg.CORBA.ORB.init().create_any();
        MethodInfoHelper.insert(a, m);
        MethodInfo back = MethodInfoHelper.extract(a);
        assertArrayEquals(m.code, back.code);
        assertEquals(-1.0, back.timeout, 0.0);
        org.omg.CORBA.TypeCode t = a.type();
        assertEquals(TCKind.tk_struct, t.kind());
        assertEquals("IDL:alma/ACSSim/MethodInfo:1.0", t.id());
        assertEquals("code", t.member_name(0));
        org.omg.CORBA.TypeCode code = t.member_type(0);
        // code is typed by the StatementSeq alias, not a bare sequence; content_type() unwraps the
        // alias to the sequence, whose length 0 marks it unbounded, and then to its string
        // elements.
        assertEquals(TCKind.tk_alias, code.kind());
        assertEquals("IDL:alma/ACSSim/StatementSeq:1.0", code.id());
        assertEquals(TCKind.tk_sequence, code.content_type().kind());
        assertEquals(0, code.content_type().length());
        assertEquals(TCKind.tk_string, code.content_type().content_type().kind());
        // Members are checked by index, so the TypeCode must keep code first and timeout second.
        assertEquals("timeout", t.member_name(1));
        assertEquals(TCKind.tk_double, t.member_type(1).kind());
    }

}


// EOF
