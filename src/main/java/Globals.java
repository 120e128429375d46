import java.awt.Button;
import java.awt.Dialog;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.URL;

public class Globals {
    static CompilerApplet applet;
    static Frame rootObj;
    static URL codeBaseURL;
    static int sleepTime = 500;
    static CompilerThread programRunner;	//The thread used to run code

    public static Commands command = new Commands();
    public static CompilerGUI mainGUI;
    public static Mailer mail;
    public static SaveDialog saveWindow;
    public static IODialog openWindow;
    public static TabPanel scrollPanePanel = new TabPanel();

    
    public static final String TITLE = "The Brookshear Machine";
    public static final int MEMSIZE = 256;
    public static final int REGSIZE = 16;
    public static final int UNDOLEVELS = 10;

    //Define arrays to hold our data; each memory cell and register is stored as two hex digits
    public static byte[] MemoryAddress = new byte[MEMSIZE*2];
    /**
     * Each of the UNDOLEVELS rows holds a full copy of MemoryAddress: 10 rows of 512 digits.
     */
    public static byte[][] MemoryBackup = new byte[UNDOLEVELS][MEMSIZE*2];
    public static byte[] RegisterAddress = new byte[REGSIZE*2];
    public static int CurrentUndoPosition = -1;
    public static int ProgramCounter;
    public static boolean stopProgram = false;
    public static boolean isRunning = false;
    public static boolean isThreaded = false;
    public static boolean shiftingOn = true;

    //Centralized Location for GUI Components

    //Make some textField arrays for the memory & register, from 0 to MEMSIZE in hex....
    public static TextField[] matrixFields = new TextField[MEMSIZE];
    //The dynamically updating textfields in the List View
    public static TextField[] memoryInputFields = new TextField[MEMSIZE/2];
    public static TextField programCounterField = new TextField("00", 2);
    public static Label[] registerLabels = new Label[REGSIZE];
    public static TextField[] registerOutputLabels = new TextField[REGSIZE];

    //An array of labels for the top and one for the side of the matrix
    public static Label[] topMatrixLabels = new Label[(int)Math.sqrt(MEMSIZE)];
    /**
     * sqrt(256) = 16 gives one heading label per row and per column of the 16 x 16 matrix view.
     */
    public static Label[] sideMatrixLabels = new Label[(int)Math.sqrt(MEMSIZE)];

    //Memory addresses in hex for quicker reference.
    public static Label[] memoryAddressLabels = new Label[MEMSIZE/2];
    /**
     * MEMSIZE/2 = 128 list rows, each showing two memory cells (four digits) as one instruction.
     */
    public static FieldLabel[] outputLabels = new FieldLabel[MEMSIZE/2];
    public static TextField bottomOutputField = new TextField();

    //Flags for showing the menus
    public static boolean helpShowing = false;
    public static boolean matrixShowing = false;
    //Remember the last email address used
    public static String lastEmail;
    public static int lineCount = 0;
    //Used by the Error Prompt
    public static boolean errorPromptBool;
    public static int focusIndex;

    public static boolean haltOnErrors = false;

    public static boolean backupCode = false;

    //Builds a text listing of the program in memory, leaving out trailing empty cells
    public static String findCode () {
	// Row 127 is the last of the 128 four-digit rows. Row p covers digits 4p to 4p+3.
	int p = 127;
	Commands.getInput();
	String code = new String("--EndCode--");
	String temp = new String("");
	boolean skipping = true;
	//Memory is iterated over backwards
	while (p >= 0) {
	    //Stop skipping at the last cell that isn't entirely empty (-1)
	    if ((skipping) && (MemoryAddress[4*p] + MemoryAddress[4*p+1] + MemoryAddress[4*p+2] + MemoryAddress[4*p+3]) != -4)
		skipping = false;

	    //If we're not skipping....
	    if (!skipping) {
		//An empty cell becomes a blank line
		if (MemoryAddress[4*p] + MemoryAddress[4*p+1] + MemoryAddress[4*p+2] + MemoryAddress[4*p+3] == -4) {
		    // With digits of -1 or 0 to 15, a sum of -4 can only mean all four are empty.
		    temp = "";
		}else {
		    //Add each hex digit; missing digits (-1) become spaces
		    if (MemoryAddress[4*p] != -1) {
			temp = toHex(MemoryAddress[4*p]);
		    } else
			temp = " ";
		    if (MemoryAddress[4*p+1] != -1)
			temp += toHex(MemoryAddress[4*p+1]);
		    else
			temp += " ";
		    if (MemoryAddress[4*p+2] != -1)
			temp += toHex(MemoryAddress[4*p+2]);
		    else
			temp += " ";
		    if (MemoryAddress[4*p+3] != -1)
			temp += toHex(MemoryAddress[4*p+3]);
		    else
			temp += " ";
		}
		// Prepending while walking backwards leaves rows in ascending order. Trailing empty rows
		// are never added, but inner ones stay as blank lines, so later rows keep their position.
		code = temp + "\n" + code;
	    }
	    p--;
	}
	// An all-empty memory gives "--Code--\n--EndCode--".
	return ("--Code--\n" + code);
    }
    
    /**
     * The dialog is modal, so show() blocks until Ok is pressed. mainGUI.rootFrame must be
     * showing, because getLocationOnScreen throws otherwise.
     */
    public static void errorDialog (String message) {
	final int height = 150, width = 250;
	final Dialog err = new Dialog(new Frame(),"Error",true);
	Label label = new Label(message, Label.CENTER);
	label.setForeground(OurColors.errorText);
	Panel p = new Panel(new FlowLayout(FlowLayout.CENTER, 10, 10));
	Button OK = new Button("Ok");
	OK.setBackground(OurColors.buttonFore);
	OK.setBackground(OurColors.buttonBack);
	err.setBackground(OurColors.outer);
	// Centres the dialog horizontally over the frame: frame x 100 and width 600 give 100 + 300 -
	// 125 = 275. The y term centres it vertically the same way.
	err.setBounds (mainGUI.rootFrame.getLocationOnScreen().x - (width/2 - mainGUI.rootFrame.getBounds().width/2),
		       mainGUI.rootFrame.getLocationOnScreen().y + (mainGUI.rootFrame.getBounds().height/2 - height/2),
		       width,height);
	err.setResizable(true);
	OK.addActionListener(new ActionListener () {
		public void actionPerformed(ActionEvent e) {
		    if (e.getActionCommand().equals("Ok"))
			err.dispose();
		}
	    });
	err.setLayout(new GridLayout(2, 1));
	err.add(label);
	p.add(OK);
	err.add(p);
	err.show();
    }

    /**
     * The choice is left in errorPromptBool, which is read after the modal show() returns.
     * Continue sets true and Cancel sets false.
     */
    public static void errorPrompt (String message) {
	final int height = 150, width = 250;
	final Dialog err = new Dialog(new Frame(),"Error",true);
	Label label = new Label(message, Label.CENTER);
	label.setForeground(OurColors.errorText);
	Panel p = new Panel(new FlowLayout(FlowLayout.CENTER, 10, 10));
	Button cont = new Button("Continue");
	Button deny = new Button("Cancel");
	deny.setBackground(OurColors.buttonFore);
	deny.setBackground(OurColors.buttonBack);
	cont.setBackground(OurColors.buttonFore);
	cont.setBackground(OurColors.buttonBack);
	err.setBackground(OurColors.outer);
	err.setBounds (mainGUI.rootFrame.getLocationOnScreen().x - (width/2 - mainGUI.rootFrame.getBounds().width/2),
		       mainGUI.rootFrame.getLocationOnScreen().y + (mainGUI.rootFrame.getBounds().height/2 - height/2),
		       width,height);
	err.setResizable(false);
	cont.addActionListener(new ActionListener () {
		public void actionPerformed(ActionEvent e) {
		    if (e.getActionCommand().equals("Continue")) {
			errorPromptBool = true;
			err.dispose();
		    }
		}
	    });
	deny.addActionListener(new ActionListener () {
		public void actionPerformed(ActionEvent e) {
		    if (e.getActionCommand().equals("Cancel")) {
			errorPromptBool = false;
			err.dispose();
		    }
		}
	    });
	err.setLayout(new GridLayout(2, 1));
	err.add(label);
	p.add(cont);
	p.add(deny);
	err.add(p);
	err.show();
    }
    
    
    //Method for updating textfields so we don't make separate references to update each field
    public static void updateTextfields () {
	// List mode groups the digits of MemoryAddress by four and matrix mode by two. Only the view
	// currently showing is refreshed.
	int i;
	System.out.println("updateTextfields() called");
	if (!matrixShowing){
	    //update list mode
	    for (i = 0; i < MEMSIZE/2; i++) {
		// A row is blanked only when all four digits are empty. A partly empty row shows its
		// missing digits as 0, unlike findCode, which uses spaces.
		if ((MemoryAddress[4*i] + MemoryAddress[4*i+1] + MemoryAddress[4*i+2] + MemoryAddress[4*i+3]) == -4) {
		    memoryInputFields[i].setText("");
		    outputLabels[i].setText("");
		}
		else {
		    String tempString;
		    if (MemoryAddress[4*i] != -1)
			tempString = toHex(MemoryAddress[4*i]);
		    else tempString = "0";
		    if (MemoryAddress[4*i+1] != -1)
			tempString += toHex(MemoryAddress[4*i+1]);
		    else
			tempString += "0";
		    if (MemoryAddress[4*i+2] != -1)
			tempString += toHex(MemoryAddress[4*i+2]);
		    else
			tempString += "0";
		    if (MemoryAddress[4*i+3] != -1)
			tempString += toHex(MemoryAddress[4*i+3]);
		    else
			tempString += "0";
		    memoryInputFields[i].setText(tempString);
		    Output.displayOutputText(i);
		}
	    }
	}else{
	    //update matrix mode
	    for (i = 0 ; i < MEMSIZE; i++) {
		// Matrix cell i is digits 2i and 2i+1. It is blank only when both are empty.
		if (((MemoryAddress[2*i])+(MemoryAddress[2*i+1])) == -2) {
		    matrixFields[i].setText("");
		}
		else {
		    String tempString;
		    if (MemoryAddress[2*i] != -1)
			tempString = toHex(MemoryAddress[2*i]);
		    else
			tempString = "0";
		    if (MemoryAddress[2*i+1] != -1)
			tempString += toHex(MemoryAddress[2*i+1]);
		    else
			tempString += "0";
		    matrixFields[i].setText(tempString);
		}
	    }
	}
    }
    
    //Overloaded method for updating a specific location in memory
    public static void updateTextfields (int i) {
	// i is a list row (0 to 127) whose two cells are matrix fields 2i and 2i+1. Math.max shows an
	// empty digit as 0 only when the other digit of its cell is set.
	String tempString = "";
	String tempString2 = "";
	if ((MemoryAddress[4*i] + MemoryAddress[4*i+1]) != -2) {
	    tempString = "" + toHex(Math.max(MemoryAddress[4*i], 0)) + toHex(Math.max(MemoryAddress[4*i+1], 0)); //a missing digit (-1) shows as 0
	}
	if ((MemoryAddress[4*i+2] + MemoryAddress[4*i+3]) != -2) {
	    tempString2 = "" + toHex(Math.max(MemoryAddress[4*i+2], 0)) + toHex(Math.max(MemoryAddress[4*i+3], 0));
	}
	// Clears the output label too whenever the whole row is empty, in either view.
	if ((MemoryAddress[4*i] + MemoryAddress[4*i+1] + MemoryAddress[4*i+2] + MemoryAddress[4*i+3]) == -4) {
	    tempString = "";
	    tempString2 = "";
	    outputLabels[i].setText("");
	}
	if (!matrixShowing) {
	    memoryInputFields[i].setText(tempString + tempString2);
	    Output.displayOutputText(i);
	}
	else {
	    matrixFields[(2*i)].setText(tempString);
	    matrixFields[(2*i+1)].setText(tempString2);
	}
    }
    
    //Make an int a hex char
    public static String toHex (int a) {
	// Only -1 to 15 are expected. 10 to 15 map to 'a' to 'f', since 10 + 87 = 97 is 'a'. Larger
	// values recurse per nibble: 171 gives "ab". Other negative values fall into the a <= 9 branch
	// and print as decimal.
	if (a == -1)
	    return "-1";
	else if (a <= 9)
	    return ""+a;
	else if (a > 9 && a <16)
	    return (""+(char)(a+87));
	else
	    return (toHex(a>>4)) + toHex(a%16);
    }
    
    //*Chars* to int
    public static byte toInt (char a) {
	// Accepts either case. Any other character prints a message and returns -1.
	if (a >= '0' && a <= '9')
	    return (byte)(a - '0');
	else if (a >= 'A' && a <= 'F')
	    return (byte)(a - 'A' + 10);
	else if (a >= 'a' && a <= 'f')
	    return (byte)(a - 'a' + 10);
	else
	    System.out.println("Invalid value, input must fit in 0 <= input <= f");
	return -1;
    }
    
    //Convert a hex string to an int; only the last two digits are weighted correctly
    public static int toInt (String a) {
	// The last digit's value is added first. The loop then adds (position from the end) x 16 x
	// digit, so "a3" gives 3 + 1x16x10 = 163, while "100" gives 2x16x1 = 32. An empty string
	// throws at charAt(-1).
	int s = 0;
	System.out.println("toInt(" + a + ")");
	
	int i = a.length()-1;
	s += toInt(a.charAt(i));
	for (i = a.length()-1; i >= 0; i--) {
	    //s += the length from the start -1 * 16 * the base 16 value for the character at i
	    s+=(a.length() - i - 1)* 16 * toInt(a.charAt(i));
	}
	
	System.out.println("toInt return:" + s);

	return (s);
    }
}
