/*
 * Builds the AWT main window of a small machine simulator and wires its controls to the static
 * Commands and Globals state. Registers and the program counter sit on the west, a memory list and
 * memory matrix sit in the centre, and the speed slider with Run/Step/Halt sits at the bottom,
 * with File/Edit/Help menus placed on the root frame. Most widgets live in Globals arrays, so
 * other code reads and writes them directly. Callers must run the constructor, then initWidgits,
 * then addActionStuff, because the listener setup dereferences fields that only initWidgits
 * creates. Menu and button clicks funnel through one ActionGrabber, and the slider turns into
 * Globals.sleepTime, the pause CompilerThread takes between steps.
 */
import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Label;
import java.awt.Menu;
import java.awt.MenuBar;
import java.awt.MenuItem;
import java.awt.Panel;
import java.awt.ScrollPane;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

// main GUI
 
public class CompilerGUI extends Panel {



/**
 * One shared listener for every menu item and button; it dispatches on the action command, which
 * for these AWT widgets is the label text, so a relabelled item needs the matching string changed
 * in ActionGrabber.
 */
ActionGrabber actionHandler = new ActionGrabber();
/**
 * Attached to speedSlider in addActionStuff; turns slider moves into a new Globals.sleepTime
 * through newSpeed.
 */
AdjustmentGrabber adjustmentHandler = new AdjustmentGrabber();

	/**
	 * Receives the menu bar in initWidgits and is the parent of every dialog created in the
	 * constructor.
	 */
	Frame rootFrame;
	private PreferencesDialog prefDialog ;

    /**
     * FocusGrabber reads and moves this pane's scroll position to keep the focused memory row
     * visible.
     */
    private ScrollPane memoryListScrollPane = new ScrollPane();
    private ScrollPane memoryMatrixScrollPane = new ScrollPane();

	HelpSystem helpSys = new HelpSystem();

    Panel westPanel    = new Panel();
    Panel centerPanel  = new Panel();
    Panel registerPanel  = new Panel();
    Panel memoryListPanel  = new Panel();
    Panel memoryMatrixPanel  = new Panel();
	Panel buttonPanel = new Panel();
	Panel counterPanel = new Panel();
	Panel outputPanel = new Panel();
	Panel speedSelectPanel = new Panel();
    ScrollPane registerScrollPane = new ScrollPane();

private MenuBar menuBar = new MenuBar();
private Menu fileMenu = new Menu("File");
private Menu helpMenu = new Menu("Help");
private Menu editMenu = new Menu("Edit");
private MenuItem fileOpen = new MenuItem("Import/Export");
private MenuItem fileSave = new MenuItem("Email Code");
private MenuItem fileClear = new MenuItem("Clear");
private MenuItem fileExit = new MenuItem("Exit");
private MenuItem editUndo = new MenuItem("Undo Insert/Delete");
private MenuItem editInsert = new MenuItem("Insert");
private MenuItem editDelete = new MenuItem("Delete");
private MenuItem editPreferences = new MenuItem("Preferences");
private MenuItem helpCommands = new MenuItem("Commands");
private MenuItem helpInfo = new MenuItem("Compiler Info");
private MenuItem helpAbout = new MenuItem("About");
private MenuItem helpClose = new MenuItem("Close Help");

//speed bar
    Button run  = new Button("Run");
    Button stop   = new Button("Halt");
    Button step   = new Button("Step");
    Button reset    = new Button("Reset Registers/PC");
    Label slowSpeedLabel = new Label("Slow");
    Label fastSpeedLabel = new Label("Fast");
    Slider speedSlider = new Slider(0, 125, 20);//converted to step size 8


//left panel content
    private Label registerPanelLabel = new Label("CPU Registers:");
    private Label programCounterTitleLabela = new Label("Program");
    private Label programCounterTitleLabelb = new Label("Counter:");

//bottom content 
     private Label memoryPanelLabel = new Label("Main Memory / edit window");


    /**
     * Builds only the dialogs, not the widgets. Each dialog is placed a third of the frame width
     * from its left edge and a quarter of its height down; a frame at x=100 and width 900 puts
     * them at x=400. The frame bounds are read once here, so the dialogs do not follow later frame
     * moves.
     */
    public CompilerGUI(Frame root){
rootFrame = root;
Globals.saveWindow = new SaveDialog(root);
Globals.openWindow = new IODialog(root);
prefDialog = new PreferencesDialog(root);
 	Globals.saveWindow.setBounds(root.getBounds().x+root.getBounds().width/3,
                                           root.getBounds().y + root.getBounds().height/4,100,100);
        Globals.openWindow.setBounds(root.getBounds().x+root.getBounds().width/3,
                                        root.getBounds().y + root.getBounds().height/4,230,330);


    }//end of constructor----------------------------------

    /**
     * Order matters: setColors at the end reads every Globals widget array, so each init method
     * must have filled its array first. initMemoryList and initMatrix fill the two scroll panes
     * before initCenter registers them in Globals.scrollPanePanel.
     */
    public void initWidgits(){//create all control panels -------
        initWest();
	initSpeedSelectPanel();
        initSouth();
        initMemoryList();
        initMatrix();
        initCenter();

//creating menubar ---------------------------------
fileMenu.add(fileOpen);
fileMenu.add(fileSave);
fileMenu.addSeparator();
fileMenu.add(fileClear);
fileMenu.add(fileExit);

editMenu.add(editUndo);
editMenu.addSeparator();
editMenu.add(editInsert);
editMenu.add(editDelete);
editMenu.addSeparator();
editMenu.add(editPreferences);
// Close Help stays disabled until ActionGrabber shows a help topic and enables it.
helpClose.setEnabled(false);
helpMenu.add(helpCommands);
helpMenu.add(helpInfo);
helpMenu.add(helpAbout);
helpMenu.addSeparator();
helpMenu.add(helpClose);

menuBar.add(fileMenu);
menuBar.add(editMenu);
menuBar.add(helpMenu);

// The menu bar belongs to the frame, not to this panel, so it exists only after initWidgits has
// run.
rootFrame.setMenuBar(menuBar);
        setLayout(new BorderLayout());
        add(westPanel, "West");
        add(centerPanel, "Center");
        add(buttonPanel, "South");
        
        // Calling this before the init methods above would hit null array entries.
        setColors();
    }//end of initWidgits
    
    private void initSpeedSelectPanel() {
	System.out.println(""+speedSlider.getPreferredSize().width);
    	speedSelectPanel.setLayout(new BorderLayout());
	speedSelectPanel.add(slowSpeedLabel, "West");
	speedSelectPanel.add(speedSlider, "Center");
	speedSelectPanel.add(fastSpeedLabel, "East");

    }
    
    private void initSouth() {
	stop.setEnabled(false);
	buttonPanel.add(speedSelectPanel);
	buttonPanel.add(run);
	buttonPanel.add(step);
        buttonPanel.add(stop);
    }

    /**
     * Lays out one grid row per register: the hex index label in column 0 and a two-column value
     * field in column 1. The program counter labels use fixed rows 17 and 18, so they stay below
     * the registers only while REGSIZE is at most 17.
     */
    private void initWest(){
         westPanel.setLayout(new BorderLayout());
         GridBagLayout gridBag = new GridBagLayout();
         GridBagConstraints c = new GridBagConstraints();
         registerPanel.setLayout(gridBag);

         for(int i=0;i<Globals.REGSIZE;i++){
              Globals.registerLabels[i]= new Label(Globals.toHex(i)+" ");
              Globals.registerLabels[i].setFont(new Font("", Font.PLAIN, 13));
              Globals.registerLabels[i].setAlignment(Label.RIGHT);
              Globals.registerOutputLabels[i] = new TextField("00",2);
              Globals.registerOutputLabels[i].setFont(new Font("", Font.PLAIN, 13));

            c.gridx = 0;
            c.gridy = i;
            registerPanel.add(Globals.registerLabels[i], c);

            c.gridx = 1;
            registerPanel.add(Globals.registerOutputLabels[i], c);
         }//end of for

          

            c.gridx = 0;
            c.gridy = 17;
            registerPanel.add(programCounterTitleLabela, c);
             c.gridy = 18;
            registerPanel.add(programCounterTitleLabelb, c);

            c.gridx = 1;
            // c.gridy is still 18 here, so the program counter field sits beside the "Counter:"
            // label.
            registerPanel.add(Globals.programCounterField, c);

            // BorderLayout North gives the register grid its preferred height, so it stays at the
            // top instead of stretching when the viewport is taller.
            Panel holderPanel = new Panel(new BorderLayout());
           holderPanel.add(registerPanel, "North");
           // Each scroll-arrow click moves 25 pixels.
           registerScrollPane.getVAdjustable().setUnitIncrement(25);
           registerScrollPane.add(holderPanel);

        westPanel.add(reset, "South");
        westPanel.add(registerPanelLabel,"North");
        westPanel.add(registerScrollPane, "West");
       
    }//end of initWest

    private void initCenter(){
        centerPanel.setLayout(new BorderLayout());
        // Each scroll pane is added under a name string that later selection between the list and
        // matrix views can refer to.
        Globals.scrollPanePanel.add("Memory List", memoryListScrollPane);
	Globals.scrollPanePanel.add("Memory Matrix", memoryMatrixScrollPane);
	centerPanel.add(Globals.scrollPanePanel, "Center");
        centerPanel.add(helpSys, "East");
        Globals.bottomOutputField.setEditable(false);
	centerPanel.add(Globals.bottomOutputField, "South");
    }//end of initCenter

    /**
     * Builds 128 rows with three columns: address label, editable input field and output
     * FieldLabel. Row i is labelled Globals.toHex(i*2), with a zero added in front when it is
     * shorter than two characters, so consecutive rows are two addresses apart; row 127 shows
     * toHex(254).
     */
    private void initMemoryList(){

        GridBagLayout gridBag = new GridBagLayout();
        GridBagConstraints c = new GridBagConstraints();
        memoryListPanel.setLayout(gridBag);

    //add memory address labels------------------------
        c.gridx = 0;
	c.weightx = 0;
	c.gridheight = 1;
	c.gridwidth = 1;
	// This inset is never reset, so the 8-pixel left gap applies to all three columns, not just
	// the addresses.
	c.insets = new Insets(0,8,0,0);//inset top, left, bottom, right dimensions (pixels)

	// The row count of 128 is also hard-coded in setColors and addActionStuff, and all three must
	// change together along with the Globals array sizes.
	for(int i=0;i<128;i++){
		c.gridy = i;
		String gridyHex = Globals.toHex(i*2);
		if(gridyHex.length() < 2) gridyHex = "0"+gridyHex;
		Globals.memoryAddressLabels[i] = new Label(gridyHex);
		memoryListPanel.add(Globals.memoryAddressLabels[i], c);
        }
    //add memory input fields------------------------
        c.gridx = 1;
        for(int i=0;i<128;i++){
            c.gridy = i;
	    Globals.memoryInputFields[i] = new TextField("",4);
	    Globals.memoryInputFields[i].setFont(new Font("", Font.PLAIN, 13));
            memoryListPanel.add(Globals.memoryInputFields[i], c);
        }
    //add memory output labels------------------------
	c.anchor = GridBagConstraints.WEST;
	c.fill = GridBagConstraints.HORIZONTAL;
	c.gridx = 2;
        c.weightx = 100;
        for(int i=0;i<128;i++){
            c.gridy = i;
            Globals.outputLabels[i] = new FieldLabel("");
	    Globals.outputLabels[i].setFont(new Font("", Font.PLAIN, 13));
            memoryListPanel.add(Globals.outputLabels[i], c);
        }

    //add memoryListPanel to memoryPane
        memoryListScrollPane.getVAdjustable().setUnitIncrement(25);
        memoryListScrollPane.add(memoryListPanel);

    }//end of initMemoryList

    /**
     * Lays out a square grid whose side is the truncated square root of Globals.MEMSIZE; if
     * MEMSIZE were 256, the side would be 16. Column labels occupy row 0 at columns 1..n, row
     * labels occupy column 0 at rows 1..n, and the fields fill the rest.
     */
    private void initMatrix(){
	//make matrix panel scrollable
	memoryMatrixScrollPane.getVAdjustable().setUnitIncrement(25);
        memoryMatrixScrollPane.add(memoryMatrixPanel);
        int matrixSize = (int)Math.sqrt(Globals.MEMSIZE);

	//setup for top labels
        GridBagLayout gridBag = new GridBagLayout();
        GridBagConstraints topConstraints = new GridBagConstraints();
        memoryMatrixPanel.setLayout(gridBag);
	
	//add top labels
	topConstraints.gridy = 0;
	topConstraints.gridheight = 1;
	topConstraints.gridwidth = 1;
	topConstraints.weighty = 0;
        for(int i=0;i<matrixSize;i++) {
		Globals.topMatrixLabels[i] = new Label(Globals.toHex(i));
		// Only the last column label takes horizontal weight and anchors WEST, so extra width
		// collects to the right and the grid stays left-aligned.
		if(i == (matrixSize-1)) {
			topConstraints.weightx = 100;
			topConstraints.anchor = GridBagConstraints.WEST;
		} else
			topConstraints.weightx = 0;
		topConstraints.gridx = i+1;
		memoryMatrixPanel.add(Globals.topMatrixLabels[i], topConstraints);
		Globals.topMatrixLabels[i].setAlignment(Label.CENTER);
	}

	//setup for side labels
	GridBagConstraints sideConstraints = new GridBagConstraints();
	sideConstraints.gridheight = 1;
	sideConstraints.gridwidth = 1;
	sideConstraints.gridx = 0;
	sideConstraints.weightx = 0;
	sideConstraints.insets = new Insets(0,8,0,0);
	//add side labels
        for(int i=0;i<matrixSize;i++) {
		Globals.sideMatrixLabels[i] = new Label(Globals.toHex(i));
		
		// Only the last row label takes vertical weight and anchors NORTH, so extra height
		// collects below and the grid stays at the top.
		if(i == (matrixSize-1)) {
			sideConstraints.weighty = 100;
			sideConstraints.anchor = GridBagConstraints.NORTH;
		} else
			sideConstraints.weighty = 0;
		sideConstraints.gridy = i+1;
		memoryMatrixPanel.add(Globals.sideMatrixLabels[i], sideConstraints);
	}

	//create text field instances
	for(int i=0;i<(matrixSize*matrixSize);i++) {
		Globals.matrixFields[i] = new TextField("",2);
		Globals.matrixFields[i].setFont(new Font("", Font.PLAIN, 13));
	}

	//create constraints for text fields
	GridBagConstraints fieldConstraints = new GridBagConstraints();
	int index = 0;
	fieldConstraints.weightx = 0;
	fieldConstraints.weighty = 0;
	fieldConstraints.gridheight = 1;
	fieldConstraints.gridwidth = 1;
	fieldConstraints.anchor = GridBagConstraints.NORTHWEST;
        // Fills the grid row by row, so field index = row*matrixSize + (column-1); with side 16,
        // row 2 column 3 gets index 34.
        for(int i=0;i<matrixSize;i++) {
		for(int j=1;j<(matrixSize+1);j++) {
			fieldConstraints.gridx = j;
			fieldConstraints.gridy = i+1;
			memoryMatrixPanel.add(Globals.matrixFields[index++], fieldConstraints);
		}
	}
    }//end of initMatrix

    /**
     * Applies the OurColors values to every widget built by the init methods, so it must not run
     * before them; the loop bounds mirror those methods (REGSIZE, 128 rows, matrix side, MEMSIZE).
     */
    public void setColors(){//setColors
        int size = (int) java.lang.Math.sqrt(Globals.MEMSIZE);
        Globals.programCounterField.setForeground(OurColors.programCounterFieldFore);//set the program counter field
        Globals.programCounterField.setBackground(OurColors.programCounterFieldBack);

        for(int i=0;i<Globals.REGSIZE;i++){//set the register labels and register output labels
            Globals.registerLabels[i].setForeground(OurColors.registerLabelsFore);
            Globals.registerLabels[i].setBackground(OurColors.registerLabelsBack);
            Globals.registerOutputLabels[i].setForeground(OurColors.registerOutputLabelsFore);
            Globals.registerOutputLabels[i].setBackground(OurColors.registerOutputLabelsBack);
        }

        // 128 must match the row count built in initMemoryList.
        for (int i = 0; i < 128; i++){//set the memory address label, input fields, and output labels
            Globals.memoryAddressLabels[i].setForeground(OurColors.memoryAddressLabelsFore);
            Globals.memoryAddressLabels[i].setBackground(OurColors.memoryAddressLabelsBack);

            Globals.memoryInputFields[i].setForeground(OurColors.inputFieldsFore);
            Globals.memoryInputFields[i].setBackground(OurColors.inputFieldsBack);

            Globals.outputLabels[i].setForeground(OurColors.outputLabelsFore);
            Globals.outputLabels[i].setBackground(OurColors.outputLabelsBack);
        }

	//colors matrix labels
	for(int i=0;i<size;i++) {
		Globals.topMatrixLabels[i].setForeground(OurColors.memoryAddressOutputLabelsFore);
		Globals.topMatrixLabels[i].setBackground(OurColors.memoryAddressOutputLabelsBack);

		Globals.sideMatrixLabels[i].setForeground(OurColors.memoryAddressOutputLabelsFore);
		Globals.sideMatrixLabels[i].setBackground(OurColors.memoryAddressOutputLabelsBack);
	}
	//colors matrix fields
	for(int i=0;i<Globals.MEMSIZE;i++) {
		Globals.matrixFields[i].setForeground(OurColors.inputFieldsFore);
		Globals.matrixFields[i].setBackground(OurColors.inputFieldsBack);
	}

        registerPanelLabel.setForeground(OurColors.registerPanelLabel);
        programCounterTitleLabela.setForeground(OurColors.programCounterTitleLabel);
        programCounterTitleLabelb.setForeground(OurColors.programCounterTitleLabel);
        memoryPanelLabel.setForeground(OurColors.memoryPanelLabel);


        westPanel.setBackground(OurColors.outerBackground);
        centerPanel.setBackground(OurColors.outerBackground);
        registerPanel.setBackground(OurColors.outerBackground);
        buttonPanel.setBackground(OurColors.outerBackground);
	counterPanel.setBackground(OurColors.outerBackground);
	outputPanel.setBackground(OurColors.outerBackground);

        memoryListPanel.setBackground(OurColors.innerBackground);
        memoryMatrixPanel.setBackground(OurColors.innerBackground);
        Globals.scrollPanePanel.setBackground(OurColors.innerBackground);
	Globals.bottomOutputField.setBackground(OurColors.bottomOutputFieldBack);
	Globals.bottomOutputField.setForeground(OurColors.bottomOutputFieldFore);

	run.setForeground(OurColors.buttonFore);
	run.setBackground(OurColors.buttonBack);
	stop.setForeground(OurColors.buttonFore);
	stop.setBackground(OurColors.buttonBack);
	step.setForeground(OurColors.buttonFore);
	step.setBackground(OurColors.buttonBack);
	reset.setForeground(OurColors.buttonFore);
	reset.setBackground(OurColors.buttonBack);

    }//end of setColors


/**
 * Opens the preferences dialog created in the constructor; called from the Edit menu.
 */
private void getPreferences() {
	prefDialog.displayDialog();
}

/**
 * Turns a scaled slider value into milliseconds slept between steps by CompilerThread, clamped to
 * 0..1000. The slider value is multiplied by 8 first: a value of 20 gives 160 and a pause of 840
 * ms, 125 gives 1000 and no pause, and anything larger would go negative and is clamped to 0.
 */
void newSpeed(int val) {
	Globals.sleepTime = 1000 - val;
	if(Globals.sleepTime > 1000)
		Globals.sleepTime = 1000;
	if(Globals.sleepTime < 0)
		Globals.sleepTime = 0;
}

    /**
     * Must run after initWidgits, since it reads the widget arrays. Every memory-list row gets a
     * key and a focus listener carrying its row index, while matrix fields get only focus
     * listeners, so typing in the matrix does not reach Commands.getInput from here.
     */
    public void addActionStuff(){

    	speedSlider.addAdjustmentListener(adjustmentHandler);
	fileOpen.addActionListener(actionHandler);
	fileSave.addActionListener(actionHandler);
	fileClear.addActionListener(actionHandler);
	fileExit.addActionListener(actionHandler);
	editUndo.addActionListener(actionHandler);
	editInsert.addActionListener(actionHandler);
	editDelete.addActionListener(actionHandler);
	editPreferences.addActionListener(actionHandler);
	helpCommands.addActionListener(actionHandler);
	helpInfo.addActionListener(actionHandler);
	helpAbout.addActionListener(actionHandler);
	helpClose.addActionListener(actionHandler);
	run.addActionListener(actionHandler);
        stop.addActionListener(actionHandler);
	step.addActionListener(actionHandler);
        reset.addActionListener(actionHandler);


        for(int i=0;i<128;i++){//action handler for I/O fields
            Globals.memoryInputFields[i].addKeyListener(new KeyGrabber(i));
            Globals.memoryInputFields[i].addFocusListener(new FocusGrabber(i));
        }

	// Matrix indices run from 0 to MEMSIZE-1 and share Globals.focusIndex with the list rows, so
	// that value means a list row or a matrix cell depending on which view is shown.
	for(int i=0;i<Globals.MEMSIZE;i++) {//action handler for matrix text fields
            Globals.matrixFields[i].addFocusListener(new FocusGrabber(i));
	}

        // Puts the initial keyboard focus on the first memory row.
        Globals.memoryInputFields[0].requestFocus();


    }//end of addActionStuff




    /**
     * Records which field has focus and, in the list view, scrolls so that field is not left at
     * the edge of the viewport.
     */
    class FocusGrabber implements FocusListener{
        int index;

        public FocusGrabber(int ind){
            index=ind;
        }

        // keeps the focused memory field inside the visible part of the list
        public void focusGained(FocusEvent evt){

		// focusIndex is set before the matrix check, so it is updated in both views; only the
		// scrolling is limited to the list.
		Globals.focusIndex = index;
		if(Globals.matrixShowing)
			return;
		// yPos is the field's position inside the visible viewport. Within 56 pixels (7*8) of
		// either edge, the pane moves 23 pixels (2*8+7) one way. With a 400-pixel viewport, a
		// field at y=1000 and scroll 620 gives yPos 380 > 344, so the pane scrolls to 643. Each
		// focus event moves it only once.
		int yPos = Globals.memoryInputFields[index].getLocation().y - memoryListScrollPane.getScrollPosition().y;
		int height = memoryListScrollPane.getViewportSize().height;

		if((memoryListScrollPane.getScrollPosition().y > ((7*8)) &&
				(memoryListScrollPane.getScrollPosition().y+height <
				memoryListPanel.getBounds().height))){
		}
        if(yPos > ((height)-((7*8))) ){
            memoryListScrollPane.setScrollPosition(0, memoryListScrollPane.getScrollPosition().y+((2*8)+7));
        }
        if(yPos <((7*8))){
            memoryListScrollPane.setScrollPosition(0,
            (memoryListScrollPane.getScrollPosition().y - ((2*8)+7)));
        }

         }

        public void focusLost(FocusEvent evt){
        }
    }//end of FocusGrabber

    /**
     * Passes edits in one memory row to Commands.getInput using that row's index. Tab calls
     * getInput on the press and again on the release, so it fires twice for that key.
     */
    class KeyGrabber implements KeyListener{
         int index=0;
        public KeyGrabber(int ind){
             index=ind;
         }
        /**
         * Leaves index at 0, so an instance built this way reports row 0.
         */
        public KeyGrabber(){
         }

        public void keyTyped(KeyEvent evt){
            System.out.println("KeyTyped: "+evt);
        }

        public void keyReleased(KeyEvent evt){
              System.out.println("Component: "+evt.getComponent());
              System.out.println("Visible key pressed, event:" + evt);
              // Assumes the source is a TextField, which holds for every field this listener is
              // attached to.
              System.out.println(((TextField)evt.getComponent()).getText()); 

        Commands.getInput(index);
        }//end of keyReleased

        public void keyPressed(KeyEvent evt){
		System.out.println("KeyPressed: "+evt);
        	if(evt.getKeyCode() == KeyEvent.VK_TAB){
				Commands.getInput(index);
        	}
       }//end of keyPressed
    }//end of KeyGrabber




// updates the run speed when the slider moves
class AdjustmentGrabber implements AdjustmentListener {
    /**
     * Multiplies the slider value by 8 before newSpeed subtracts it from 1000.
     */
    public void adjustmentValueChanged(AdjustmentEvent e) {
    newSpeed(e.getValue()*8); 
    
	}
}




  /*
 * CLASS: ActionGrabber
 * --------------------
 * This class listens to the menu and button clicks within CompilerGUI
 */


class ActionGrabber implements ActionListener {
  /**
   * Compares the action command with each label in turn; the command strings must match the
   * MenuItem and Button labels exactly. Insert and Delete choose their shifting variant from
   * Globals.shiftingOn. Every help topic enables Close Help, which hides help only when
   * Globals.helpShowing is set.
   */
  public void actionPerformed(ActionEvent e) {

  String cmd = e.getActionCommand( );

if (cmd.equals("Import/Export")) {
  System.out.println("File | Import/Export selected");
  Commands.open();
            } else if (cmd.equals("Email Code")) {
                  // Preloads the save dialog with the last used address before Commands.save runs.
                  Globals.saveWindow.setEmail(Globals.lastEmail);
		  Commands.save();
		  System.out.println("File | Email Code selected");
            } else if(cmd.equals("Clear")) {
		System.out.println("File | Clear selected");
                 Commands.clear();
            } else if (cmd.equals("Exit")) {
		System.out.println("File | Exit selected");
                 Commands.exit();
	    } else if (cmd.equals("Insert")) {
		if(Globals.shiftingOn) {
			System.out.println("Edit | Shift Insert selected");
                 	Commands.shiftInsert();
		} else {
			System.out.println("Edit | Insert selected");
                 	Commands.insert();
		}
            } else if (cmd.equals("Delete")) {
		if(Globals.shiftingOn) {
			System.out.println("Edit | Shift Delete selected");
                 	Commands.shiftDelete();
		} else {
			System.out.println("Edit | Delete selected");
                 	Commands.delete();
		}
		} else if (cmd.equals("Undo Insert/Delete")) {
			System.out.println("Edit | Undo selected");
                 	Commands.undo(true);
		} else if (cmd.equals("Preferences")) {
			System.out.println("Edit | Preferences selected");
                 	getPreferences();
            } else if (cmd.equals("Commands")) {
                System.out.println("Help | Commands selected");
		helpSys.show("Commands");
		helpClose.setEnabled(true);
		System.out.println("Globals.helpShowing =" + Globals.helpShowing);

           }  else if (cmd.equals("Compiler Info")) {
                System.out.println("Help | Compiler Info selected");
		helpSys.show("Compiler");
		helpClose.setEnabled(true);
		System.out.println("Globals.helpShowing =" + Globals.helpShowing);

           } else if (cmd.equals("About")) {
                System.out.println("Help | About selected");
		helpSys.show("About");
		helpClose.setEnabled(true);
		System.out.println("Globals.helpShowing =" + Globals.helpShowing);

           } else if(cmd.equals("Close Help")) {
		System.out.println("Help | Close Help selected");
		// The item is disabled again only when help was actually showing, so a stale click leaves
		// its state unchanged.
		if(Globals.helpShowing) {
			helpSys.showHelp();
			helpClose.setEnabled(false);
		}
		System.out.println("Globals.helpShowing =" + Globals.helpShowing);

            } else if (cmd.equals("Run")) {
                System.out.println("Run pressed");
                Commands.run();
            } else if (cmd.equals("Halt")) {
                System.out.println("Halt pressed");
		Commands.stop();
            } else if (cmd.equals("Step")) {
                System.out.println("Step pressed");
		// While a run thread exists, Step acts as a pause: clearing Globals.programRunner makes
		// CompilerThread leave its loop after its current sleep, because it no longer sees itself
		// as the runner, and Run is re-enabled. Only a later Step, with no runner left, executes a
		// single instruction.
		if(Globals.programRunner != null) { 
		Globals.programRunner = null; 
		Globals.isThreaded = false; 
		Globals.mainGUI.run.setEnabled(true); 
		} else 
                Commands.step();
            } else if (cmd.equals("Reset Registers/PC")) {
                System.out.println("Reset Registers/PC pressed");
        	Commands.reset();
           }
  }
}



    class MouseGrabber implements MouseListener{
        int index;

        public MouseGrabber(int ind){
            index=ind;
        }
         public MouseGrabber(){ }

       public void mouseClicked(MouseEvent evt){

       }

        public void mousePressed(MouseEvent evt){
        }

        public void mouseReleased(MouseEvent evt){

        }
        public void mouseEntered(MouseEvent evt){

        }
        public void mouseExited(MouseEvent evt){

        }

    }//end of MouseGrabber






}//end of class CompilerGUI
