import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.TextField;
import java.util.Date;

import org.junit.jupiter.api.Test;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.GreenMailUtil;
import com.icegreen.greenmail.util.ServerSetup;

import jakarta.mail.internet.MimeMessage;

class EmailTest {

    static TextField addressField() {
        // The first TextField under the email window is the box the tests type the address into.
        return (TextField) Program.find(Globals.saveWindow, TextField.class, null);
    }

    /** File | Email Code sends the listing over SMTP to the mail host (this machine) and remembers the address. */
    @Test
    void emailCodeMailsTheListing() throws Exception {
        GreenMail server = new GreenMail(new ServerSetup(25, "127.0.0.1", "smtp"));
        // The server is stopped in finally, so a failed assertion does not leave port 25 bound for
        // later tests.
        server.start();
        try {
            Program.fresh();
            Program.type("2105", "c000");
            Program.menu("Email Code");
            assertTrue(Globals.saveWindow.isShowing());
            addressField().setText("a@example.org");
            Program.press(Globals.saveWindow, "Send");
            // Waits up to 5 s for exactly one message to arrive.
            assertTrue(server.waitForIncomingEmail(5000, 1));
            MimeMessage[] mail = server.getReceivedMessages();
            assertEquals(1, mail.length);
            assertEquals("a@example.org", mail[0].getAllRecipients()[0].toString());
            String body = GreenMailUtil.getBody(mail[0]);
            // (?s) lets each \s+ span newlines, so the body must be the rows framed by --Code--
            // and --EndCode--, in the same shape as the Export listing.
            assertTrue(body.matches("(?s)--Code--\\s+2105\\s+c000\\s+--EndCode--\\s*"), body);
            Date sent = mail[0].getSentDate();	//the Date header is the time of sending
            assertTrue(sent != null && Math.abs(sent.getTime() - System.currentTimeMillis()) < 60000, mail[0].getHeader("Date", null));
            // A successful send closes the dialog, and reopening it shows the remembered address.
            assertTrue(!Globals.saveWindow.isShowing());
            Program.menu("Email Code");
            assertEquals("a@example.org", addressField().getText());
            Program.press(Globals.saveWindow, "Cancel");
        } finally {
            server.stop();
        }
    }

    @Test
    void noMailServerShowsAnErrorAndTheProgramGoesOn() throws Exception {
        Program.fresh();
        Program.type("2105", "c000");
        Program.menu("Email Code");
        addressField().setText("a@example.org");
        // The error dialog is modal, so its Ok press is set up before Send.
        var answered = Program.answer("Ok");
        Program.press(Globals.saveWindow, "Send");
        // The message carries the "Not sent: " prefix that SaveDialog.sendCode puts before the
        // exception text.
        assertEquals("Not sent: No mail server at localhost", answered.get());
        Program.press(Globals.saveWindow, "Cancel");
        // One step after the failure still runs 2105, so the program goes on working.
        Program.step(1);
        assertEquals("05", Program.register(1));
    }
}
