import java.awt.Color;

/**
 * This class holds most of the settings used to control 
 * the visual aspects of the simulation.
 */
public class SettingHolder {
	//frequency display size
	protected double fmax;
	
	//time display size
	protected double tmax;
	protected double tmin;
	
	//colors to display the two plots in
	Color tcolor;
	Color fcolor;
	
	//default settings
	SettingHolder(){
		// Defaults give a symmetric time range of -10000 to 10000.
		fmax = 50.0;
		tmax = 10000.0;
		tmin = -10000.0;
		tcolor = Color.BLUE;
		fcolor = Color.RED;
	}
	
	// parameterized constructor
	SettingHolder(double fx, double tx, double tn, Color tc, Color fc){
		fmax = fx;
		tmax = tx;
		tmin = tn;
		tcolor = tc;
		fcolor = fc;		
	}
	
	// set max frequency to display
	public void setFreqMax(double nmax){
		fmax = nmax;
	}
	
	// sets the upper and lower bounds of the time domain
	public void setTimeBounds(double min, double max){
		// No check that min is below max; callers get the bounds exactly as passed.
		tmin = min;
		tmax = max;
	}
	
	// sets the frequency plot color with a Color object
	public void setFColor(Color c){
		fcolor = c;
	}
	
	// sets the frequency plot color with a String
	public void setFColor(String c){
		fcolor = parseColorString(c);
	}
	
	// sets the time plot color with a Color object
	public void setTColor(Color c){
		tcolor = c;
	}
	
	// sets the time plot color with a String
	public void setTColor(String c){
		tcolor = parseColorString(c);
	}
	
	// getters
	public double getFMax(){
		return fmax;
	}
	public double getTMax(){
		return tmax;
	}
	public double getTMin(){
		return tmin;
	}
	public Color getTColor(){
		return tcolor;
	}
	public Color getFColor(){
		return fcolor;
	}
	
	/**
	 * this method is a convenience method used to turn 
	 * Color objects into Strings.
	 * @param c - the Color object to be converted
	 */
	public static String parseColor(Color c){
		String answer = "";
		// Matches by reference, so only the shared Color constants get a name; any other Color,
		// even an equal one, gives "".
		if(c == Color.BLUE){answer = "Blue";} 
		else if(c == Color.RED){ answer = "Red";} 
		else if(c == Color.GREEN){ answer = "Green";} 
		else if(c == Color.YELLOW){ answer = "Yellow";} 
		else if(c == Color.BLACK){ answer = "Black";} 
		else if(c == Color.PINK){ answer = "Pink";} 
		else if(c == Color.ORANGE){ answer = "Orange";} 
		else if(c == Color.MAGENTA){ answer = "Magenta";} 
		
		// An empty result matches no entry in the dialog's choices, so its combo box keeps its
		// current selection.
		return answer;
	}
	
	/**
	 * this method is a convenience method used to turn 
	 * Strings into Color objects.
	 * @param instring - the String to be converted
	 */
	public static Color parseColorString(String instring){
		Color answer;
		// Any unknown or null name falls through to BLACK, which is why "Black" needs no branch of
		// its own.
		if("Blue".equals(instring)){answer =  Color.BLUE;} 
		else if("Red".equals(instring)){ answer =  Color.RED;} 
		else if("Green".equals(instring)){ answer =  Color.GREEN;} 
		else if("Yellow".equals(instring)){ answer =  Color.YELLOW;} 
		else if("Pink".equals(instring)){ answer =  Color.PINK;} 
		else if("Orange".equals(instring)){ answer =  Color.ORANGE;} 
		else if("Magenta".equals(instring)){ answer =  Color.MAGENTA;} 
		else{ answer =  Color.BLACK;} 
		return answer;
	}
}
