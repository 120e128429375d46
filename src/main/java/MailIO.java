import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.InetAddress;
import java.net.ProtocolException;
import java.net.Socket;
import java.net.UnknownHostException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;

/**
 * MailIO.java 
 * Employs network sockets to communicate with the remote host, i.e. whatever server the applet is on, in
 * order to "send mail" to the indicated address.
 */
 
public class MailIO {

	/**
	 * SMTP lines end in CR LF.
	 */
	static final String EOL = "\r\n"; 

	GregorianCalendar gc;		//Stores the current time in gc
	Date d;
	String mailhost;			//Mailserv host communicated with
	int port = 25;					//Mailserv port to communicate on; standard is 25
	String lhIP;				//localhost name/IP address of user running applet
	InetAddress localhost;		//root InetAdress for localhost IP's
	String sender = "";		//sender's email address
	String subject = "Applet Test Message";		//subject of message (default: "Applet Test Message")
	String recipient = "student@mail.example";	//recipient's email address
	String message = "This is a test message. Please disregard.";//message to be sent
	//the following variables relate to the communication via sockets
	BufferedWriter send = null;
	BufferedReader reply = null;
	Socket sock = null;
	
	/**
	 * Opens a socket to the mail host, which is the server the applet came from.
	 * Throws an IOException when there is no mail server there.
	 */
	public MailIO(String sender) throws IOException{
		this.sender = sender;
		// The Date header uses this time, so it is the construction time, not the send time.
		gc = new GregorianCalendar(TimeZone.getDefault());	//will find current time
		mailhost = Globals.codeBaseURL.getHost();		//the server whence the applet originated
		System.out.println("mailhost = "+mailhost);		
		
		//instantiate socket to the user's server destination
		try{
			sock = new Socket(mailhost,port);			//instantiate socket to server on port
			reply = new BufferedReader(new InputStreamReader(sock.getInputStream()));	//instantiate reader
			send = new BufferedWriter(new OutputStreamWriter(sock.getOutputStream()));	//instantiate writer
		}
		catch(Exception e){
			System.out.println(e);
			// Any failure, including an unknown host, is rethrown as IOException naming the host,
			// with the cause attached.
			throw new IOException("No mail server at " + mailhost, e);
		}
		
	}

	/**
	 * This is the main step of the process. This method runs down through a number of 
	 * exchanges prompting communication details and data from the local host and the
	 * server which is the MailHost. 

	 */		
	public void send(String recipient, String subject, String message) throws IOException{
	
		System.out.println("send() method called...");
		localhost = null;			//will be used for localhost IP's
	
		//re-initialize the default test values with the ones passed in
		this.recipient = singleLine(recipient);
		this.subject = singleLine(subject);
		this.message = message;
	
		//get the localhost address first of all and save the name into /
		//variable lhIP. code follows: -----
		try{
			localhost = InetAddress.getLocalHost();
			// If lookup fails, lhIP keeps its earlier value, null on a first call, and EHLO sends
			// that.
			lhIP = localhost.getHostName();
			System.out.println("localhost is: "+localhost);
		}
		catch(UnknownHostException e){
			System.out.println("No local IP address found.");
		}
	
		String i = reply.readLine();
		System.out.println(i);
		if(!i.startsWith("220"))
			throw new ProtocolException(i);

		quicksend("EHLO "+lhIP);
		do{	//the reply's last line has a space, not '-', after the code
			 i = reply.readLine();
			 System.out.println(i);
			if(!i.startsWith("250"))
				throw new ProtocolException(i);
		} while(i.startsWith("250-"));
		// Clears any transaction state before MAIL FROM.
		quicksend("RSET");
		i = reply.readLine();
		System.out.println(i);
		if(!i.startsWith("250"))
			throw new ProtocolException(i);
	
		quicksend("MAIL FROM:<"+singleLine(sender)+">");
		i = reply.readLine();
		System.out.println(i);
		if(!i.startsWith("250"))
			throw new ProtocolException(i);
		quicksend("RCPT TO:<"+this.recipient+">");
		i = reply.readLine();
		System.out.println(i);
		if(!i.startsWith("250"))
			throw new ProtocolException(i);

	
		quicksend("DATA");
		i = reply.readLine();
		System.out.println(i);
		if(!i.startsWith("354"))
			throw new ProtocolException(i);
	
		quicksend("X-Sender: CS160 Compiler Applet");
		quicksend("X-Mailer: CS160 Compiler Applet");		
		// Locale.US keeps day and month names in English whatever the default locale.
		quicksend("Date: "+new SimpleDateFormat("EEE, d MMM yyyy HH:mm:ss Z", Locale.US).format(gc.getTime()));
		quicksend("To: "+this.recipient);
		quicksend("From: CS160 Compiler Applet <"+singleLine(sender)+">");
		quicksend("Subject: "+this.subject);		
		quicksend("Mime-Version: 1.0");
		quicksend("Content-Type: text/plain; charset=\"us-ascii\"; format=flowed");
		
		//send carriage return alone, then immediately followed by message body
		quicksend("\r\n");
		// quicksend adds the final CR LF to the stuffed body; a blank line and "." alone then end
		// the data.
		quicksend(dotStuff(this.message));
		quicksend("\r\n");
		quicksend(".");
		i = reply.readLine();
		System.out.println(i);
		if(!i.startsWith("250"))
			throw new ProtocolException(i);
		
		quicksend("QUIT");
		i = reply.readLine();
		System.out.println(i);
		if(!i.startsWith("221"))
			throw new ProtocolException(i);

		
	}

	private static String singleLine(String s){
		// null passes through; each CR or LF becomes one space, so "a\r\nb" gives "a  b".
		return s == null ? null : s.replaceAll("[\r\n]", " ");
	}

	private static String dotStuff(String s){
		if(s == null)
			return null;
		// Line endings are normalised first so every later line start follows an EOL: "a\nb\rc"
		// becomes "a\r\nb\r\nc".
		String body = s.replaceAll("\r\n|\r|\n", EOL);
		// A leading dot has no EOL before it, so it is doubled here; ".x\n.y" ends as
		// "..x\r\n..y".
		if(body.startsWith("."))
			body = "." + body;
		return body.replace(EOL + ".", EOL + "..");
	}

	/**
	 * This method takes the string passed as an argument and tries to write it to the server. if the
	 * write() method fails for some reason, it will print the error on screen. 
	 * Otherwise, it will send an extra carriage return and linefeed if its arguments didn't equal them.
	 */
	public void quicksend(String s){
		// Write errors are printed and dropped, so send only notices them through a later reply
		// check.
		try{
			System.out.println(s);
			send.write(s,0,s.length());
			if(!(s.equals("\r\n")))						//need to null carriage and line-feed separately
				send.write(EOL,0,EOL.length());
			send.flush();							//otherwise it never gets sent
		}
		
		catch( IOException e){
			System.out.println(e);
		}
			
		

	}

}
