import java.net.MalformedURLException;
import java.net.URL;

public class Mailer
{
  Mailer()
  {
    //the mail host is the server whence the applet came; started as a program, the brookshear.codebase setting
    try{
      // MailIO takes its mail host from Globals.codeBaseURL; a malformed property leaves it
      // unchanged.
      if((Globals.applet != null) && Globals.applet.isActive())
        Globals.codeBaseURL = Globals.applet.getCodeBase();
      else
        Globals.codeBaseURL = new URL(System.getProperty("brookshear.codebase", "http://localhost/"));
    }
    catch(MalformedURLException e){
      System.out.println(e);
    }
    Globals.saveWindow.pack();
    Globals.saveWindow.show();
  }

}
