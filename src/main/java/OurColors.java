import java.awt.Color;

public class OurColors {

  // This is where all of the colors for our GUI are stored.

  public static final Color buttonFore = Color.black;
  public static final Color buttonBack = Color.lightGray; 

  public static final Color fieldFore = Color.black;
  public static final Color fieldBack = Color.lightGray; 

  /**
   * inner, outer and titles must stay above the fields that reuse them. Java rejects a static
   * field referring by simple name to one declared later. Changing one of them recolours every
   * alias.
   */
  public final static Color inner   =   new Color(158, 180, 180); 
  public final static Color outer   =   new Color(127, 128, 127); 
  public final static Color titles  =   new Color(220, 220, 220);

  // The labels for memory addresses in memory panel.
  public static final Color memoryAddressLabelsFore = Color.black; 
  public static final Color memoryAddressLabelsBack = inner; 
  
  // The labels & catch all for the highlighted memory address panel.
  public static final Color memoryAddressLabelsBackHighlight = new Color(189, 255, 153);

  // The labels for the memory address output in memory panel.
  public static final Color memoryAddressOutputLabelsFore = Color.black; 
  public static final Color memoryAddressOutputLabelsBack = inner; 

  // The labels for the memory's output in memory panel.
  public static final Color outputLabelsFore = Color.black; 
  public static final Color outputLabelsBack = inner; 


  // The labels for registers in register panel.
  public static final Color registerLabelsFore = Color.black; 
  public static final Color registerLabelsBack = outer; 
  // And their highlighted states.
  public static final Color registerLabelsBackHighlight = new Color(121, 181, 248); 

  // The labels for the outputs of registers in register panel.
  public static final Color registerOutputLabelsFore = Color.black; 
  public static final Color registerOutputLabelsBack = Color.lightGray; 

  // The error text.
  public static final Color errorText = Color.red; 

  // And its heading.
  public static final Color registerPanelLabel = titles;

  // The Program Counter's title
  public static final Color programCounterTitleLabel = titles;

  // And it's headings.
  public static final Color memoryPanelLabel = titles;

  // The Help and it's title.
  public static final Color helpLabel = Color.black; 

  public static final Color innerBackground = inner;
  public static final Color outerBackground = outer;

  // The foreground and background colors to use for the text entry boxes
  public static final Color inputFieldsFore = Color.black; 
  public static final Color inputFieldsBack = Color.lightGray; 

  // The program counter's text field.
  public static final Color programCounterFieldFore = Color.black; 
  public static final Color programCounterFieldBack = Color.lightGray; 

  // The bottom panel's output field's fore and backs colors.
  public static final Color bottomOutputFieldFore = Color.black; 
  /**
   * Operators switches the bottom field to this colour for missing-value warnings and resets it to
   * bottomOutputFieldFore at each step.
   */
  public static final Color bottomOutputFieldForeHighlight = Color.red; 
  public static final Color bottomOutputFieldBack = Color.lightGray; 
  
}
