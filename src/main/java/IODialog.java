import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextArea;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
* IODialog input and output dialog.  When the import button is pressed,
* the text in the output dialog is sent to getInput() to execute the code.
* Uses ActionGrabber and WindowAdaptor to detect button presses.
* @see Commands#getInput(String)
*/

public class IODialog extends Dialog {

	private ActionGrabber actionHandler = new ActionGrabber();
	private TextArea ioArea	    = new TextArea();
	private Panel buttonPanel   = new Panel();
	private Panel buttonPanel2  = new Panel();
	private Panel ioPanel 	    = new Panel();
	private Panel cancelPanel   = new Panel();
	private Button exporter     = new Button("Export");
	private Button importer     = new Button("Import");
	private Button close        = new Button("Close");
	private Label areaLabel	    = new Label("Import/Export");
	private Frame owner;
	
	/**
	* set color presets
	*/
	
	private void setColor(){
	
		buttonPanel.setBackground(OurColors.outer);
		buttonPanel.setForeground(OurColors.titles);
		
		buttonPanel2.setBackground(OurColors.outer);
		buttonPanel2.setForeground(OurColors.titles);
		
		ioPanel.setBackground(OurColors.outer);
		ioPanel.setForeground(OurColors.titles);
		
		cancelPanel.setBackground(OurColors.outer);
		cancelPanel.setForeground(OurColors.titles);
		
		exporter.setBackground(OurColors.buttonBack);
		exporter.setForeground(OurColors.buttonFore);
		    
		importer.setBackground(OurColors.buttonBack);
		importer.setForeground(OurColors.buttonFore);
		
		close.setBackground(OurColors.buttonBack);
		close.setForeground(OurColors.buttonFore);
	
		areaLabel.setBackground(OurColors.outer);
		areaLabel.setForeground(OurColors.titles);
		
		ioArea.setBackground(OurColors.fieldBack);
		ioArea.setForeground(OurColors.fieldFore);
		
	}
	
	
	/**
	 * Closing the window disposes the dialog without clearing ioArea, so its text remains when the
	 * dialog is shown again; only the Close button clears it.
	 */
	public IODialog(Frame _owner) { 
		super(_owner);
	    
		this.owner = _owner;
    	
      addWindowListener(
      	new WindowAdapter() {
        	public void windowClosing(WindowEvent e){
         		e.getWindow().dispose();
         	}
       });
       setResizable(true);
       initWidgits();
       addActionStuff();
 	}
 	
  
  /**
   * initWidgits() lays out components 
   * using BorderLayout manager
   */
 	 
 	private void initWidgits(){ 	
 		setColor();
    		
    	this.setLayout(new BorderLayout());
    	
    	ioPanel.setLayout(new BorderLayout());
    	cancelPanel.setLayout(new BorderLayout());
    	cancelPanel.add(buttonPanel2, "South");
    	// An AWT component has one parent; adding areaLabel to ioPanel below removes it from
    	// cancelPanel, so the label ends up North of ioPanel.
    	cancelPanel.add(areaLabel,    "Center");
    	buttonPanel.add(importer);
    	buttonPanel.add(exporter);
    	buttonPanel.add(close);	
      ioPanel.add(areaLabel, "North");
      ioPanel.add(ioArea, "Center");
      ioPanel.add(buttonPanel, "South");
      this.add(ioPanel, "Center");
    	this.add(cancelPanel, "East");

 	}
 	
  /**
   * ioPort()
   * shows IODialog box on button press
   */
 	
  public void ioPort(){
    	// The layout is built in the constructor, so this only makes the dialog visible.
    	show();
  }
   /**
    * closeWin() 
    * clears ioArea contents and closes window
    */
 	
 	private void closeWin(){
 		// Cleared before dispose so the next showing starts empty.
 		ioArea.setText("");
    	dispose();
 	}
  
 	
   /**
    * exportCode() 
    * exports source code to ioArea 
    * @see #importCode() 
    */  
      	
  private void exportCode(){	
		// Replaces whatever ioArea held.
		ioArea.setText(Globals.findCode());	
  }
  
  
   /**
    * importCode()
    * imports the source code in ioArea and executes it
    * @see #exportCode() 
    */
   
  private void importCode(){
  	// The text is read before closeWin clears it, and the text fields are refreshed only after
  	// getInput has run.
  	Commands.getInput(ioArea.getText());
  	Globals.updateTextfields();
  	closeWin();
  }  
  
   /**
    * addActionStuff()
    * adds ActionGrabber to buttons for button press detection
    */
  
  private void addActionStuff(){
          close.addActionListener(actionHandler);
          importer.addActionListener(actionHandler);
          exporter.addActionListener(actionHandler);
  }
  
   /**
    * class ActionGrabber
    * detects buttons presses and reacts to them
    * reacts to button presses for close, import, and export
    * close clears ioArea, closes window
    * import sends ioArea contents to getInput method in Commands for execution
    * export copies source code onto ioArea
    */
  
  class ActionGrabber implements ActionListener{
      public void actionPerformed(ActionEvent ae){
              // An AWT Button with no action command set reports its label, so these strings must
              // match the button labels given above.
              String command = ae.getActionCommand();
              if(command.equals("Close")){
              	System.out.println("IODialog -> Close pressed");
              	closeWin();
              }
              else if (command.equals("Export")){
              	System.out.println("IODialog -> Export pressed");
                exportCode();
              }
              else if (command.equals("Import")){
              	System.out.println("IODialog -> Import pressed");
                importCode();
              }
  }
  }
  
  

}
