/**
 * Runs the applet as a standalone program, calling init() then start().
 */
public class Main{
  public static void main(String[] args){
    CompilerApplet theApp = new CompilerApplet();
    theApp.init();
    theApp.start();
  }
}
