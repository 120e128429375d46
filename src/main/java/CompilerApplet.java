/*
 * Applet entry that records itself in Globals, then builds the compiler in its own new frame.
 */
import java.applet.Applet;
import java.awt.Frame;

public class CompilerApplet extends Applet{

    Compiler rootCompiler;

    public void init(){
        Globals.applet = this;
        rootCompiler = new Compiler( new Frame() );
    }

}
