import static org.junit.jupiter.api.Assertions.fail;

import java.awt.Button;
import java.awt.Checkbox;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Label;
import java.awt.MenuBar;
import java.awt.MenuItem;
import java.awt.TextField;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.event.KeyEvent;
import java.util.concurrent.CompletableFuture;
import java.util.function.BooleanSupplier;
import java.util.function.Function;

/** Test helper: starts the program once, as Main does, and drives it through its own widgets. */
class Program {

    /** Starts the program if it isn't running, and empties memory, registers and the PC. */
    static synchronized void fresh() {
        // Main runs once per test run. Later calls reuse its window.
        if (Globals.mainGUI == null) {
            Main.main(new String[0]);
            waitFor(() -> Globals.rootObj.isShowing(), "the window shows");
        }
        if (Globals.isRunning)
            Commands.stop();
        // Memory is cleared only after the run's thread has ended, so no running program writes to
        // the fields afterwards.
        waitForTheRunToEnd();
        // Tests type into the list view, so the matrix is switched back first.
        if (Globals.matrixShowing)
            Commands.toggleMatrix();
        for (TextField field : Globals.memoryInputFields)
            field.setText("");
        // Runs after the fields are emptied, so it reads them empty.
        Commands.getInput();
        Commands.reset();
        Globals.bottomOutputField.setText("");
        // These are the starting settings every test expects. Tests that change them rely on this
        // reset.
        Globals.shiftingOn = true;
        Globals.haltOnErrors = false;
    }

    /** Types the rows from row 00 on, as a user would, one key release a row. */
    static void type(String... rows) {
        for (int i = 0; i < rows.length; i++)
            typeRow(i, rows[i]);
    }

    static void typeRow(int row, String text) {
        TextField field = Globals.memoryInputFields[row];
        field.setText(text);
        // setText raises no key events, so one key release is dispatched to make the row react as
        // if typed.
        field.dispatchEvent(new KeyEvent(field, KeyEvent.KEY_RELEASED, 0, 0, KeyEvent.VK_0, '0'));
    }

    static String row(int row) {
        return Globals.memoryInputFields[row].getText();
    }

    static String register(int r) {
        return Globals.registerOutputLabels[r].getText();
    }

    static void press(Button button) {
        // dispatchEvent runs the listeners on the calling thread, so a modal dialog they open
        // blocks here. answer() exists for that case.
        button.dispatchEvent(new ActionEvent(button, ActionEvent.ACTION_PERFORMED, button.getActionCommand()));
    }

    static void press(Container window, String label) {
        press((Button) find(window, Button.class, label));
    }

    static void step(int times) {
        for (int i = 0; i < times; i++)
            press(Globals.mainGUI.step);
    }

    /** Chooses a menu item of the menu bar, as a click on it does. */
    static void menu(String label) {
        MenuBar bar = Globals.rootObj.getMenuBar();
        for (int m = 0; m < bar.getMenuCount(); m++)
            for (int i = 0; i < bar.getMenu(m).getItemCount(); i++) {
                MenuItem item = bar.getMenu(m).getItem(i);
                if (item.getLabel().equals(label)) {
                    item.dispatchEvent(new ActionEvent(item, ActionEvent.ACTION_PERFORMED, label));
                    return;
                }
            }
        // Fails the test when no menu has an item with the label.
        fail("no menu item " + label);
    }

    /** Sets a box of Edit | Preferences, as a click on it does. */
    static void prefer(Function<PreferencesDialog, Checkbox> box, boolean on) {
        menu("Preferences");
        PreferencesDialog preferences = (PreferencesDialog) showing(PreferencesDialog.class);
        Checkbox checkbox = box.apply(preferences);
        // setState raises no ItemEvent, so one is dispatched for the dialog's listener.
        checkbox.setState(on);
        checkbox.dispatchEvent(new ItemEvent(checkbox, ItemEvent.ITEM_STATE_CHANGED, checkbox,
                on ? ItemEvent.SELECTED : ItemEvent.DESELECTED));
        // The dialog is disposed so a later showing() call cannot find it.
        preferences.dispose();
    }

    /** The first component of that kind under the container whose label or text is given (any, if null). */
    static Component find(Container container, Class<?> kind, String label) {
        for (Component c : container.getComponents()) {
            // The search goes depth first in component order, and the first match wins.
            if (kind.isInstance(c) && (label == null || label.equals(textOf(c))))
                return c;
            if (c instanceof Container) {
                Component inner = find((Container) c, kind, label);
                if (inner != null)
                    return inner;
            }
        }
        return null;
    }

    static String textOf(Component c) {
        if (c instanceof Button) return ((Button) c).getLabel();
        if (c instanceof Label) return ((Label) c).getText();
        if (c instanceof TextField) return ((TextField) c).getText();
        // Other kinds of component have no text here, so they match only a null label.
        return null;
    }

    /** The showing window of that kind. */
    static Window showing(Class<?> kind) {
        for (Window w : Window.getWindows())
            if (kind.isInstance(w) && w.isShowing())
                return w;
        return null;
    }

    /**
     * From another thread, waits for a showing dialog with that button, presses it and
     * gives the dialog's message: a modal dialog holds the thread that showed it.
     */
    static CompletableFuture<String> answer(String buttonLabel) {
        return CompletableFuture.supplyAsync(() -> {
            long end = System.currentTimeMillis() + 10000;
            while (System.currentTimeMillis() < end) {
                for (Window w : Window.getWindows())
                    if (w instanceof Dialog && w.isShowing() && find(w, Button.class, buttonLabel) != null) {
                        // The first Label in the dialog is taken as its message, and is found
                        // before the press, which may close the dialog.
                        Label message = (Label) find(w, Label.class, null);
                        press(w, buttonLabel);
                        return message.getText();
                    }
                pause(50);
            }
            // The future then completes with this exception, and get() throws it wrapped.
            throw new IllegalStateException("no dialog with " + buttonLabel);
        });
    }

    /** Waits until the run is stopped and its thread has ended. */
    static void waitForTheRunToEnd() {
        // A paused run's thread can outlive programRunner, so live CompilerThreads are checked
        // too.
        waitFor(() -> Globals.programRunner == null && Thread.getAllStackTraces().keySet().stream()
                .noneMatch(t -> t instanceof CompilerThread), "the run's thread ends");
    }

    static void waitFor(BooleanSupplier condition, String what) {
        long end = System.currentTimeMillis() + 10000;
        // Polls every 20 ms for up to 10 s, then fails the test.
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end)
                fail("timed out waiting until " + what);
            pause(20);
        }
    }

    static void pause(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            // An interrupt becomes an unchecked exception so that lambdas can call pause.
            throw new IllegalStateException(e);
        }
    }
}
