/*
 * Checks that starting the simulator shows its window with the expected title, register, memory,
 * control and menu widgets, and that ending it by File | Exit or by closing the window stops the
 * process. The second test runs ExitingProgram in a child JVM, waits for it, and requires exit
 * code 0.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.event.WindowEvent;
import java.io.File;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;

class StartTest {

    @Test
    void mainOpensTheMachineWindow() {
        Program.fresh();
        assertEquals("The Brookshear Machine", Globals.rootObj.getTitle());
        assertTrue(Globals.rootObj.isShowing());
        assertEquals("f ", Globals.registerLabels[15].getText());
        assertEquals("00", Globals.programCounterField.getText());
        assertEquals("00", Globals.memoryAddressLabels[0].getText());
        // Hex fe is 254, twice the index 127, so consecutive memory labels are two addresses
        // apart.
        assertEquals("fe", Globals.memoryAddressLabels[127].getText());
        assertTrue(Globals.mainGUI.run.isShowing() && Globals.mainGUI.step.isShowing() && Globals.mainGUI.stop.isShowing());
        assertTrue(Globals.mainGUI.speedSlider.isShowing());
        assertEquals("File", Globals.rootObj.getMenuBar().getMenu(0).getLabel());
        assertEquals("Edit", Globals.rootObj.getMenuBar().getMenu(1).getLabel());
        assertEquals("Help", Globals.rootObj.getMenuBar().getMenu(2).getLabel());
    }

    /** File | Exit after Main, and closing the window after Compiler.main, end the program. */
    @Test
    void exitAndClosingTheWindowEndTheProgram() throws Exception {
        for (String how : new String[] {"exit", "close"}) {
            // The child uses this JVM's own java binary and class path so that ExitingProgram and
            // the program's classes resolve; its combined output goes to target/exit.log or
            // target/close.log.
            Process program = new ProcessBuilder(System.getProperty("java.home") + File.separator + "bin" + File.separator + "java",
                    "-cp", System.getProperty("java.class.path"), ExitingProgram.class.getName(), how)
                    .redirectErrorStream(true).redirectOutput(new File("target", how + ".log")).start();
            // waitFor returns false after 60 seconds, which fails here; that limit is above the
            // child's 30-second fallback sleep.
            assertTrue(program.waitFor(60, TimeUnit.SECONDS), how + " ends the program");
            assertEquals(0, program.exitValue());
        }
    }

    /** Starts the program in its own process and leaves it the way the argument says. */
    static class ExitingProgram {
        public static void main(String[] args) throws Exception {
            if (args[0].equals("exit")) {
                Main.main(args);
                Program.waitFor(() -> Globals.rootObj.isShowing(), "the window shows");
                Program.menu("Exit");
            } else {
                Compiler.main(args);
                Program.waitFor(() -> Globals.rootObj.isShowing(), "the window shows");
                Globals.rootObj.dispatchEvent(new WindowEvent(Globals.rootObj, WindowEvent.WINDOW_CLOSING));
            }
            // Reached only if the program has not ended the JVM; code 3 then fails the parent's
            // exit-value check.
            Thread.sleep(30000);
            System.exit(3);
        }
    }
}
