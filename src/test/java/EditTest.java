/*
 * Checks the Insert, Delete and Undo Insert/Delete menu items on program memory. Each test starts
 * from Program.fresh, types rows, puts the cursor in a memory field or matrix cell with focus,
 * then chooses a menu item and compares the rows. With the shiftBox preference on, the XY operands
 * of 1, 3, B and D rows pointing at or after the edited row move by two addresses; with it off
 * they stay as typed. An Insert that would drop a filled last row asks first, and Program.answer
 * replies to that question from another thread.
 */
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Component;
import java.awt.EventQueue;

import org.junit.jupiter.api.Test;

class EditTest {

    /** Puts the cursor in the field. */
    static void focus(Component field) throws Exception {
        // requestFocus only asks for focus, so the loop retries it about every 70 ms (50 here plus
        // 20 in waitFor) until the field owns focus, and fails after 10 s.
        Program.waitFor(() -> {
            field.requestFocus();
            Program.pause(50);
            return field.isFocusOwner();
        }, "the field has the cursor");
        // An empty task run with invokeAndWait returns only after the events queued before it are
        // handled, so the focus change reaches the program before a menu item is chosen.
        EventQueue.invokeAndWait(() -> { });
    }

    /**
     * Texts of memory rows 0 to count-1, in order, for assertArrayEquals.
     */
    static String[] rows(int count) {
        String[] rows = new String[count];
        for (int r = 0; r < count; r++)
            rows[r] = Program.row(r);
        return rows;
    }

    @Test
    void insertAddsAnEmptyRowAtTheCursor() throws Exception {
        Program.fresh();
        Program.prefer(p -> p.shiftBox, false);
        Program.type("2105", "b006", "3310", "c000");
        // Row 127 is the last memory row; text there makes Insert ask before pushing it off the
        // end.
        Program.typeRow(127, "1234");
        focus(Globals.memoryInputFields[1]);
        // The reply task must start before the menu item, because a modal question holds the
        // thread that shows it.
        var answered = Program.answer("Cancel");
        Program.menu("Insert");
        // Cancel leaves every row as it was.
        assertEquals("WARNING: The last memory address contains data that will be lost.", answered.get());
        assertArrayEquals(new String[] {"2105", "b006", "3310", "c000"}, rows(4));
        // With the last row empty, the second Insert asks nothing and adds the row.
        Program.typeRow(127, "");
        Program.menu("Insert");
        assertArrayEquals(new String[] {"2105", "", "b006", "3310", "c000"}, rows(5));

        Program.fresh();
        Program.prefer(p -> p.shiftBox, true);
        Program.type("2105", "b006", "3310", "c000");
        focus(Globals.memoryInputFields[1]);
        Program.menu("Insert");	//no question on an empty last row
        // Inserting at row 1 (address 02) with shifting on: b006 jumps to 06, which is now at 08,
        // so it becomes b008; 3310 becomes 3312; 2105 and c000 are not re-pointed.
        assertArrayEquals(new String[] {"2105", "", "b008", "3312", "c000"}, rows(5));
    }

    @Test
    void deleteRemovesTheRowAtTheCursor() throws Exception {
        // Deleting row 1 (address 02) with shifting on turns b006 into b004 and 3310 into 330e.
        String[][] expected = {{"2105", "b006", "3310", "c000", ""}, {"2105", "b004", "330e", "c000", ""}};	//shifting off, on
        for (int shifting = 0; shifting < 2; shifting++) {
            Program.fresh();
            boolean on = shifting == 1;
            Program.prefer(p -> p.shiftBox, on);
            Program.type("2105", "", "b006", "3310", "c000");
            focus(Globals.memoryInputFields[1]);
            Program.menu("Delete");
            assertArrayEquals(expected[shifting], rows(5));
        }
    }

    /** Shifting re-points the XY of 1RXY, 3RXY, BRXY and DRXY at and after the row, by one row (2 addresses). */
    @Test
    void shiftingRepointsAddressOperands() throws Exception {
        Program.fresh();
        Program.type("1102", "3108", "b00a", "d10c", "2105");	//02 is before the row at 04
        focus(Globals.memoryInputFields[2]);
        Program.menu("Insert");
        assertArrayEquals(new String[] {"1102", "310a", "", "b00c", "d10e", "2105"}, rows(6));
        // The cursor is still in row 2, so Delete takes out the inserted empty row and pulls 310a,
        // b00c and d10e back by two.
        Program.menu("Delete");
        assertArrayEquals(new String[] {"1102", "3108", "b00a", "d10c", "2105", ""}, rows(6));
    }

    @Test
    void undoBringsBackTheMemoryBeforeInsertOrDelete() throws Exception {
        Program.fresh();
        Program.type("2105", "b006", "3310", "c000");
        focus(Globals.memoryInputFields[1]);
        Program.menu("Insert");
        Program.menu("Undo Insert/Delete");
        assertArrayEquals(new String[] {"2105", "b006", "3310", "c000", ""}, rows(5));
        // A far row stays empty after Undo as well.
        assertEquals("", Program.row(100));
        Commands.toggleMatrix();
        // In the matrix each row is two cells, so cell 10 is the first byte of row 5 and cell 2
        // the first byte of row 1.
        Globals.matrixFields[10].setText("c0");	//typed in the matrix
        focus(Globals.matrixFields[2]);
        // Deleting row 1 moves each later cell up by two, so cell 10 lands in cell 8.
        Program.menu("Delete");
        assertEquals("c0", Globals.matrixFields[8].getText());
        Program.menu("Undo Insert/Delete");
        assertEquals("c0", Globals.matrixFields[10].getText());
        // Undo brings back both the cell typed only in the matrix and the row that Delete removed.
        assertEquals("b0", Globals.matrixFields[2].getText());
    }

    /** In the matrix view Insert acts on the row of the cell with the cursor. */
    @Test
    void insertInTheMatrixActsOnTheFocusedCell() throws Exception {
        Program.fresh();
        Program.type("2105", "b006", "3310", "c000");
        // The list cursor is on row 0, so the assertions show Insert used the matrix cell instead.
        focus(Globals.memoryInputFields[0]);
        Commands.toggleMatrix();
        focus(Globals.matrixFields[6]);
        Program.menu("Insert");
        // Cell 6 is row 3; its c0 moves down to cell 8, cell 6 is emptied, and row 0 is untouched.
        assertEquals("c0", Globals.matrixFields[8].getText());
        assertEquals("", Globals.matrixFields[6].getText());
        assertEquals("21", Globals.matrixFields[0].getText());
    }
}
