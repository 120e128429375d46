import java.awt.BorderLayout;
import java.awt.Panel;
import java.awt.TextArea;

/* Contains the commands and such for calling up the help
 * guide section of the machine.
 */

public class HelpSystem extends Panel {
    /**
     * helpPanel always stays inside this panel. helpTabPanel is attached to it only while help is
     * showing.
     */
    Panel helpPanel = new Panel();
    TabPanel helpTabPanel = new TabPanel();
    
    public HelpSystem() {
	Panel about = new Panel();
	Panel compilerPanel = new Panel();
	Panel commandsPanel = new Panel();
	
	about.setLayout(new BorderLayout ());
	commandsPanel.setLayout(new BorderLayout ());
	
	//Create our help texts as text areas, one per tab
	TextArea commandsTXT = new TextArea (
		"\tOperand Codes\n" +
		"\n1: RXY: Load the register R with the bit pattern found in the memory" +
		"\n    cell whose address is XY" +
		"\n2: RXY: Load the register R with the bit pattern XY" +
		"\n3: RXY: Store the bit pattern found in register R in the memory cell" +
		"\n    whose address is XY" +
		"\n4: 0RS: Move the bit pattern found in register R to register S" +
		"\n5: RST: Add the bit pattern found in register S and T as though they" +
		"\n    were two's complement representations and leave the result in" +
		"\n    register R" +
		"\n6: RST: Add the bit patterns in registers S and T as though they" +
		"\n    represented values in the floating-point notation and leave the" +
		"\n    floating point result in register R" +
		"\n7: RST: Or the bit patterns in registers S and T and place the result" +
		"\n    in register R" +
		"\n8: RST: And the bit patterns in register S and T and place the result" +
		"\n    in register R" +
		"\n9: RST: Exclusive Or the bit patterns in registers S and T and place" +
		"\n    the result in register R" +
		"\nA: R0X: Rotate the bit pattern in register R one bit to the right X times." +
		"\n    Each time place the bit that started at the low-order end at the" +
		"\n    high order end" +
		"\nB: RXY: Jump to the instruction located in the memory cell at" +
		"\n    address XY if the bit pattern in register R is equal to the bit" +
		"\n    pattern in register number 0. Otherwise, continue with the" +
		"\n    normal sequence of execution." +
		"\nC: Halt execution" +
		"\nD: RXY: Jump to the instruction located in the memory cell at" +
		"\n    address XY if the bit pattern in register R is greater than the bit" +
		"\n    pattern in register number 0. Otherwise, continue with the" +
		"\n    normal sequence of execution. Comparisons are made in two's compliment\n");
	compilerPanel.setLayout(new BorderLayout ());
	// Rows and columns of 0 leave the size to the layout. With only a vertical scrollbar, AWT
	// wraps long lines.
	TextArea aboutTXT = new TextArea (
		 "     A Typical Machine Language Compiler\n\n" +
		 "\tWritten by:\n\n" +
		 "\tAlex Rowan\n" +
		 "\tJamie Holt\n" +
		 "\tMorgan Pike\n\n" +
		 "     A Typical Machine Language created by J. Glenn Brookshear, Marquette University.  " +
		 "The language can be found in _Computer_Scienc:_An_Overview_, by J. Glenn Brookshear.", 
		 0, 0, TextArea.SCROLLBARS_VERTICAL_ONLY);
	TextArea compilerPanelTXT = new TextArea (
		 "\tCompiler Information\n\n" +
		 "Run Button: Runs through the program at the speed of the slider.\n" +
		 "Step Button: Press to go through the program one step at a time.\n" +
		 "Stop Button: Stops the program from running. Required for both the\n" +
		 "\tStep and Run buttons.\n\n" +
		 "Matrix and List Modes\n" +
		 "List Mode: Allows you to comment the program or view the default comments.\n" +
		 "Matrix Mode: Lets you view all the registers at once.\n");
		 
	//Now add the text areas to the panels so the user can read them
	commandsPanel.add(commandsTXT, BorderLayout.CENTER);
	compilerPanel.add(compilerPanelTXT, BorderLayout.CENTER);
	about.add(aboutTXT, BorderLayout.CENTER);
	
	//Add 'em to the panel
	helpTabPanel.add("Commands", commandsPanel);
	helpTabPanel.add("Compiler", compilerPanel);
	helpTabPanel.add("About", about);

	this.setLayout(new BorderLayout ());
	helpPanel.setLayout(new BorderLayout());
	//Now, make the whole happening not visible until the button is clicked.
        helpPanel.setVisible(false);
	//Then add it to the outside of this object
	this.add (helpPanel, BorderLayout.CENTER);
	// Both panels share one background, so the area looks the same whether help is shown or
	// hidden.
	helpPanel.setBackground(OurColors.outerBackground);
	this.setBackground(OurColors.outerBackground);
    }
    
    //A quick show function to show the components.
    public void show (String str) {
	// Opens help if it is closed, then selects the tab. Unlike showHelp, it never closes the
	// panel.
	if (!Globals.helpShowing) {
	    showHelp();
	    //Select the appropriate pane given the selected Command from the menu
	    helpTabPanel.show(str);
	} else if (Globals.helpShowing)
	    helpTabPanel.show(str);
    }

    /*Here's where the toggling is so the user can just push a 
     *button to take it away.
     */
    public void showHelp () {
	//If we're not showing right now....
	if (!Globals.helpShowing) {
	    //Then make them visible and show the tabs in the help panel
	    helpPanel.setVisible(true);
	    // The tab panel is re-added on every open and removed on every close, so it is attached
	    // only while visible.
	    helpPanel.add(helpTabPanel, BorderLayout.CENTER);
	} else if (Globals.helpShowing) {
	    //If we are, then make 'em not visible, remove the item and get the heck outta here.
	    helpPanel.remove(helpTabPanel);
	    // helpShowing is flipped after either branch, so each call reverses the state.
	    // Globals.rootObj must be set, because it is validated to lay out the frame again.
	    helpPanel.setVisible(false);
	}
	
	//Change the current status accordingly
	Globals.helpShowing=!Globals.helpShowing;

	//Revalidate the root frame to make the change happen
	Globals.rootObj.validate();
    }
}
