public class CompilerThread extends Thread {

	public void run() {
		System.out.println("CompilerThread.run()");
		while(true) {
			Commands.step();
			try {
				// An interrupt only cuts the current delay short; the loop goes on to its exit
				// checks.
				sleep(Globals.sleepTime);
			} catch(InterruptedException e) {}
			System.out.println("Delay passed");
			if(Globals.programRunner != this)//halted, paused or a newer run
				break;
			if(Globals.isThreaded) {
				//do nothing
			} else {// isThreaded == false
				if(Globals.programRunner == null) {//Program has stopped
					break;
				} else {//halt called
					Commands.stop();
				}
			}
			if(!Globals.isRunning)
				break;
		}


	}


}
