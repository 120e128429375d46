/**
 *	Methods seen here allow the user to trace
 *	the execution of an operation on the Step
 *	button press
 **/


public class Highlight {
	
	/**
	 * The four fields hold the nibbles of the instruction being traced, read in order from
	 * MemoryAddress by highlight(); instruction1 is the opcode and the opcode methods read the
	 * other three, so they are only meaningful after highlight() has run.
	 */
	static int instruction1 ;
	static int instruction2 ;
	static int instruction3 ;
	static int instruction4 ;
	/**
	 * Register indices lit by the last opcode method, kept so unHighlight() can reset those
	 * labels; each opcode method sets only the ones it uses, and the rest keep their earlier
	 * values.
	 */
	static int reg1 ;
	static int reg2 ;
	static int reg3 ;
	/**
	 * mem1 is the operand address built from the third and fourth nibbles; mem2 is the
	 * matrixFields index of the first cell of the traced instruction.
	 */
	static int mem1 ;
	static int mem2 ;

	/**
	 * Lights the instruction row x, then the registers and memory its opcode uses. Each row spans
	 * two matrix fields and four nibbles, so for x = 3, mem2 = 6, fields 6 and 7 are lit and
	 * nibbles 12 to 15 are read.
	 */
	public static void highlight(int x){
		mem2 = x*2;

		Globals.memoryAddressLabels[x].setBackground(OurColors.memoryAddressLabelsBackHighlight);
		Globals.matrixFields[mem2].setBackground(OurColors.memoryAddressLabelsBackHighlight);
		Globals.matrixFields[mem2+1].setBackground(OurColors.memoryAddressLabelsBackHighlight);
		

		instruction1 = Globals.MemoryAddress[4*x] ;
		instruction2 = Globals.MemoryAddress[4*x+1] ;
		instruction3 = Globals.MemoryAddress[4*x+2] ;
		instruction4 = Globals.MemoryAddress[4*x+3] ;
		
		// A -1 nibble is turned into 0 before use, so no negative value reaches an array index; an
		// opcode of -1 thus falls into the default case.
		if(instruction1==-1) instruction1=0;
		if(instruction2==-1) instruction2=0;
		if(instruction3==-1) instruction3=0;
		if(instruction4==-1) instruction4=0;

		// Opcodes outside 1 to 12 light nothing beyond the instruction row.
		switch (instruction1){
		case 1:
			//Load Address
			LoadAddress();
			break;
		case 2:
			//Load
			Load();
			break;
		case 3:
			//Store
			Store();
			break;
		case 4:
			//Move
			Move();
			break;
		case 5:
			//Add
			Add();
			break;
		case 6:
			//Add Float
			AddFloat();
			break;
		case 7:
			//Or
			Or();
			break;
		case 8:
			//And
			And();
			break;
		case 9:
			//Exclusive Or
			ExclusiveOr();
			break;
		case 10:
			//Rotate
			Rotate();
			break;
		case 11:
			//Jump
			Jump();
			break;
		case 12:
			//Halt
			Halt();
			break;
		default:
			break;
		}
	}

/**
 * Restores default backgrounds from the saved mem1, mem2 and reg fields, so it has to run before
 * the next highlight() overwrites them, or the earlier cells stay lit.
 */
public static void unHighlight(){

	// mem2/2 recovers the row x, since highlight() set mem2 to 2x.
	Globals.memoryAddressLabels[mem2/2].setBackground(OurColors.memoryAddressLabelsBack);
	Globals.memoryAddressLabels[mem1/2].setBackground(OurColors.memoryAddressLabelsBack);
	Globals.matrixFields[mem1].setBackground(OurColors.inputFieldsBack);
	// Capped at 255 exactly as when the cell was lit, so for mem1 = 255 only field 255 is reset.
	Globals.matrixFields[Math.min(mem1+1, 255)].setBackground(OurColors.inputFieldsBack);
	Globals.matrixFields[mem2].setBackground(OurColors.inputFieldsBack);
	Globals.matrixFields[mem2+1].setBackground(OurColors.inputFieldsBack);

	Globals.registerLabels[reg1].setBackground(OurColors.registerLabelsBack);
	Globals.registerLabels[reg2].setBackground(OurColors.registerLabelsBack);
	Globals.registerLabels[reg3].setBackground(OurColors.registerLabelsBack);

}

	/**
	 * Lights the register from the second nibble and the cell pair at the address from the last
	 * two nibbles.
	 */
	public static void LoadAddress(){
		// The third nibble is the high digit: instruction3 = 2 and instruction4 = 5 give (2 << 4)
		// + 5 = 37, lit as label 18 and fields 37 and 38.
		mem1 = (instruction3 << 4) + instruction4 ;
		reg1 = instruction2;

		Globals.registerLabels[instruction2].setBackground(OurColors.registerLabelsBackHighlight);
		// mem1/2 picks the label row holding field mem1, because each row covers two fields.
		Globals.memoryAddressLabels[mem1/2].setBackground(OurColors.memoryAddressLabelsBackHighlight);
		Globals.matrixFields[mem1].setBackground(OurColors.memoryAddressLabelsBackHighlight);
		Globals.matrixFields[Math.min(mem1+1, 255)].setBackground(OurColors.memoryAddressLabelsBackHighlight);

	}

	/**
	 * Only the register named by the second nibble is lit; mem1 is left unchanged.
	 */
	public static void Load() {
		reg1 = instruction2 ;

		Globals.registerLabels[instruction2].setBackground(OurColors.registerLabelsBackHighlight);
	
	}

	/**
	 * Same highlighting as LoadAddress: the register from the second nibble and the cell pair at
	 * (instruction3 << 4) + instruction4.
	 */
	public static void Store() {
		mem1 = (instruction3 << 4) + instruction4 ;
		reg1 = instruction2 ;

		Globals.registerLabels[instruction2].setBackground(OurColors.registerLabelsBackHighlight);
		Globals.memoryAddressLabels[mem1/2].setBackground(OurColors.memoryAddressLabelsBackHighlight);
		Globals.matrixFields[mem1].setBackground(OurColors.memoryAddressLabelsBackHighlight);
		Globals.matrixFields[Math.min(mem1+1, 255)].setBackground(OurColors.memoryAddressLabelsBackHighlight);
	}

	/**
	 * Lights the registers named by the third and fourth nibbles; the second nibble is not read.
	 */
	public static void Move() {
		reg1 = instruction3 ;
		reg2 = instruction4 ;

		Globals.registerLabels[instruction3].setBackground(OurColors.registerLabelsBackHighlight);
		Globals.registerLabels[instruction4].setBackground(OurColors.registerLabelsBackHighlight);
	
	}

	/**
	 * Lights the three registers named by nibbles two to four and saves them in reg1 to reg3 for
	 * unHighlight().
	 */
	public static void Add() {
		reg1 = instruction2 ;
		reg2 = instruction3 ;
		reg3 = instruction4 ;

		Globals.registerLabels[instruction2].setBackground(OurColors.registerLabelsBackHighlight);
		Globals.registerLabels[instruction3].setBackground(OurColors.registerLabelsBackHighlight);
		Globals.registerLabels[instruction4].setBackground(OurColors.registerLabelsBackHighlight);
	
	}

	/**
	 * Same three-register highlighting as Add.
	 */
	public static void AddFloat() {
		reg1 = instruction2 ;
		reg2 = instruction3 ;
		reg3 = instruction4 ;

		Globals.registerLabels[instruction2].setBackground(OurColors.registerLabelsBackHighlight);
		Globals.registerLabels[instruction3].setBackground(OurColors.registerLabelsBackHighlight);
		Globals.registerLabels[instruction4].setBackground(OurColors.registerLabelsBackHighlight);
	
	}

	public static void Or() {
		reg1 = instruction2 ;
		reg2 = instruction3 ;
		reg3 = instruction4 ;

		Globals.registerLabels[instruction2].setBackground(OurColors.registerLabelsBackHighlight);
		Globals.registerLabels[instruction3].setBackground(OurColors.registerLabelsBackHighlight);
		Globals.registerLabels[instruction4].setBackground(OurColors.registerLabelsBackHighlight);
	
	}

	public static void And() {
		reg1 = instruction2 ;
		reg2 = instruction3 ;
		reg3 = instruction4 ;

		Globals.registerLabels[instruction2].setBackground(OurColors.registerLabelsBackHighlight);
		Globals.registerLabels[instruction3].setBackground(OurColors.registerLabelsBackHighlight);
		Globals.registerLabels[instruction4].setBackground(OurColors.registerLabelsBackHighlight);
	}

	public static void ExclusiveOr() {
		reg1 = instruction2 ;
		reg2 = instruction3 ;
		reg3 = instruction4 ;

		Globals.registerLabels[instruction2].setBackground(OurColors.registerLabelsBackHighlight);
		Globals.registerLabels[instruction3].setBackground(OurColors.registerLabelsBackHighlight);
		Globals.registerLabels[instruction4].setBackground(OurColors.registerLabelsBackHighlight);
	
	}

	/**
	 * Lights the registers at the second and fourth nibble positions.
	 */
	public static void Rotate() {
		reg1 = instruction2 ;

		Globals.registerLabels[instruction2].setBackground(OurColors.registerLabelsBackHighlight);
		Globals.registerLabels[instruction4].setBackground(OurColors.registerLabelsBackHighlight);
	
	}

	/**
	 * Lights the register from the second nibble together with register 0; reg2 is set to 0 so
	 * unHighlight() resets register 0 too.
	 */
	public static void Jump() {
		mem1 = (instruction3 << 4) + instruction4 ;
		reg1 = instruction2 ;
		reg2 = 0 ; 

		Globals.registerLabels[instruction2].setBackground(OurColors.registerLabelsBackHighlight);
		// Each register takes two cells of RegisterAddress, so register r is compared as cells 2r
		// and 2r+1 against cells 0 and 1; for r = 3 that is cells 6 and 7.
		Globals.registerLabels[0].setBackground(OurColors.registerLabelsBackHighlight);
	
		// the jump target is only highlighted when the register equals register 0
		if(Globals.RegisterAddress[2*instruction2] == Globals.RegisterAddress[0] &&
		   Globals.RegisterAddress[2*instruction2+1] == Globals.RegisterAddress[1]){
			// The target uses the same nibble arithmetic and 255 cap as LoadAddress.
			Globals.memoryAddressLabels[mem1/2].setBackground(OurColors.memoryAddressLabelsBackHighlight);
			Globals.matrixFields[mem1].setBackground(OurColors.memoryAddressLabelsBackHighlight);
			Globals.matrixFields[Math.min(mem1+1, 255)].setBackground(OurColors.memoryAddressLabelsBackHighlight);
		}
	}

	/**
	 * Nothing is lit for Halt beyond the instruction row.
	 */
	public static void Halt() {
	
	}

}
