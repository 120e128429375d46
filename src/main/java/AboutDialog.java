/*
 * Builds a small non-modal about window owned by the given frame, with a read-only scrolling text
 * area of credits above a panel holding one Ok button. The constructor places and sizes the window
 * from the parent, lays out the widgets, then applies the shared OurColors palette. Either the Ok
 * button or the window's close box disposes it.
 */
import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Dialog;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.Panel;
import java.awt.TextArea;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/** Dialog about the softwarre
 */

public class AboutDialog extends Dialog{

    private Frame parentFrame;
    /**
     * With only a vertical scrollbar, an AWT TextArea wraps long lines, so the credits fit the
     * fixed width; zero rows and columns leave the size to the layout.
     */
    TextArea mainArea = new TextArea( "     A Typical Machine Language Compiler\n"
                                        + "\n\tWritten by:\n       "
                                        + "Alex Morgan\n       Jordan Lee"
                                        + "\n       Casey Reed\n\n"
                                        + "     A Typical Machine Language created by "
                                        + "J. Glenn Brookshear, Marquette University.  The "
                                        + "language can be found in _Computer_Scienc:_An_Overview_, "
                                        + "by J. Glenn Brookshear.",0,0,TextArea.SCROLLBARS_VERTICAL_ONLY);
    Panel southPanel = new Panel();
    Button okButton = new Button("Ok");
    
    public AboutDialog(Frame parentFrame){
        super(parentFrame, "About");
        this.parentFrame = parentFrame;
        
        this.addWindowListener(new WindowAdapter(){
            public void windowClosing(WindowEvent e){
                e.getWindow().dispose();
            }
        });
        
        // Offsets the dialog by a third of the parent's width and height and makes it a third as
        // tall; a parent at 90,60 sized 900 by 600 gives a dialog at 390,260 that is 320 wide and
        // 200 tall.
        setBounds(parentFrame.getBounds().x + (parentFrame.getBounds().width / 3),
                  parentFrame.getBounds().y + (parentFrame.getBounds().height / 3),
                  320,
                  parentFrame.getBounds().height / 3);
        
        initWidgits();
        setColor();
        
        okButton.requestFocus();
    }
    
    private void initWidgits(){
        mainArea.setEditable(false);
        
        setLayout(new BorderLayout());

        southPanel.setLayout(new FlowLayout());
        southPanel.add(okButton);

        add(mainArea, BorderLayout.CENTER);
        add(southPanel, BorderLayout.SOUTH);
        
        okButton.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent e){
                // The action command defaults to the button label, so renaming the button without
                // setting a command would stop it closing the dialog.
                if(e.getActionCommand().equals("Ok")){
                    dispose();
                }
            }
        });
    }
    
    private void setColor(){
        mainArea.setBackground(OurColors.fieldBack);
        mainArea.setForeground(OurColors.fieldFore);
        
        okButton.setBackground(OurColors.buttonBack);
        okButton.setForeground(OurColors.buttonFore);
        
        southPanel.setBackground(OurColors.outer);
    }
 
    
    
}
