import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Toolkit;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/** Sets up the root frame and the main GUI of the compiler.
 */

public class Compiler{
    /** Constructor for the Compiler.
     *  This is where everything starts.
     */
	public Compiler(Frame root){


        /** Sets up the GUI root object. */
        Dimension screenDimension = Toolkit.getDefaultToolkit().getScreenSize();
        int sHeight = screenDimension.height;
        int sWidth = screenDimension.width;

        // The root frame is stored globally before the GUI is built and before begin() shows it.
        Globals.rootObj = root;
        
        /**Sets up the position and size of the GUI.*/
        Globals.rootObj.setBounds((sWidth / 4),
                                  (sHeight / 4), 
                                  825,
                                  725);
        /** Calls the CompilerGUI() constructor with the root GUI object. */
        Globals.mainGUI = new CompilerGUI(Globals.rootObj);
        
        /** Set the layout of the Root Object, to BorderLayout */
        Globals.rootObj.setLayout(new BorderLayout());
        
        /** This adds the mainGUI container, the CompilerGUI instance, above.
         */
        Globals.rootObj.add(Globals.mainGUI, BorderLayout.CENTER);
        
        /** Handles the window closing event for the root GUI object*/
        root.addWindowListener(new WindowAdapter(){
            public void windowClosing(WindowEvent e){
                // System.exit can throw a SecurityException, for example inside an applet; then
                // only the window is disposed.
                try{
                   System.exit(0); 
                } catch (Exception exc){
                    e.getWindow().dispose();
                }
            }
        });
        
		Globals.rootObj.setTitle("The Brookshear Machine");
		
		begin();
	}//end of Compiler(Frame)
	
    /** Entry point of the Compiler Program */
	public static void main(String[] args) { 
	    // The frame is created here and handed in; the applet passes its own new Frame the same
	    // way.
	    new Compiler(new Frame());
	}//end of main(String[])
	
    /** Completes the initilization of the GUI, including adding the ActionListeners */
	void begin(){
        // Widgets are built before the frame is shown, and listeners are added only once it is
        // visible.
        Globals.mainGUI.initWidgits();    //finish GUI prep, now objs exist	
        Globals.rootObj.setVisible(true); //show our great GUI
        
        Globals.mainGUI.addActionStuff(); //start listening for important events
	}//end of begin();
    
}//end of class Compiler
