//****************************************************************************************
public class Operators {                                              //All commands exceuted here

	private static int temp;
	private static byte instruction1, instruction2, instruction3, instruction4;  
	private static char outchar2, outchar3, outchar4;	
    private static boolean noValue, warningError;
    private static String outputString;
		    
    /**
     * Shows the two nibbles of a register as one two-digit value.
     */
    private static void updateRegisterAddresses(int registerIndex) {

    	Globals.registerOutputLabels[registerIndex].setText( 
    			Globals.toHex(Globals.RegisterAddress[2 * registerIndex]) +
		                Globals.toHex(Globals.RegisterAddress[2 * registerIndex + 1]));
    	//The above code updates the register output on the GUI.
    }
    
    private static void updateProgramCounter() {
      // Values below 16 get a leading 0 so they line up with two-digit addresses.
      if(Globals.ProgramCounter<16) 
        Globals.programCounterField.setText("0" + Globals.toHex(Globals.ProgramCounter));
      else Globals.programCounterField.setText(Globals.toHex(Globals.ProgramCounter));
    }
    
    /**
     * Runs the one instruction stored at cell index. A cell is four consecutive nibbles in
     * MemoryAddress starting at 4*index, and a nibble of -1 marks an undefined value. State lives
     * in static fields and is reset at the top of every call.
     */
    public static void ProcessOperator(int index) {   // the bulk of the work

        //Note: text box will be set to red if errors occur.
    	//Executes the program instructions.
    	//The actual value of 'index' of the cell that was just run is passed in.
    	
	noValue=false; warningError=false; outputString="";

	instruction1=Globals.MemoryAddress[4*index];
	instruction2=Globals.MemoryAddress[4*index+1];
	instruction3=Globals.MemoryAddress[4*index+2];
	instruction4=Globals.MemoryAddress[4*index+3];
	// The display characters come from the raw nibbles, before -1 is replaced by 0 below, so
	// messages show the value as stored.
	outchar2=Globals.toHex(Globals.MemoryAddress[4*index+1]).charAt(0);
	outchar3=Globals.toHex(Globals.MemoryAddress[4*index+2]).charAt(0);
	outchar4=Globals.toHex(Globals.MemoryAddress[4*index+3]).charAt(0);
	//Make sure that there are no undefined values when executing the command.
    	if (instruction1 == -1) {instruction1 = 0; noValue=true;}
    	if (instruction2 == -1) {instruction2 = 0; noValue=true;}
    	if (instruction3 == -1) {instruction3 = 0; noValue=true;}
    	if (instruction4 == -1) {instruction4 = 0; noValue=true;}
    	
	//Now do the actual command
	//Move the Program Counter to the next instruction and update it
	Globals.ProgramCounter+=2; updateProgramCounter();

	// Resets the colour a previous warning may have set to highlight.
	Globals.bottomOutputField.setForeground(OurColors.bottomOutputFieldFore);
		

	System.out.println("instruction1:"+instruction1);

	switch (instruction1) {
		case 0x01:
			LoadAddress();
		break;
		case 0x02:
			Load();
		break;
		case 0x03:
			Store();
		break;
		case 0x04:
			Move();
		break;
		case 0x05:
			Add();
		break;
		case 0x06:
			AddFloat();
		break;
		case 0x07:
			Or();
		break;
		case 0x08:
			And();
		break;
		case 0x09:
			ExclusiveOr();
		break;
		case 0x0A:
			Rotate();
		break;
		case 0x0B:
			Jump();
		break;
		case 0x0C:
			Halt();
		break;
		case 0x0D:
			JumpGreater();
		break;
		default:
			noOpCode();   
		break;
	}

	//If we were missing data then we are messed up and must halt.
	if (noValue) {
	    Globals.stopProgram = true;
	    outputString="WARNING: Missing value at memory location, value defaulting to 0: "+ outputString;
	    Globals.bottomOutputField.setForeground(OurColors.bottomOutputFieldForeHighlight);
	}
	Globals.bottomOutputField.setText(outputString);
	
	// Overflow and similar warnings stop a running program only when haltOnErrors is on. Halt,
	// noOpCode and odd jump targets stop it through stopProgram.
	if((Globals.stopProgram && Globals.programRunner!=null) || 
	   (warningError && Globals.haltOnErrors)) {
		// Stop the program runner and re-enable the run button.
		Globals.programRunner = null;
		Globals.isThreaded=false;
		Globals.mainGUI.run.setEnabled(true);
    }
    
    }// end of ProcessOperator
//***************************************************************************************
    
    public static void LoadAddress() {

	// Load the register given by instruction2 with the bit
	// pattern currently located at the memory address given
	// by instruction3, instruction4.
	// warn if no value at memory address is undefined
	
        //This is just a number to describe the location in memory.
        temp = 16*instruction3 + instruction4;  
	//Make sure that there are no undefined values when executing the command.
        if(Globals.MemoryAddress[2 * temp] == -1) {Globals.MemoryAddress[2 * temp] = 0; noValue=true;} 
        // Undefined nibbles are written back to memory as 0, not just read as 0, and noValue then
        // stops the run. Example: operands A and 4 give address 0xA4 = 164, read from nibbles 328
        // and 329.
        if(Globals.MemoryAddress[2 * temp + 1] == -1) {Globals.MemoryAddress[2 * temp + 1] = 0; noValue=true;}
	//This sets the value in register.
	Globals.RegisterAddress[2*instruction2]=Globals.MemoryAddress[2 * temp];
	Globals.RegisterAddress[2*instruction2 + 1]=Globals.MemoryAddress[2 * temp + 1];
	updateRegisterAddresses(instruction2);
	outputString="Register "+outchar2+" loaded with bit pattern found at memory address "+Globals.toHex(temp);
    } //End of LoadAddress

//***********************************************************************

    public static void Load() {

     // Load the register given by instruction2 with the bit pattern
     // given by instruction3 and instruction4.

    	Globals.RegisterAddress[2 * instruction2] = instruction3;
    	Globals.RegisterAddress[2 * instruction2 + 1] = instruction4;
    	updateRegisterAddresses(instruction2);
    	outputString="Register "+outchar2+" loaded with bit pattern " + outchar3 + outchar4;

     } // End of Load
    
//******************************************************************************

    public static void Store() {
    	// Store the bit pattern currently located in the register
    	// given by instruction2 at the memory address given by
    	// instruction3 and instruction4.
    	
    	temp = 16*instruction3 + instruction4; // Internal memory address to save to.
    	System.out.println("instruction3="+instruction3+ "instruction4="+instruction4);
    	System.out.println("temp="+temp);
    	System.out.println("Globals.RegisterAddress[2 * instruction2]="+Globals.RegisterAddress[2 * instruction2]);
    	System.out.println("Globals.RegisterAddress[2 * instruction2+1]="+Globals.RegisterAddress[2 * instruction2+1]);

    	
    	// A memory cell holds two byte addresses (even, odd). Writing one half must leave the
    	// other half defined. An odd address clears the even half just before it; an even address
    	// clears the odd half just after it.
    	if(temp % 2 == 1) {
	    if((Globals.MemoryAddress[2 * temp - 1] == -1) ||
		(Globals.MemoryAddress[2 * temp - 2] == -1)) {   // Erase trash memory locations.
	        Globals.MemoryAddress[2 * temp - 1] = 0;
	        Globals.MemoryAddress[2 * temp - 2] = 0;
    	          }}
        else {                                             // Same thing for the following cell on even addresses.
            if((Globals.MemoryAddress[2 * temp + 2] == -1) ||
		(Globals.MemoryAddress[2 * temp + 3] == -1)) 
	        {Globals.MemoryAddress[2 * temp + 2] = 0;
	        Globals.MemoryAddress[2 * temp + 3] = 0;
    	          }}
	// Move the bit pattern in the register to that memory location.
	    
	Globals.MemoryAddress[2 * temp] = Globals.RegisterAddress[2 * instruction2];
	Globals.MemoryAddress[2 * temp + 1] = Globals.RegisterAddress[2 * instruction2 + 1];
	// temp/2 is the cell index that holds this address.
	Globals.updateTextfields(temp/2);
	
	outputString="Bit pattern found in in register "+ outchar2 +" stored at memory address " + Globals.toHex(temp);
       
    } // End of Store

//******************************************************************************

    public static void Move() {
	    // Move the bit pattern currently located in the register given by
    	// instruction3 to the register given by instruction4.
    	// No validation nessessary.

    	Globals.RegisterAddress[2 * instruction4] = Globals.RegisterAddress[2 * instruction3];
    	Globals.RegisterAddress[2 * instruction4 + 1] = Globals.RegisterAddress[2 * instruction3 + 1];
    	updateRegisterAddresses(instruction4);
	outputString="Bit pattern found in in register "+ outchar3 +" moved to register "+outchar4;
       
    } // End of Move

//**********************************************************************
    
    public static void Add() {

        // Add the bit pattern currently located in the register given by
        // instruction3 to the one in the register given by instruction4.

	// Result is stored in destination register.
	
	// Each register holds two 4 bit halves; together they form
	// an 8 bit two's complement value.
        
        //Combine the two halves of the register given by instruction3
        int temp2 = (Globals.RegisterAddress[2 * instruction3] << 4) + Globals.RegisterAddress[2 * instruction3 + 1];
        //Combine the two halves of the register given by instruction4
        int temp3 = (Globals.RegisterAddress[2 * instruction4] << 4) + Globals.RegisterAddress[2 * instruction4 + 1];
        
    	// Convert the bit patterns found in registers to signed ints
        //If the sign bit is set, take the two's complement.
        if((temp2 >> 7) == 1) temp2 = -(((temp2 ^ 0x7F) & 0x7F) + 1);
        // Two's complement by hand: 0xFE = 254, 254 ^ 0x7F = 0x81, & 0x7F = 1, +1 = 2, so the
        // value is -2.
        if((temp3 >> 7) == 1) temp3 = -(((temp3 ^ 0x7F) & 0x7F) + 1);

    	temp2 += temp3; // Add the two values together.
 
	
    	// Convert the sum back into bit patterns
 	boolean overflow = (temp2 < -128) || (temp2 > 127); temp2 = temp2 & 0xFF;

	outputString="Bit patterns found in in registers "+outchar3+" and "+outchar4+" added together as two's complement and stored in register "+outchar2;


    	if(overflow)  { // Overflow, just drop the extra bits.
    	    temp2 = temp2 % 256;
    	    outputString="WARNING: Overflow occurred!  " + outputString;
    	    
            warningError=true;
    	}
    
    	// temp2 is now 0..255, so >> 4 and % 16 split it cleanly into the high and low nibbles.
    	Globals.RegisterAddress[2 * instruction2] =  (byte)(temp2 >> 4);        
    	Globals.RegisterAddress[2 * instruction2 + 1] =  (byte)(temp2 % 16);

	updateRegisterAddresses(instruction2);
	
    } // End of Add

//******************************************************************************

    public static void AddFloat() { 

    	// Floating point addition of the bit patterns found
    	// in registers instruction3 and instruction4.  The result will
  	// be stored in the register given by instruction2.  

  	// The first half of a register holds the sign bit and a 3 bit
  	// exponent, the second half the mantissa.

		int shiftex=0, NegFlag=0, OverflowFlag=0;
		int Ex, Ax, Ay, B0, A0, temp3;
		
		//Step 1: Shift each mantissa left by its exponent and apply the sign
		Ax = (Globals.RegisterAddress[2 * instruction3]);
		Ex = Ax & 0x07;
		Ay = (Globals.RegisterAddress[2 * instruction3 + 1]);
		Ay = Ay << (Ex);
		if((Globals.RegisterAddress[2 * instruction3] >> 3) == 1) Ay = -Ay;
		  
		B0 = (Globals.RegisterAddress[2 * instruction4]);
		Ex = B0 & 0x07;
		A0 = (Globals.RegisterAddress[2 * instruction4 + 1]);
		A0 = A0 << (Ex);
		if((Globals.RegisterAddress[2 * instruction4] >> 3) == 1) A0 = -A0;
		  
		//Step 2: Add mantissas
		temp3 = Ay + A0;
		if(temp3 < 0) {NegFlag = 1;  temp3 = -temp3;}
		//Step 3: Normalize
		while (temp3 >> 4 > 0) {temp3 = temp3 >> 1; shiftex++;}	
		//Step 4: Re-pack number
		if(shiftex > 7) {shiftex = 7; OverflowFlag = 1;}
		
		outputString="Bit patterns found in in registers "+outchar3+" and "+outchar4+" added together as floating point values and stored in register "+outchar2;
      	if (OverflowFlag!=0) {
		outputString="WARNING: Overflow occurred!  " + outputString;    	    
                warningError=true;
      	}

		
	    	Globals.RegisterAddress[2 * instruction2] =  (byte)(shiftex + (NegFlag << 3));        
	    	Globals.RegisterAddress[2 * instruction2 + 1] =  (byte) temp3;
		updateRegisterAddresses(instruction2);

    } // End of AddFloat

//***********************************************************

    public static void Or() {

    	// Logical OR of the bit pattern found in the register given by
    	// instruction3 and the bit pattern found in the register given
    	// by instruction4.
 
	// The result is stored in the register given by instruction2.
	// No validation required.
		
    	//Combine the halves of both registers and OR them
        temp = 
            ((Globals.RegisterAddress[2 * instruction3] << 4) + Globals.RegisterAddress[2 * instruction3 + 1])
                | ((Globals.RegisterAddress[2 * instruction4] << 4) 
                        + Globals.RegisterAddress[2 * instruction4 + 1]);
    	
    	// Operands are nibbles, so the combined result stays within 0..255 and splits into two
    	// nibbles.
    	Globals.RegisterAddress[2 * instruction2] =  (byte)(temp >> 4);        
    	Globals.RegisterAddress[2 * instruction2 + 1] =  (byte)(temp % 16);
	updateRegisterAddresses(instruction2);

	outputString="Bit patterns found in in registers "+outchar3+" and "+outchar4+" or-ed and stored in register "+outchar2;

    	
    }//end of Or

//************************************************************************************
    public static void And() {
    	// Logical AND of the bit pattern found in the register given by
    	// instruction3 and the bit pattern found in the register given
    	// by instruction4.

	// The result is stored in the register given by instruction2.
	// No validation required.
	
        //Combine the halves of both registers and AND them
        temp = 
            ((Globals.RegisterAddress[2 * instruction3] << 4) + Globals.RegisterAddress[2 * instruction3 + 1])
                & ((Globals.RegisterAddress[2 * instruction4] << 4) 
                        + Globals.RegisterAddress[2 * instruction4 + 1]);
 
    	
    	Globals.RegisterAddress[2 * instruction2] =  (byte)(temp >> 4);        
    	Globals.RegisterAddress[2 * instruction2 + 1] =  (byte)(temp % 16);
	updateRegisterAddresses(instruction2);
	
	outputString="Bit patterns found in in registers "+outchar3+" and "+outchar4+" and-ed and stored in register "+outchar2;

    }//end of And

//********************************************************************************
    
    public static void ExclusiveOr() {
    	// Logical EXCLUSIVE OR of the bit pattern found in the register
    	// given by instruction3 and the bit pattern found in the register
    	// given by instruction4.

	// The result is stored in the register given by instruction2.
	// No validation required.
      	
        //Combine the halves of both registers and XOR them
        temp = 
            ((Globals.RegisterAddress[2 * instruction3] << 4) + Globals.RegisterAddress[2 * instruction3 + 1])
                ^ ((Globals.RegisterAddress[2 * instruction4] << 4) 
                        + Globals.RegisterAddress[2 * instruction4 + 1]);
    	
        //Update register with the value
    	Globals.RegisterAddress[2 * instruction2] =  (byte)(temp >> 4);        
        Globals.RegisterAddress[2 * instruction2 + 1] =  (byte)(temp % 16);
        updateRegisterAddresses(instruction2);
        
        outputString="Bit patterns found in in registers "+outchar3+" and "+outchar4+" xor-ed and stored in register "+outchar2;
        
    } //end of ExclusiveOr
    
//*********************************************************************************

   public static void Rotate() {

   	//The bit pattern in the register given by instruction2 is
   	//rotated one bit to the right the number of times given by
   	//instruction4.
	//No validation required
	
   	//Use temp as working register. 
	temp = 16*(Globals.RegisterAddress[2 * instruction2] )
            + Globals.RegisterAddress[2 * instruction2 +1];
  
        // Only the low nibble of the instruction gives the count (0..15); instruction3 is not
        // used. Eight rotations bring the pattern back to where it started.
        int count = instruction4;
        while (count > 0) {
   	   // Rotate right on 8 bits: the low bit re-enters as bit 7. Example: 0x01 becomes 0x80.
   	   if (temp%2 == 1)  {
      	      temp = temp >> 1;
      	      temp += 128;
                 }
   		else temp = temp >> 1;
   		
            count--;
          } //end of while(count>0)
   	Globals.RegisterAddress[2 * instruction2] = (byte) (temp >> 4);        
   	Globals.RegisterAddress[2 * instruction2 + 1] = (byte)(temp % 16);
	updateRegisterAddresses(instruction2);
	
	
	
	outputString="Bit pattern found in in register "+outchar2+" rotated to the right "+outchar4+" times";

   } //end of Rotate

//***************************************************************************************
   
   public static void Jump() {


   	//if the bit pattern found in the register given by instruction2
        //is the same as the bit pattern found in the register 0, then
   	//the program counter is set to the memory address given by
   	//the next 2 instructions.

        //If the jump instruction is given an odd value, we truncate
        //a digit and halt after the jump instruction is executed.
	
   	if((Globals.RegisterAddress[2 * instruction2] == Globals.RegisterAddress[0]) &&
   	   (Globals.RegisterAddress[2 * instruction2+1] == Globals.RegisterAddress[1])){	
   	   // The target is the byte address formed by the last two nibbles. ProcessOperator has
   	   // already advanced the counter, so this replaces that step.
   	   Globals.ProgramCounter = 16*instruction3 + instruction4;
           updateProgramCounter();
           
   	   outputString="Bit pattern found in in register "+ outchar2 +" equals value in register 0, "+" program counter set to value "+
   	        outchar3 +outchar4;
           // Instructions start on even addresses, so an odd target would land mid-cell, and the
           // run is stopped.
           if(Globals.ProgramCounter % 2==1) {
               Globals.RegisterAddress [2 * instruction2] %= 16;
               outputString="WARNING: Program counter set to odd number!  " + outputString;   
               
               Globals.stopProgram = true;
           }
        } //end of if
   	else {
   	    outputString="Bit pattern found in register "+ outchar2 +" does not equal value in register 0, "+" program counter not changed";
   	} //end of else
   	
   } //end of Jump

//*********************************************************************************
 
   public static void Halt() {

   	// This stops program execution.
   	
   	outputString="Program Halted";
      	Globals.stopProgram = true;
   
        } //end of Halt
    
//*******************************************************************************
 
    public static void JumpGreater() {
        int GreaterFlag=0;
    	// if the bit pattern found in the register given by instruction2
    	// is greater than the bit pattern found in register 0 as two's
    	// complement signed ints, then the program counter is set to the
    	// memory address given by the next 2 instructions.
   	
   	//Same as standard jump, we will halt after executing a 'jump-greater' command
    	//if we land ourselves on an odd-numbered memory location.
    	
	
        //Combine the halves of the register given by instruction2
        int temp = 
            ((Globals.RegisterAddress[2 * instruction2] << 4) + Globals.RegisterAddress[2 * instruction2 + 1]);
       //Combine the halves of register 0
        int temp2 =     
            ((Globals.RegisterAddress[0] << 4) + Globals.RegisterAddress[1]);

        //Compare as two's complement: the sign bits first, then the values.

        if( (temp&0x80) < (temp2&0x80) ) GreaterFlag=1;
        else if( (temp&0x80) == (temp2&0x80) ) {
            if( (temp&0x80)==0 && temp>temp2 ) GreaterFlag=1;   
            // Both negative: ~x+1 is -x, so -temp2 > -temp means temp > temp2. Example: 0xFF (-1)
            // against 0xFE (-2) gives -254 > -255, so it jumps. Equal values never jump.
            if( (temp&0x80)!=0 && ~temp2+1>~temp+1 ) GreaterFlag=1;
        }

        if(GreaterFlag != 0) {
            Globals.ProgramCounter = 16*instruction3 + instruction4;
            updateProgramCounter();       
            outputString="Bit pattern found in register "+ outchar2 +" is greater than the value in register 0, "+" program counter set to value "+
    	        outchar3 +outchar4;
            if(Globals.ProgramCounter % 2==1) {
                Globals.RegisterAddress [2 * instruction2] %= 16;
                outputString="WARNING: Program counter set to odd number!  " + outputString;                       
                Globals.stopProgram = true;
            }
        } // end of if
   	else {
   	    outputString="Bit pattern found in in register "+ outchar2 +" is not greater than value in register 0, " +
                    " program counter not changed";
   	}  // end of else
   	
   } //end of JumpGreater
    
 //********************************************************************************************
    
public static void noOpCode() {

    // Reached for any opcode outside 1..D, including an undefined one.
    outputString="No operator code found, Program Halted";
    Globals.stopProgram=true;
    
} //end of noOpCode    
    
//*******************************************************************************************
    
} // end of class Operators
