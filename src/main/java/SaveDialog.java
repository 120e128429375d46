import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
* SaveDialog asks for the user's e-mail address and, when Send is pressed,
* mails the code listing to it through MailIO.
* Uses ActionGrabber and WindowAdaptor to detect button presses.
* @see Mailer
*/

public class SaveDialog extends Dialog {

	private ActionGrabber actionHandler = new ActionGrabber();
	private TextField emailField = new TextField(24);
	private Panel buttonPanel   = new Panel();
	private Button sender       = new Button("Send");
	private Button cancel       = new Button("Cancel");
	private Label emailLabel    = new Label("Your e-mail address:");

	/**
	 * Colors come from OurColors so this dialog matches the rest of the program.
	 */
	private void setColor(){
		setBackground(OurColors.outer);
		emailLabel.setForeground(OurColors.titles);
		emailField.setBackground(OurColors.fieldBack);
		emailField.setForeground(OurColors.fieldFore);
		sender.setBackground(OurColors.buttonBack);
		sender.setForeground(OurColors.buttonFore);
		cancel.setBackground(OurColors.buttonBack);
		cancel.setForeground(OurColors.buttonFore);
	}

	public SaveDialog(Frame owner) {
		super(owner, "Email Code");
		addWindowListener(
			new WindowAdapter() {
				public void windowClosing(WindowEvent e){
					// Closing the window acts like Cancel: nothing is sent and the remembered
					// address stays as it was.
					e.getWindow().dispose();
				}
			});
		setResizable(true);
		initWidgits();
		addActionStuff();
	}

	private void initWidgits(){
		setColor();
		setLayout(new BorderLayout());
		buttonPanel.add(sender);
		buttonPanel.add(cancel);
		add(emailLabel, "North");
		add(emailField, "Center");
		add(buttonPanel, "South");
	}

	/** Fills in the address, such as the last one used */
	public void setEmail(String email){
		emailField.setText(email);
	}

	/**
	 * sendCode()
	 * mails the code listing to the address given, from that address
	 */
	private void sendCode(){
		String email = emailField.getText();
		try{
			// The one address is both the sender and the recipient of the listing.
			MailIO mailIO = new MailIO(email);
			mailIO.send(email, Globals.TITLE + ": code", Globals.findCode());
			// The address is remembered only after send returns without throwing, so a failed send
			// keeps the earlier one.
			Globals.lastEmail = email;
			// The dialog closes only on success; after an error it stays open so the address can
			// be corrected or cancelled.
			dispose();
		}
		catch(Exception e){
			System.out.println(e);
			Globals.errorDialog("Not sent: " + e.getMessage());
		}
	}

	private void addActionStuff(){
		sender.addActionListener(actionHandler);
		cancel.addActionListener(actionHandler);
	}

	class ActionGrabber implements ActionListener{
		public void actionPerformed(ActionEvent ae){
			// Any command other than "Cancel" counts as Send; each button's command is its label.
			if(ae.getActionCommand().equals("Cancel")){
				System.out.println("SaveDialog -> Cancel pressed");
				dispose();
			}
			else {
				System.out.println("SaveDialog -> Send pressed");
				sendCode();
			}
		}
	}

}//end of class SaveDialog
