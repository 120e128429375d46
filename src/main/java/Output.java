//****************************************************************************************
public class Output {

  /**
   * Builds the description from the same nibble layout Operators executes: Move uses operands 2
   * and 3, and Rotate uses operands 1 and 3.
   */
  public static void displayOutputText(int location) {

    // Just translate the bit pattern in the four cells of memory at
    // the given location into a text string describing the operation these
    // cells represent.  Output to the label at cell index on the last
    // panel of the main, display window.  The actual value of location is
    // passed in.
  	
    byte opcode,operand1,operand2,operand3;
    char outchar1,outchar2,outchar3;
    String outputText=""; 
    
    
    opcode=Globals.MemoryAddress[4*location];    
    operand1=Globals.MemoryAddress[4*location+1];  
    operand2=Globals.MemoryAddress[4*location+2];  
    operand3=Globals.MemoryAddress[4*location+3];  
    outchar1=Globals.toHex(operand1).charAt(0);
    outchar2=Globals.toHex(operand2).charAt(0);
    outchar3=Globals.toHex(operand3).charAt(0);
   
    // A leading '-' marks an undefined nibble (-1), shown as '?'.
    if(outchar1=='-') outchar1='?';
    if(outchar2=='-') outchar2='?';
    if(outchar3=='-') outchar3='?';
  
    switch (opcode) {       // Build the description of the command...
    	case 0x01: outputText="Load register "+outchar1+" with bit pattern found at "+
                outchar2+outchar3;
    	    break;
    	case 0x02: outputText="Load register "+outchar1+" with bit pattern "+
    	        outchar2+outchar3;
    	    break;
    	case 0x03: outputText="Store bit pattern from register "+outchar1+" at address "+
                outchar2+outchar3;
    	    break;
    	case 0x04: outputText="Move bit pattern from register "+outchar2+" to register "+
                outchar3;
    	    break;
    	case 0x05: outputText="Add bit patterns in registers "+outchar2+" and "+outchar3+
                " as two's complement, store result in register "+outchar1;
    	    break;
    	case 0x06: outputText="Add bit patterns in registers "+outchar2+" and "+outchar3+
                " as floating point numbers, store result in register "+outchar1;
    	    break;
    	case 0x07: outputText="OR the bit patterns in registers "+outchar2+" and "+
                outchar3+" and store result in register "+outchar1;
    	    break;
    	case 0x08: outputText="AND the bit patterns in registers "+outchar2+" and "+
                outchar3+" and store result in register "+outchar1;
    	    break;
    	case 0x09: outputText="XOR the bit patterns in registers "+outchar2+" and "+
                outchar3+" and store result in register "+outchar1;
    	    break;
    	case 0x0A: outputText="Rotate the bit pattern in register "+ outchar1+
                " to the right "+outchar3+" times";
    	    break;
    	case 0x0B: outputText="If bit pattern in register "+ outchar1+
                " equals the value in register 0, jump to location "+outchar2+outchar3;
    	    break;
    	case 0x0C: outputText="Halt execution";
    	    break;
    	case 0x0D: outputText="If bit pattern in register "+ outchar1+
                " is greater than the value in register 0, jump to location "+
    	        outchar2+outchar3;
    	    break;
    	// Unknown or undefined opcodes leave the text empty, which blanks any earlier description.
    	default:
        break;
    } 
    
    // With the matrix view showing, there are no per-cell labels to fill, so the bottom field is
    // used instead.
    if (Globals.matrixShowing) {
	Globals.bottomOutputField.setForeground(OurColors.bottomOutputFieldFore);
	Globals.bottomOutputField.setText(outputText); 
    }
    else 
      Globals.outputLabels[location].setText(outputText); // Add the command's mnemonic to it's cell.     
}    //end of displayOutputText
}
