/*
 * Opens help from the Commands and About menu items and from a tab button, checks the text of the
 * help page that is showing each time, then closes help with Close Help.
 */
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.TextArea;

import org.junit.jupiter.api.Test;

class HelpTest {

    /** The text of the help page that shows. */
    static String shownPage() {
        // CardLayout makes only the shown page visible, so the first visible page is the shown
        // one; null means no page shows.
        for (Component page : Globals.mainGUI.helpSys.helpTabPanel.pagePanel.getComponents())
            if (page.isVisible())
                return ((TextArea) Program.find((Container) page, TextArea.class, null)).getText();
        return null;
    }

    @Test
    void helpOpensOnItsPagesAndCloses() {
        Program.fresh();
        Program.menu("Commands");
        assertTrue(Globals.mainGUI.helpSys.helpPanel.isShowing());
        assertTrue(shownPage().contains("Operand Codes"));
        Program.menu("About");
        assertTrue(shownPage().contains("Written by"));
        Program.press(Globals.mainGUI.helpSys.helpTabPanel, "Compiler");
        assertTrue(shownPage().contains("Compiler Information"));
        Program.menu("Close Help");
        // Close Help hides the panel and clears Globals.helpShowing as well.
        assertFalse(Globals.mainGUI.helpSys.helpPanel.isVisible());
        assertFalse(Globals.helpShowing);
    }
}
