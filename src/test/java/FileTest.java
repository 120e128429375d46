/*
 * Checks that the Import/Export dialog reads back the listing it exports, and that File | Clear
 * erases memory only after its question is answered with Continue.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.TextArea;

import org.junit.jupiter.api.Test;

class FileTest {

    /** Import reads back exactly the rows that Export listed. */
    @Test
    void importReadsBackWhatExportWrote() {
        Program.fresh();
        Program.type("2105", "", "b006", "3310", "c000");
        Program.menu("Import/Export");
        IODialog io = (IODialog) Program.showing(IODialog.class);
        TextArea area = (TextArea) Program.find(io, TextArea.class, null);
        Program.press(io, "Export");
        // Each row gives one line between the markers; an empty row in the middle gives an empty
        // line, and the empty rows after c000 give none.
        assertEquals("--Code--\n2105\n\nb006\n3310\nc000\n--EndCode--", area.getText());
        // Filling rows 0 to 6 with 1111 means the Import has to restore each of them, rows 5 and 6
        // included.
        Program.type("1111", "1111", "1111", "1111", "1111", "1111", "1111");
        Program.press(io, "Import");
        String[] expected = {"2105", "", "b006", "3310", "c000", "", ""};
        for (int r = 0; r < expected.length; r++)
            assertEquals(expected[r], Program.row(r), "row " + r);
    }

    /** File | Clear empties memory after Continue, and keeps it after Cancel. */
    @Test
    void clearAsksThenEmptiesMemory() throws Exception {
        Program.fresh();
        Program.type("2105", "c000");
        // The Cancel reply is started before the menu item because the question is modal.
        var answered = Program.answer("Cancel");
        Program.menu("Clear");
        assertEquals("This will erase all code!", answered.get());
        assertEquals("2105", Program.row(0));
        answered = Program.answer("Continue");
        Program.menu("Clear");
        // Waits for the Continue press to finish before the rows are checked.
        answered.get();
        assertEquals("", Program.row(0));
        assertEquals("", Program.row(1));
        // Clear also empties the descriptions beside the rows.
        assertEquals("", Globals.outputLabels[0].text);
    }
}
