/*
 * Checks editing a memory row. Typing a row writes a description of the instruction beside it and
 * flags a non-hex character in the bottom field. Clicking the description opens a comment field,
 * and Enter puts the comment on the label without changing the row.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

import org.junit.jupiter.api.Test;

class MemoryEditTest {

    @Test
    void typingARowDescribesItAndFlagsIllegalCharacters() {
        Program.fresh();
        // typeRow sets the text and sends a key release, which is what the program reacts to.
        Program.typeRow(3, "2105");
        assertEquals("Load register 1 with bit pattern 05", Globals.outputLabels[3].text);
        assertEquals("", Globals.bottomOutputField.getText());
        Program.typeRow(3, "21g5");
        // The g is not a hex digit, so the row is flagged.
        assertEquals("Illegal Character detected", Globals.bottomOutputField.getText());
    }

    @Test
    void clickingADescriptionLetsTheUserCommentTheRow() throws Exception {
        Program.fresh();
        Program.type("2105");
        EditTest.focus(Globals.memoryInputFields[0]);	//the cursor is in the row just typed
        FieldLabel description = Globals.outputLabels[0];
        // The click is dispatched directly to the label as one click at (1, 1), with no modifiers.
        description.thisLabel.dispatchEvent(new MouseEvent(description.thisLabel, MouseEvent.MOUSE_CLICKED, 0, 0, 1, 1, 1, false));
        Program.waitFor(() -> description.thisField.isFocusOwner(), "the comment field has the cursor");
        description.thisField.setText("load five");
        // Enter in the comment field puts its text on the label.
        description.thisField.dispatchEvent(new KeyEvent(description.thisField, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_ENTER, '\n'));
        Program.waitFor(() -> description.thisLabel.isVisible() && description.thisLabel.getText().equals("load five"),
                "the comment shows on the label");
        // A comment changes only the label, never the row's code.
        assertEquals("2105", Program.row(0));
    }
}
