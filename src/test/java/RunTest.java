/*
 * Checks Step, Run, Stop, Reset, the speed slider and the halt-on-errors preference by pressing
 * the main window's buttons through Program. Run works on a CompilerThread kept in
 * Globals.programRunner, so the tests wait on the Run button and on that thread before they check
 * the results.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.event.AdjustmentEvent;
import java.util.Arrays;

import org.junit.jupiter.api.Test;

class RunTest {

    /**
     * Scrollbar.setValue fires no AdjustmentEvent, so the event is sent by hand for the program's
     * listener to read the new speed.
     */
    static void slide(int value) {
        Slider slider = Globals.mainGUI.speedSlider;
        slider.setValue(value);
        slider.dispatchEvent(new AdjustmentEvent(slider, AdjustmentEvent.ADJUSTMENT_VALUE_CHANGED, AdjustmentEvent.TRACK, value));
    }

    static void runToTheEnd() {
        Program.press(Globals.mainGUI.run);
        // The Run button is disabled during a run, so its return means the run has stopped; the
        // thread may still be ending, hence the second wait.
        Program.waitFor(() -> Globals.mainGUI.run.isEnabled(), "the run ends");
        Program.waitForTheRunToEnd();
    }

    @Test
    void stepRunsOneInstructionAtTheProgramCounter() {
        Program.fresh();
        Program.type("2105", "2203", "5312", "3340", "c000");
        Program.step(1);
        assertEquals("05", Program.register(1));
        assertEquals("02", Globals.programCounterField.getText());
        assertEquals("Register 1 loaded with bit pattern 05", Globals.bottomOutputField.getText());
        // The row that was just executed is highlighted.
        assertEquals(OurColors.memoryAddressLabelsBackHighlight, Globals.memoryAddressLabels[0].getBackground());
        Program.step(4);
        assertEquals("03", Program.register(2));
        assertEquals("08", Program.register(3));
        // Row 32 holds address 40; storing R3 = 08 there puts 08 in its first cell and 00 in the
        // second.
        assertEquals("0800", Program.row(32));
        assertEquals("Program Halted", Globals.bottomOutputField.getText());
        assertFalse(Globals.mainGUI.stop.isEnabled());
    }

    /** Storing to and loading from ff steps like any other cell, and Halt still works. */
    @Test
    void stepThroughAddressFfThenHalt() {
        Program.fresh();
        Program.type("2107", "31ff", "2100", "11ff", "c000");
        Program.step(4);
        // Row 127 holds addresses fe and ff, so a store to ff fills its second half; after 2100
        // clears R1, 11ff loads the 07 back.
        assertEquals("0007", Program.row(127));
        assertEquals("07", Program.register(1));
        // Four steps leave the PC at 08, on the c000 that has not yet run.
        assertEquals("08", Globals.programCounterField.getText());
        Program.press(Globals.mainGUI.stop);
        assertFalse(Globals.isRunning);
        // Stop makes memory editable again.
        assertTrue(Globals.memoryInputFields[0].isEditable());
    }

    @Test
    void runGoesUntilHaltAndHaltOrStepStopsIt() {
        Program.fresh();
        slide(125);
        Program.type("2105", "5011", "c000");
        runToTheEnd();
        // R1 = 05, then R0 = R1 + R1 = 0a.
        assertEquals("0a", Program.register(0));
        assertEquals("Program Halted", Globals.bottomOutputField.getText());

        Program.fresh();
        Program.type("2101", "5001", "b002");	//counts in register 0 for ever
        Program.press(Globals.mainGUI.run);
        Program.waitFor(() -> !Program.register(0).equals("00"), "the run starts");
        // Step during a run pauses it: Run is enabled again but isRunning stays true until Stop.
        Program.press(Globals.mainGUI.step);	//pauses the run
        Program.waitFor(() -> Globals.mainGUI.run.isEnabled(), "the run pauses");
        assertTrue(Globals.isRunning);
        Program.press(Globals.mainGUI.stop);
        assertFalse(Globals.isRunning);
        assertFalse(Globals.mainGUI.stop.isEnabled());
    }

    /** Run right after a Step pause: the paused run's thread ends and only the new run steps. */
    @Test
    void runAfterAStepPauseLeavesOneRun() {
        Program.fresh();
        slide(60);
        Program.type("2101", "5001", "b002");	//counts in register 0 for ever
        Program.press(Globals.mainGUI.run);
        Program.waitFor(() -> !Program.register(0).equals("00"), "the run starts");
        // The paused run's thread is kept so the test can see that it ends once Run is pressed
        // again.
        CompilerThread paused = Globals.programRunner;
        Program.press(Globals.mainGUI.step);	//pauses the run
        Program.press(Globals.mainGUI.run);
        Program.waitFor(() -> !paused.isAlive(), "the paused run's thread ends");
        String count = Program.register(0);
        Program.waitFor(() -> !Program.register(0).equals(count), "the new run steps");
        assertTrue(Globals.programRunner.isAlive());
        Program.press(Globals.mainGUI.stop);
    }

    @Test
    void theSliderSetsTheRunSpeed() {
        Program.fresh();
        // Row 0 loads 1 and rows 1 to 38 each add it to R0, so the 38 adds leave 0x26, read back
        // in hex as 38; row 39 halts.
        String[] rows = new String[40];
        Arrays.fill(rows, "5001");
        rows[0] = "2101";
        rows[39] = "c000";
        Program.type(rows);
        slide(125);
        // The slider's top, 125, gives no sleep between steps; its bottom, 0, gives 1000 ms.
        assertEquals(0, Globals.sleepTime);
        long start = System.currentTimeMillis();
        runToTheEnd();
        long fastTime = System.currentTimeMillis() - start;
        int fastSteps = Integer.parseInt(Program.register(0), 16);
        assertEquals(38, fastSteps);

        Program.fresh();
        Program.type(rows);
        slide(0);
        assertEquals(1000, Globals.sleepTime);
        Program.press(Globals.mainGUI.run);
        // The slow run gets exactly as long as the fast run took.
        Program.pause(fastTime);
        int slowSteps = Integer.parseInt(Program.register(0), 16);
        Program.press(Globals.mainGUI.stop);
        Program.waitForTheRunToEnd();
        // Factor 4 leaves room for timing noise.
        assertTrue(fastSteps > 4 * slowSteps, "in the same " + fastTime + " ms, fast did " + fastSteps + " steps, slow " + slowSteps);
    }

    @Test
    void resetSetsRegistersAndCounterToZero() {
        Program.fresh();
        Program.type("2105", "2fff", "c000");
        Program.step(3);
        Program.press(Globals.mainGUI.reset);
        assertEquals("00", Program.register(1));
        assertEquals("00", Program.register(15));
        assertEquals("00", Globals.programCounterField.getText());
        // Reset zeroes Globals.ProgramCounter as well as its field.
        assertEquals(0, Globals.ProgramCounter);
    }

    /** Edit | Preferences "Halt on errors" pauses a run at a warning. */
    @Test
    void haltOnErrorsStopsARunAtAWarning() {
        Program.fresh();
        slide(125);
        Program.prefer(p -> p.haltBox, true);
        // 80 + 80 overflows at 5311; halting on the warning stops the run before 2405, so R4 stays
        // 00 and the PC is 04.
        Program.type("2180", "5311", "2405", "c000");	//80 + 80 overflows
        runToTheEnd();
        assertEquals("00", Program.register(4));
        assertEquals("04", Globals.programCounterField.getText());
        assertTrue(Globals.bottomOutputField.getText().startsWith("WARNING: Overflow occurred!"));

        // With the box off, the run goes past the warning and 2405 loads 05.
        Program.prefer(p -> p.haltBox, false);
        Program.fresh();
        Program.type("2180", "5311", "2405", "c000");
        runToTheEnd();
        assertEquals("05", Program.register(4));
    }
}
