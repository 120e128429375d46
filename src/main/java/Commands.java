/**
 * Static handlers for the machine's menu and button commands, all working on the shared Globals
 * state. Memory lives in MemoryAddress as 512 hex digits, with -1 marking an empty digit; a matrix
 * field holds two digits and a column field four, so focus and field indexes map to digit offsets
 * by multiplying by 2 or 4. Editing commands read the fields into memory, push a copy onto a
 * ten-slot undo stack in MemoryBackup, change the digits, then call updateTextfields to redraw.
 * Stepping locks the fields and backs up memory on its first call, and stop unlocks them and
 * restores the latest backup.
 */
public class Commands{

	/**
	 * System.exit throws a SecurityException where a security manager forbids it, as in an applet;
	 * the root frame is then disposed instead.
	 */
	public static void exit(){
        try{
            System.exit(0);
        } catch (Exception e) {
            Globals.rootObj.dispose();
        }
	}//end of Exit()
	
	
    public static void open(){
       Globals.openWindow.ioPort(); 
    }//end of open
	
    public static void save(){ //create instance of the Mailer class; start saving
        Globals.mail = new Mailer();
    }
    
    
	public static void clear(){
       // errorPrompt leaves the user's answer in errorPromptBool, which is read right after it; a
       // refusal leaves memory untouched.
       Globals.errorPrompt("This will erase all code!");
       if(Globals.errorPromptBool){
           for(int x = 0; x < 512; x++){
               Globals.MemoryAddress[x] = -1;
           }
           Globals.updateTextfields();
       }
    }//end of clear
    
    public static void toggleMatrix(){
        Globals.scrollPanePanel.next();
        // Memory is read from the view that is showing before matrixShowing is flipped; reversing
        // these steps would parse the hidden fields and lose the visible edits.
        getInput();
        Globals.matrixShowing = !Globals.matrixShowing;
        Globals.updateTextfields(); 
    }//end of toggleMatrix
	
	
	public static void reset(){
        for(int x = 0; x < 32; x++){
            // Unlike getRegisters, which marks unread digits -1, a reset fills all 32 register
            // digits, two per register, with 0.
            Globals.RegisterAddress[x] = 0;
        }
        for(int x = 0; x < Globals.REGSIZE; x++){
            Globals.registerOutputLabels[x].setText("00");
        }
        Globals.ProgramCounter = 0;
        Globals.programCounterField.setText("00");
    }//end of reset
	
	
	public static void run(){ //kick off thread
        // The run button stays disabled until stop finds programRunner set and re-enables it.
        Globals.isThreaded = true;
        Globals.mainGUI.run.setEnabled(false);//run->false
	    Globals.programRunner = new CompilerThread();
	    Globals.programRunner.start();   
	}//end of run
    
    
    public static void step(){
        // This block runs only on the first step of a run: it locks every field, loads registers
        // and memory, and pushes the backup that stop later restores; later calls go straight to
        // executing the next instruction.
        if(!Globals.isRunning){ 
            Globals.mainGUI.stop.setEnabled(true);//stop->true
            Globals.programCounterField.setEditable(false); //programCounter->false
            Globals.ProgramCounter = Globals.toInt((Globals.programCounterField.getText()));
            
            for(int x = 0; x < Globals.REGSIZE; x++){ //outputs->false
                Globals.registerOutputLabels[x].setEditable(false); 
            }
            for(int x = 0; x < 128; x++){ //inputs->false
                Globals.memoryInputFields[x].setEditable(false); 
            }
            for(int x = 0; x < Globals.MEMSIZE; x++){ //matrix->false
                Globals.matrixFields[x].setEditable(false); 
            }
            getRegisters();
            getInput();//Convert our input fields to integers and store in MemoryAddress[] array
            backupMemory(); //only backup if this is the 1st step that was taken.
            // Cleared here so a halt flag left over from an earlier run does not end this one at
            // once.
            Globals.stopProgram = false;
            Globals.isRunning = true;
	   }
       
	   if (Globals.ProgramCounter < Globals.MEMSIZE){
            //Do Op while the counter counts thru memory
            Highlight.unHighlight();
            // The counter is halved to pick the cell, so with ProgramCounter at 6, cell 3 is
            // highlighted and passed to ProcessOperator.
            Highlight.highlight(Globals.ProgramCounter/2);
    	    Operators.ProcessOperator(Globals.ProgramCounter / 2); 
            // When processing set stopProgram, the run ends here through stop.
            if(Globals.stopProgram){ stop(); }   
	   }
	   else{ stop();}
    }//end of step
    
	
	public static void stop(){
        
        // Only a threaded run leaves programRunner set, so clearing isThreaded and the reference
        // and re-enabling run apply only to that case.
        if (Globals.programRunner != null){
            Globals.isThreaded = false;
            Globals.programRunner = null;
            Globals.mainGUI.run.setEnabled(true);//run->true
        }
        
        Globals.isRunning = false;
        Globals.mainGUI.stop.setEnabled(false);//stop->false
        Globals.programCounterField.setEditable(true); //programCounter->true
        
        Highlight.unHighlight();//remove all highlight
        // Passing false restores the latest undo backup, normally the one pushed by the first
        // step, into MemoryAddress without redrawing the fields.
        undo(false);//UNDO THE STEP OPERATION, RESTORING TO PREVIOUSLY SAVED STATE
        
	    for(int x = 0; x < Globals.REGSIZE; x++){ //registeroutputs->true
            Globals.registerOutputLabels[x].setEditable(true); 
        }	
	    for(int x = 0; x < 128; x++){ //memoryinputs->true
            Globals.memoryInputFields[x].setEditable(true); 
        }
	    for(int x = 0; x < Globals.MEMSIZE; x++){ //matrix->true
            Globals.matrixFields[x].setEditable(true); 
        }
	    
    }//end of stop
	
    /** Look at the registers, convert to integers, set into RegisterAddress[]
     *  
     */
    public static void getRegisters(){
     System.out.println("getRegisters() run");
         // All 32 digits start at -1, so a register whose label is short or empty keeps empty
         // digits.
         for(int x = 0; x < 32; x++){ Globals.RegisterAddress[x] = -1; }
         for(int y = 0; y < Globals.REGSIZE; y++){
             String s = Globals.registerOutputLabels[y].getText();
             // Register y owns digits 2y and 2y+1; a label reading 3F for register 4 sets
             // RegisterAddress[8] and [9] to toInt of '3' and 'F'.
             int x = 0; int z = y * 2;
             // Reading stops at the end of the text or at a newline, and the second digit is read
             // only after a first one was found.
             if((x < s.length()) && (s.charAt(x) != '\n') ){
                  Globals.RegisterAddress[z] = Globals.toInt(s.charAt(x));
                  System.out.println("Register Address "
                                     + Globals.toHex(z)
                                     + " loaded with "
                                     + Globals.toHex(Globals.RegisterAddress[z])); 
                  x++;
                  if( (x < s.length()) && (s.charAt(x) != '\n') ){
                      Globals.RegisterAddress[z + 1] = Globals.toInt(s.charAt(x));
                      System.out.println("Register Address "
                                         + Globals.toHex(z + 1)
                                         + " loaded with "
                                         + Globals.toHex(Globals.RegisterAddress[z + 1])); 
                  }
             }
         }
    }//end of getRegisters
    
 
    /** Gets the input and converts it to an integer.
     *  Doublely-nested --->
     *   (matrixFields, memoryInputFields)
     *  
     */
    
    public static void getInput(){
     // Every digit is set to -1 first, so any digit the fields leave blank reads as empty
     // afterwards.
     for(int a = 0; a < 512; a++){ 
         Globals.MemoryAddress[a] = -1; //empty values
     }
    
     if(Globals.matrixShowing){
       System.out.println("getInput() run and matrix is showing");
        for(int x = 0; x < Globals.MEMSIZE; x++){
            String s = Globals.matrixFields[x].getText();
            int y = 0;     
            int z = x * 2;        //to get Mem Address, ie. 0, 2, 4, 6, etc
        
            // A matrix field is read for up to two characters, stopping at a newline or its end;
            // field 3 holding A5 fills digits 6 and 7.
            if((y < s.length()) && (s.charAt(y) != '\n')){
                Globals.MemoryAddress[z] = Globals.toInt(s.charAt(y));
                y++;
            }
            else { continue; }
        
            if((y < s.length()) && (s.charAt(y) != '\n') ) {
                Globals.MemoryAddress[z + 1] = Globals.toInt(s.charAt(y));
            }
            else {continue; }
        }
    } 
        
    else {/** Enter whole memory coloumn at once */
      // Column field x holds digits 4x to 4x+3, and the nesting reads a digit only when every
      // earlier one was present.
      for(int x = 0; x < 128; x++){
            String s = Globals.memoryInputFields[x].getText();
            int z = x * 4;                    //to get Mem Address, ie. 00, 04, 08, 12, etc
            if( (s.length() > 0) && (s.charAt(0) != '\n') ){
                Globals.MemoryAddress[z] = Globals.toInt(s.charAt(0));
                
                if( (s.length() > 1) && (s.charAt(1) != '\n') ){
                    Globals.MemoryAddress[z + 1] = Globals.toInt(s.charAt(1));
                    
                    if( (s.length() > 2) && (s.charAt(2) != '\n') ){
                        Globals.MemoryAddress[z + 2] = Globals.toInt(s.charAt(2));
                        
                        if( (s.length() > 3) && (s.charAt(3) != '\n') ){
                            Globals.MemoryAddress[z + 3] = Globals.toInt(s.charAt(3));
                        }//end 3
                    }//end 2
                }//end 1
            }//end 0
        }//end for
    }//end else
    }//end of getInput(void)
    
    
    /** Reads a single input row into MemoryAddress[] and reports illegal characters.
     */
    public static void getInput(int a){
    // Set when toInt returns -1 for any typed character, which switches the bottom output field to
    // the illegal-character message.
    boolean flag = false;
    
    if(Globals.matrixShowing){
            String s = Globals.matrixFields[a].getText();
            int y = 0;
        
            // Unlike the full reload, this single-field read writes -1 itself for each missing
            // digit, because the rest of memory is not cleared first.
            if((s.length() > 0) && (s.charAt(y) != '\n')){
                byte temp = Globals.toInt(s.charAt(y));
                    if( temp == -1 ) { flag = true; }
                Globals.MemoryAddress[a * 2] = temp;
            }
            else { Globals.MemoryAddress[a * 2] = -1; }
        
            if((s.length() > 1) && (s.charAt(y + 1) != '\n') ) {
                byte temp = Globals.toInt(s.charAt(y + 1));
                    if( temp == -1 ) { flag = true; }
                Globals.MemoryAddress[(a * 2) + 1] = temp;
            }
            else { Globals.MemoryAddress[(a * 2) + 1] = -1; }
        
    } //end if (matrixShowing)
        

    
     // Column field a covers digits 4a to 4a+3, and only this view refreshes the row's output text
     // through displayOutputText.
     if( ! Globals.matrixShowing){
            String s = Globals.memoryInputFields[a].getText();
            if((s.length() > 0) && (s.charAt(0) != '\n')){
                byte temp = Globals.toInt(s.charAt(0)); 
                    if( temp == -1 ) { flag = true; }
                Globals.MemoryAddress[a * 4] = temp;
            }
            else { Globals.MemoryAddress[a * 4] = -1; }
        
            if((s.length() > 1) && (s.charAt(1) != '\n')){
                byte temp = Globals.toInt(s.charAt(1));
                    if( temp == -1 ) { flag = true; }
                Globals.MemoryAddress[(a * 4) + 1] = temp;
            }
            else { Globals.MemoryAddress[(a * 4) + 1] = -1; }
        
            if((s.length() > 2) && (s.charAt(2) != '\n')){
                byte temp = Globals.toInt(s.charAt(2));
                    if( temp == -1 ) { flag = true; }
                Globals.MemoryAddress[(a * 4) + 2] = temp;
            }
            else { Globals.MemoryAddress[(a * 4) + 2] = -1; }
        
            if((s.length() > 3) && (s.charAt(3) != '\n')){
                byte temp = Globals.toInt(s.charAt(3));
                    if( temp == -1 ) { flag = true; }
                Globals.MemoryAddress[(a * 4) + 3] = temp;
            }
            else { Globals.MemoryAddress[(a * 4) + 3] = -1; }           
                Output.displayOutputText(a);   
   }
    
        if(flag){
            Globals.bottomOutputField.setForeground( OurColors.bottomOutputFieldForeHighlight );
            Globals.bottomOutputField.setText("Illegal Character detected");
        }
        else{
            Globals.bottomOutputField.setText("");
            Globals.bottomOutputField.setForeground( OurColors.bottomOutputFieldFore );
            
        }
       
    } //end of getInput(a)
    
    /** Parses newline-separated rows of digits into MemoryAddress[]
    */
    public static void getInput(String data){
        // x walks the text and y counts rows; both start at -1 so the first pass begins at
        // character 0 and row 0.
        int y = -1, x = -1;
        
        for(int a = 0; a < 512; a++){ Globals.MemoryAddress[a] = -1; }
        // Keeps only the text between the two markers, skipping the nine characters of the opening
        // marker; without both markers in that order the whole text is parsed.
        int codeStart = data.indexOf("--Code--\n"), codeEnd = data.indexOf("--EndCode--");
        if((codeStart != -1) && (codeEnd > codeStart)){ data = data.substring(codeStart + 9, codeEnd); } //only the rows that Export listed
        
        do{//need to get to the next '\n'
            // Skips the rest of the current row, so characters beyond the fourth on a line are
            // ignored.
            while((x != -1) && (x < data.length()) && (data.charAt(x) != '\n')){
                x++;
            }
            
            if(x == -1){x++;}
            // Steps past the newline; an empty line still advances y, so its row stays empty and
            // later rows keep their places: for 12A4, an empty line, then 3B, rows 0 and 2 are
            // filled and row 1 stays -1.
            if((x < data.length()) && (data.charAt(x) == '\n')){x++;}
            
            if(x >= data.length()){
                break;
            }
            
            y++;
            /* ----------------------------------------------------------------*/
            if((x < data.length()) && (data.charAt(x) != '\n')){
                // Row y fills digits 4y to 4y+3, stopping at the first newline or at the end of
                // the text.
                Globals.MemoryAddress[y * 4] = Globals.toInt(data.charAt(x));x++;
                
                if((x < data.length()) && (data.charAt(x) != '\n')){
                    Globals.MemoryAddress[(y * 4) + 1] = Globals.toInt(data.charAt(x));x++;
                    
                    if((x < data.length()) && (data.charAt(x) != '\n')){
                        Globals.MemoryAddress[(y * 4) + 2] = Globals.toInt(data.charAt(x));x++;
                        
                        if((x < data.length()) && (data.charAt(x) != '\n')){
                            Globals.MemoryAddress[(y * 4) + 3] = Globals.toInt(data.charAt(x));x++;
                        } //3
                    } //2
                } //1
            } //0
            /* ----------------------------------------------------------------*/
            
            
        } while(x < data.length());//while
        
        
    }// end of getInput(String)
	
    public static void insert(){
        System.out.println("insert() called");
        int a;
        if(Globals.matrixShowing){
            // A row holds two matrix cells, so in matrix view the focused cell index is halved to
            // its row; cell 7 gives row 3.
            a = (Globals.focusIndex >> 1);
        }
        else{
            a = Globals.focusIndex;
        }
        // backupMemory already reads the fields, so the backup holds memory as shown before the
        // insert.
        backupMemory();
        getInput();
        // Digits 508 to 511 form the last row, which the shift pushes out; declining the prompt
        // returns with memory unshifted.
        if( (Globals.MemoryAddress[508] != -1) ||
            (Globals.MemoryAddress[509] != -1) ||
            (Globals.MemoryAddress[510] != -1) ||
            (Globals.MemoryAddress[511] != -1) ){
                    Globals.errorPrompt("WARNING: The last memory address contains data that will be lost.");
                    if(!Globals.errorPromptBool){return;}
        }
        
        // Copies run from the last row upward, so each row is moved before the row above it is
        // overwritten; with a = 2, rows starting at 504 down to 8 move four digits on, and digits
        // 8 to 11 are then blanked.
        for(int c = 504; c >= (a * 4); c -= 4){ //basically everything after cursor pos is shifted down (not inclusive)
            for(int d = 0; d < 4; d++){
                Globals.MemoryAddress[(c + d) + 4] = Globals.MemoryAddress[c + d];
            }
        }
        
        for(int c = (0); c < 4; c++){
            Globals.MemoryAddress[((4 * a) + c)] = -1;
        }
        
        Globals.updateTextfields();   
    }//end of insert()
    
    
    public static void shiftInsert(){
        System.out.println("shiftInsert() called");
        int a;
        if(Globals.matrixShowing){
            a = (Globals.focusIndex >> 1);
        }
        else{
            a = Globals.focusIndex;
        }
        backupMemory(); //to facilitate UNDO
        getInput();
        
        if( (Globals.MemoryAddress[508] != -1) ||
            (Globals.MemoryAddress[509] != -1) ||
            (Globals.MemoryAddress[510] != -1) ||
            (Globals.MemoryAddress[511] != -1) ){
            Globals.errorPrompt("WARNING: The last memory address contains data that will be lost.");
            if(!Globals.errorPromptBool){return;}
        }
        
        /* shift instructions with addresses above focus */
        for(int g = 504; g >= 0; g -= 4){
            // The operand is the last two digits read as one hex byte; only opcodes 1, 3, 11 and
            // 13 have it adjusted, and only when it points at or past the focused row's first
            // address 2a.
            byte op = Globals.MemoryAddress[g];
            int addr = (Globals.MemoryAddress[g + 2] * 16) + Globals.MemoryAddress[g + 3];
            // The cap at 253 keeps the raised address within one byte; with a = 5, an operand of
            // 12 becomes 14, stored as digits 0 and 14.
            if( ( (op == 1) || (op == 3) || (op == 11) || (op == 13) ) && (addr >= 2 * a) && (addr <= 253) ){
                addr += 2; //a row holds two addresses
                Globals.MemoryAddress[g + 2] = (byte)(addr >> 4);
                Globals.MemoryAddress[g + 3] = (byte)(addr % 16);
            }
        }

        /* shift instructions down! */
        for(int c = 504; c >= (a * 4); c -= 4){ //basically everything after cursor pos is shifted down (not inclusive)
            for(int d = 0; d < 4; d++){
                Globals.MemoryAddress[(c + d) + 4] = Globals.MemoryAddress[c + d];
            }
        }
        
        for(int c = 0; c < 4; c++){
            Globals.MemoryAddress[((4 * a) + c)] = -1;
        }
        
        Globals.updateTextfields();   
    }//end of shiftInsert()
    
    
public static void delete(){
        System.out.println("delete() called");
        int a;
        if(Globals.matrixShowing){
            a = (Globals.focusIndex >> 1);
        }
        else{
            a = Globals.focusIndex;
        }
        backupMemory(); //to facilitate UNDO
        getInput();     //get CURRENT memory state
        
        // Copies run forward so each row is read before it is overwritten; the focused row takes
        // the next row's digits, and the freed last row, digits 508 to 511, is then blanked.
        for(int e = (a * 4) + 4; e < 512; e += 4){ //basically everything after cursor pos is shifted down (not inclusive)
            for(int f = 0; f < 4; f++){
                Globals.MemoryAddress[(e + f) - 4] = Globals.MemoryAddress[e + f];
            }
        }
        
        for(int g = 1; g < 5; g++){
            Globals.MemoryAddress[512 - g] = -1;
        }
        
        Globals.updateTextfields();  
    }//end of delete
    
    
    public static void shiftDelete(){
        System.out.println("shiftDelete() called");
        int a, b;
        if(Globals.matrixShowing){
            a = (Globals.focusIndex >> 1);
        }
        else{
            a = Globals.focusIndex;
        }
        backupMemory(); //to facilitate UNDO
        getInput();     //get CURRENT memory state
        
        // b is the first memory address of the deleted row, since each row holds two addresses.
        b = 2 * a; //the row's first address
        
        for(int g = 0; g < 512; g += 4){
            byte op = Globals.MemoryAddress[g];
            int addr = (Globals.MemoryAddress[g + 2] << 4) + Globals.MemoryAddress[g + 3];
            // Operands at or past b move back one row; with a = 3, b is 6 and an operand of 16
            // becomes 14. Operands below 2 are left alone so none turns negative, and an operand
            // pointing into the deleted row itself ends up on the row before it.
            if( ( (op == 1) || (op == 3) || (op == 11) || (op == 13) ) && (addr >= b) && (addr >= 2) ){
                addr -= 2;
                Globals.MemoryAddress[g + 2] = (byte)(addr >> 4);
                Globals.MemoryAddress[g + 3] = (byte)(addr % 16);
            }
        }
        
        for(int e = (a * 4) + 4; e < 512; e += 4){ //basically everything after cursor pos is shifted down (not inclusive)
            for(int f = 0; f < 4; f++){
                Globals.MemoryAddress[(e + f) - 4] = Globals.MemoryAddress[e + f];
            }
        }
        
        for(int g = 1; g < 5; g++){
            Globals.MemoryAddress[512 - g] = -1;
        }
        
        Globals.updateTextfields();  
    }//end of shiftDelete
    
    public static void undo(boolean updateFields){
        System.out.println("Current Undo Position at undo(): " + Globals.CurrentUndoPosition);
        // A position of -1 means nothing was ever backed up, so the call does nothing.
        if( Globals.CurrentUndoPosition != -1 ){
            for(int y = 0; y < 512; y++){
                Globals.MemoryAddress[y] = Globals.MemoryBackup[Globals.CurrentUndoPosition][y];
            }
            // The position never drops below 0, so repeated undos keep restoring the oldest kept
            // copy.
            if(Globals.CurrentUndoPosition > 0){ Globals.CurrentUndoPosition--; }
            System.out.println("Current Undo Position after undo(): " + Globals.CurrentUndoPosition);
            if(updateFields){ Globals.updateTextfields(); }
        }
    }//end of undo(public; used to undo the last step)
    
    public static void backupMemory(){
        // Memory is reread first so the backup matches the fields on screen.
        getInput(); //back up the memory that the fields show
        System.out.println("Current Undo Position at backupMemory(): " + Globals.CurrentUndoPosition);
        // Slots 0 to 9 hold ten backups; when slot 9 is in use the oldest is dropped and the new
        // copy reuses slot 9, otherwise the position moves up one, from -1 to 0 on the first
        // backup.
        if(Globals.CurrentUndoPosition == 9){
            System.out.println("Shifting undos down a level.");
            shiftUndosDown();
        }
        else{
            System.out.println("Adding 1 to CurrentUndoPosition.");
            Globals.CurrentUndoPosition++;
        }
        System.out.println("Saving Backup to Position: " + Globals.CurrentUndoPosition);
        for(int a = 0; a < 512; a++){
            Globals.MemoryBackup[Globals.CurrentUndoPosition][a] = Globals.MemoryAddress[a];
        }
    }//end of backupMemory()
    
    public static void shiftUndosDown(){
        // Copies ascend so each slot is read before it is overwritten; slot 9 keeps its old
        // contents until backupMemory writes the new copy there.
        for(int a = 0; a < 9; a++){
            for(int b = 0; b < 512; b++){
                Globals.MemoryBackup[a][b] = Globals.MemoryBackup[a + 1][b];
            }
        }
        Globals.CurrentUndoPosition = 9;
    }//end of shiftUndosDown()
                                                                                    

}//end of Commands class
