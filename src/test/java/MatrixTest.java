/*
 * Checks that pressing the Memory Matrix and Memory List tabs of scrollPanePanel switches the
 * memory view through Commands.toggleMatrix, carrying the rows into two-digit cells and back.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Button;

import org.junit.jupiter.api.Test;

class MatrixTest {

    /** The memory tabs switch views through toggleMatrix and carry the program both ways. */
    @Test
    void theMemoryTabsCarryTheProgramBetweenListAndMatrix() {
        Program.fresh();
        Program.type("2105", "b006", "3310", "c000");
        Program.press(Globals.scrollPanePanel, "Memory Matrix");
        assertTrue(Globals.matrixShowing);
        // The Memory List tab is no longer marked once the matrix shows.
        assertEquals(OurColors.buttonBack, Program.find(Globals.scrollPanePanel, Button.class, "Memory List").getBackground(), "only the shown tab is marked");
        // Each row splits into two cells, high byte first: 2105 becomes 21 and 05; cell 8 (row 4)
        // is empty.
        String[] cells = {"21", "05", "b0", "06", "33", "10", "c0", "00", ""};
        for (int i = 0; i < cells.length; i++)
            assertEquals(cells[i], Globals.matrixFields[i].getText(), "cell " + i);
        Globals.matrixFields[8].setText("c0");
        Program.press(Globals.scrollPanePanel, "Memory List");
        assertFalse(Globals.matrixShowing);
        // Only cell 8 was typed, yet row 4 reads c000, so the empty cell beside it comes back as
        // 00.
        assertEquals("c000", Program.row(4));
        assertEquals("Halt execution", Globals.outputLabels[4].text);
        // TabPanel ignores a press on the tab already shown, so toggleMatrix does not run again
        // and flip the view back.
        Program.press(Globals.scrollPanePanel, "Memory List");	//already shown: nothing changes
        assertFalse(Globals.matrixShowing);
        assertEquals("c000", Program.row(4));
    }
}
