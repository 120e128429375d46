import java.awt.Dimension;
import java.awt.Scrollbar;

/** A horizontal slider from a minimum to a maximum value, for the run speed.
 */

public class Slider extends Scrollbar {

    public Slider(int minimum, int maximum, int value) {
	// For example, Slider(0, 125, v) gets a Scrollbar maximum of 126, and with one visible unit
	// the value can reach 126 - 1 = 125.
	super(Scrollbar.HORIZONTAL, value, 1, minimum, maximum + 1);	//one visible unit, so maximum can be reached
    }//end of Slider(int, int, int)

    /** Wide enough to drag with the mouse */
    public Dimension getPreferredSize() {
	return new Dimension(200, super.getPreferredSize().height);
    }//end of getPreferredSize

}//end of class Slider
