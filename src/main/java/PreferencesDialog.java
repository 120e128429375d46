import java.awt.BorderLayout;
import java.awt.Checkbox;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

// This class displays a dialog with check boxes for the preferences.

public class PreferencesDialog extends Dialog {

    // Widgits for the preferences checkboxes and labels area.
    Panel boxes  = new Panel();
    Panel labels = new Panel();
    Label haltLbl = new Label("Halt on errors.");
    Label shiftLbl = new Label("Shift memory cells on insert/delete.");
    Label backupLbl = new Label("Backup code before running.");
    Checkbox haltBox = new Checkbox(null);
    /**
     * The shift box starts ticked, but Globals.shiftingOn is only written when a box is toggled,
     * not from this initial state.
     */
    Checkbox shiftBox = new Checkbox(null,true);
    Checkbox backupBox = new Checkbox(null);

    /**
     * Placement is relative to the parent: a third across, a quarter down, a third of its width
     * plus 20, a fifth of its height. Example: a 900x600 parent at 0,0 gives 300,150,320,120.
     */
    public PreferencesDialog(Frame parent) {
        super(parent);
        setTitle("Preferences Dialog");
        // Set the default size and position.
        setBounds(parent.getBounds().x + parent.getBounds().width/3,
                  parent.getBounds().y + parent.getBounds().height/4,
                  parent.getBounds().width/3 + 20,
                  parent.getBounds().height/5);

        // Dispose the dialog when its window is closed.
        addWindowListener( new WindowAdapter() {     	   
            public void windowClosing( WindowEvent e ) { e.getWindow().dispose(); }}
        );
    }

    // Display the dialog. Init's the preference's checkboxes and labels.
    public void displayDialog () {
    	initWidgits();
        drawWidgits();
        addActionStuff();
        show();
    }

    private void initWidgits () {
	setBackground(OurColors.outer);
	haltLbl.setForeground(OurColors.titles);
	shiftLbl.setForeground(OurColors.titles);
	backupLbl.setForeground(OurColors.titles);
    }

    private void drawWidgits () {
	setLayout(new BorderLayout());
	boxes.setLayout(new GridLayout(3,1));
	labels.setLayout(new GridLayout(3,1));

	// Boxes and labels share the same 3x1 row order, so each checkbox lines up with its label.
	boxes.add(haltBox);
	boxes.add(shiftBox);
	boxes.add(backupBox);

	labels.add(haltLbl);
	labels.add(shiftLbl);
	labels.add(backupLbl);

	add(boxes, BorderLayout.WEST);
	add(labels, BorderLayout.CENTER);
    }

    // They all do the same thing so I'll use one class, ItemGrabber,
    // to grab them all with some parameter telling us what we may have been hit.
    private void addActionStuff () {
	// These names must match the strings tested in itemStateChanged, or the toggle updates
	// nothing.
	haltBox.addItemListener(
				new ItemGrabber("Halt"));
	shiftBox.addItemListener(
				new ItemGrabber("Shift"));
	backupBox.addItemListener(
				new ItemGrabber("Backup"));
    }

    // This Class processes them all.
    class ItemGrabber implements ItemListener {
	String name;

	public ItemGrabber(String name) {this.name = name;}

	public void itemStateChanged (ItemEvent e) {

	    Checkbox source = (Checkbox) e.getItemSelectable();

	    // The preference for halting on errors was toggled.
	    if (name.equals("Halt")) { 
		System.out.println("Halt on Errors toggled.");
		// Takes the checkbox's state after the change, so the flag follows the tick mark.
		Globals.haltOnErrors = source.getState();
	    }

	    // The preference for code shifting was toggled.
	    if (name.equals("Shift")) { 
		System.out.println("shifting toggled.");
		Globals.shiftingOn = source.getState();
	    }

	    // The preference for backing up code was toggled.
	    if (name.equals("Backup")) { 
		System.out.println("Backup code toggled.");
		Globals.backupCode = source.getState();
	    }
	}
    } // End ItemGrabber.
} // End PrefDiag.
