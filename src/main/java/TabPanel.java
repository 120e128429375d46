import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.CardLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

/** A panel that shows one page at a time, with a tab for each page
 *  that the user clicks to show it.
 */

public class TabPanel extends Panel {

    ActionGrabber actionHandler = new ActionGrabber();
    CardLayout pageLayout = new CardLayout();
    Panel tabBar = new Panel(new FlowLayout(FlowLayout.LEFT, 2, 2));
    Panel pagePanel = new Panel();
    Vector<Button> tabs = new Vector<Button>();
    int current = 0;	//index of the page being shown

    public TabPanel() {
	setLayout(new BorderLayout());
	pagePanel.setLayout(pageLayout);
	tabBar.setBackground(OurColors.outerBackground);
	add(tabBar, "North");
	add(pagePanel, "Center");
    }//end of TabPanel()

    /** Adds a page under its name, with a tab for it */
    public Component add(String name, Component page) {
	Button tab = new Button(name);
	tab.setForeground(OurColors.buttonFore);
	tab.addActionListener(actionHandler);
	tabs.addElement(tab);
	tabBar.add(tab);
	pagePanel.add(name, page);
	// The current tab is shown again after every add, so the first page stays shown and its tab
	// marked while more are added.
	show(tabs.elementAt(current).getLabel());
	return page;
    }//end of add(String, Component)

    /** Shows the page after the one being shown */
    public void next() {
	// Wraps from the last page to the first. With no tabs, the modulo divides by zero and throws.
	show(tabs.elementAt((current + 1) % tabs.size()).getLabel());
    }//end of next

    /** Shows the named page and marks its tab */
    public void show(String name) {
	// With no matching name, current is unchanged. With a repeated name, the last tab holding it
	// wins.
	for (int i = 0; i < tabs.size(); i++)
	    if (tabs.elementAt(i).getLabel().equals(name))
		current = i;
	for (int i = 0; i < tabs.size(); i++) {
	    // Only the tab at current gets the inner background, and every other tab goes back to the
	    // button color.
	    tabs.elementAt(i).setBackground(i == current ? OurColors.innerBackground : OurColors.buttonBack);
	    tabs.elementAt(i).repaint();
	}
	pageLayout.show(pagePanel, name);
    }//end of show(String)

    class ActionGrabber implements ActionListener {
	public void actionPerformed(ActionEvent e) {
	    String cmd = e.getActionCommand();
	    System.out.println("Tab " + cmd + " clicked");
	    // The early return also keeps a click on the memory tab already shown from calling
	    // toggleMatrix.
	    if (cmd.equals(tabs.elementAt(current).getLabel()))
		return;	//already showing
	    if (TabPanel.this == Globals.scrollPanePanel)
		Commands.toggleMatrix();	//the memory views switch through toggleMatrix
	    else
		show(cmd);
	}
    }//end of ActionGrabber

}//end of class TabPanel
