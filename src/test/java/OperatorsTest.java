import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class OperatorsTest {

    /** Each instruction 1-D as Operators computes it, stepped through the program's Step button. */
    @Test
    void theInstructionSetOneToD() {
        Program.fresh();
        Program.type("2105",	//00 2: R1 = 05
                "2203",	//02 2: R2 = 03
                "5312",	//04 5: R3 = R1 + R2 = 08
                "3340",	//06 3: cell 40 = R3
                "1440",	//08 1: R4 = cell 40
                "4045",	//0a 4: R5 = R4
                "6a12",	//0c 6: Ra = 05 + 03 as floating point: 08
                "7712",	//0e 7: R7 = 05 or 03 = 07
                "8812",	//10 8: R8 = 05 and 03 = 01
                "9912",	//12 9: R9 = 05 xor 03 = 06
                "a102",	//14 A: R1 = 05 rotated right twice = 41
                "b01a",	//16 B: R0 equals R0: jump to 1a
                "2fff",	//18    skipped
                "d21e",	//1a D: R2 (03) > R0 (00): jump to 1e
                "2fee",	//1c    skipped
                "c000");	//1e C: halt
        // There are 16 rows, and the 2 skipped rows leave 14 steps, the last of them halt.
        Program.step(14);
        String[] expected = {"00", "41", "03", "08", "08", "08", "00", "07", "01", "06", "08", "00", "00", "00", "00", "00"};
        for (int r = 0; r < 16; r++)
            assertEquals(expected[r], Program.register(r), "register " + r);
        // Row 32 holds addresses 40 and 41 (two addresses a row), so cell 40 is 08 and cell 41 is
        // 00.
        assertEquals("0800", Program.row(32));
        // The halt sits at 1e, and the counter has passed it to 20.
        assertEquals("20", Globals.programCounterField.getText());
        assertEquals("Program Halted", Globals.bottomOutputField.getText());

        Program.fresh();	//a register with one digit stores a cell whose missing digit shows as 0
        Globals.registerOutputLabels[1].setText("5");
        Program.type("3140", "c000");
        Program.step(1);
        assertEquals("5000", Program.row(32));
    }

    /** ADD stores the low 8 bits of the sum, and warns when it leaves -128..127. */
    @Test
    void addKeepsTheLowBitsAndWarnsOnOverflow() {
        // The bytes are signed. For 9c + 9c, -100 + -100 = -200 leaves the range, and the low bits
        // of 0x138 are 38. For ff + ff, -1 + -1 = -2 is fe, with no warning.
        String[][] cases = {	//S, T, R, warns
            {"9c", "9c", "38", "yes"},
            {"80", "00", "80", "no"},
            {"7f", "01", "80", "yes"},
            {"05", "fd", "02", "no"},
            {"ff", "ff", "fe", "no"}};
        for (String[] c : cases) {
            Program.fresh();
            Program.type("21" + c[0], "22" + c[1], "5312", "c000");
            // Three steps stop just before the halt.
            Program.step(3);
            assertEquals(c[2], Program.register(3), c[0] + " + " + c[1]);
            assertEquals(c[3].equals("yes"), Globals.bottomOutputField.getText().startsWith("WARNING: Overflow occurred!"), c[0] + " + " + c[1]);
        }
    }
}
