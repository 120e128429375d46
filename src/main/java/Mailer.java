public class Mailer
{
  Mailer()
  {
  
  }

}
