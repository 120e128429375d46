/*
 * Shows a line of text as a label that turns into an editable text field when clicked, with both
 * widgets stacked as cards in one CardLayout. Clicking the label builds a field holding the
 * current text and flips to it. Pressing Enter or moving focus away copies the field's text back
 * through setText and flips to the label. setText keeps the text, the label and, once it exists,
 * the field in step, and currentState records which card is showing.
 */
import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Label;
import java.awt.TextField;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

public class FieldLabel extends Container {
    String text;
    String currentState;
    Label thisLabel = new Label();
    TextField thisField;

    CardLayout mainLayout = new CardLayout();
    Color foreground, background;

    public FieldLabel(String text) {
	super();
	setText(text);
	initWidgits();
    }
    
    private void initWidgits () {
	setLayout(mainLayout);
	setText(text);
	initLabel();
    }

    private void initLabel() {
	add("thisLabel", thisLabel);
	thisLabel.addMouseListener(new MouseGrabber());
    }
    
    private void initTextField() {
	thisField = new TextField(text);
	add("thisField", thisField);
	thisField.addFocusListener(new FocusGrabber());
	thisField.addKeyListener(new KeyGrabber());
    }

    private void showTextField() {
	initTextField();
	setText(thisLabel.getText());
	thisField.selectAll();
	// last() shows the most recently added card, which is the field that initTextField just added.
	mainLayout.last(this);
	thisField.requestFocus();

	currentState = "textField";
    }
    
    private void showLabel() {
	// Commits the edit first, so the label holds the new text when it becomes visible.
	setText(thisField.getText());
	currentState = "label";
	mainLayout.first(this);
    }
    
    public void setBackground(Color c) {
	background = c;
    }

    public void setForeground(Color f) {
	foreground = f;
    }

    public void setText(String text) {
	this.text = text;
	thisLabel.setText(text);
	// The field is null until the label is first clicked.
	if (thisField != null)
	    thisField.setText(text);
    }

    public String toString() {
	return "FieldLabel: state: " + currentState + " Text: " + text;
    }

    class MouseGrabber implements MouseListener {
	public void mouseClicked (MouseEvent e) {
	    showTextField();
	}
	public void mousePressed (MouseEvent e) {
	}
	public void mouseReleased (MouseEvent e) {
	}
	public void mouseEntered (MouseEvent e) {
	}
	public void mouseExited (MouseEvent e) {
	}
    }

    class FocusGrabber implements FocusListener {
	public void focusGained (FocusEvent e) {
	}
	public void focusLost (FocusEvent e) {
	    showLabel();
	}
    }

    class KeyGrabber implements KeyListener {
	public void keyTyped (KeyEvent e) {
	}
	public void keyReleased (KeyEvent e) {
	}
	public void keyPressed (KeyEvent e) {
	    // Only Enter commits the edit; other keys just change the field's text.
	    if (e.getKeyCode() == KeyEvent.VK_ENTER)
		showLabel();
	}
    }
}
