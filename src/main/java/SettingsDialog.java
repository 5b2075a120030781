import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Toolkit;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;

/**
 * This is the dialog class that 
 * allows the user to view and edit
 * the settings of the simulation.
 */
public class SettingsDialog extends JDialog{
	private static final long serialVersionUID = 1L;
	
	//the SettingHolder to pass the settings along with
	SettingHolder sh;
	
	//available colors
	// these coorespond to the Colors held in SettingHolder
	String[] colorChoices = {"Blue","Red" ,"Green" ,"Yellow" ,"Black" ,"Pink" ,"Orange" ,"Magenta" };
	
	//user messages
	final JLabel errorLabel = new JLabel("Invalid Input");
	
	//user input fields
	final JTextField fmax = new JTextField();
	final JTextField tmax = new JTextField();
	final JTextField tmin = new JTextField();
	final JComboBox<String> tcolor = new JComboBox<String>(colorChoices);
	final JComboBox<String> fcolor = new JComboBox<String>(colorChoices);
	
	// constructor
	public SettingsDialog(JButton canc, JButton app, SettingHolder s){
		// basic dialog initialization
		super();
		
		// initialize the SettingsHolder that the settings are to be
		// read from and written to
		sh = s;
		
		//make the tabbed pane
		JTabbedPane tabPane = new JTabbedPane();
		// make the settings panel
		JPanel displayPanel = makeDisplay(canc,app);
		
		//add the panels in tabs to the tabbed pane
		tabPane.addTab("Display", displayPanel);
		
		// add the tabbed pane to the dialog content pane
		getContentPane().add(tabPane);
		
		// basic window settings
		pack();
		setTitle("Settings");
		// The icon is looked up next to the Main class; if the resource is missing, getResource
		// returns null.
		setIconImage(Toolkit.getDefaultToolkit().getImage(Main.class.getResource("sound-slug-logo.png")));
		setLocation(200,200);
		// setSize after pack overrides the packed size, so the dialog is always 300 by 300.
		setSize(300,300);
	}
	
	// this method generates the sub panel for the "Display" tab
	private JPanel makeDisplay(JButton cancel, JButton apply){
		//make a bunch of components
		JPanel answer = new JPanel();
		JPanel tpanel = new JPanel();
		JPanel fpanel = new JPanel();
		JPanel timeSection = new JPanel();
		JPanel freqSection = new JPanel();
		JPanel buttonPanel = new JPanel();
		JPanel bottomPanel = new JPanel();
		JLabel maxlabel = new JLabel("Max y");
		JLabel minlabel = new JLabel("Min y");
		JLabel maxlabel2 = new JLabel("Max y");
		JLabel clabel1 = new JLabel("Color");
		JLabel clabel2 = new JLabel("Color");
		JLabel timeLabel = new JLabel("Time Domain");
		JLabel freqLabel = new JLabel("Frequency Domain");
		
		//initialize the values
		errorLabel.setFont( new Font("Dialog", Font.BOLD, 20));
		errorLabel.setForeground(Color.RED);
		// If parseColor gives "" for a Color outside the list, setSelectedItem ignores it and the
		// first choice, "Blue", stays selected.
		fcolor.setSelectedItem(SettingHolder.parseColor(sh.getFColor()));
		tcolor.setSelectedItem(SettingHolder.parseColor(sh.getTColor()));
		timeLabel.setFont(new Font("Dialog", Font.BOLD, 14));
		freqLabel.setFont(new Font("Dialog", Font.BOLD, 14));
		fmax.setText(Double.toString(sh.getFMax()));
		tmax.setText(Double.toString(sh.getTMax()));
		tmin.setText(Double.toString(sh.getTMin()));
		
		//arrange the components
		tpanel.setLayout(new GridLayout(3,2));
		// The frequency plot has only a max and a color, so two rows.
		fpanel.setLayout(new GridLayout(2,2));
		tpanel.add(maxlabel);
		tpanel.add(tmax);
		tpanel.add(minlabel);
		tpanel.add(tmin);
		tpanel.add(clabel1);
		tpanel.add(tcolor);
		fpanel.add(maxlabel2);
		fpanel.add(fmax);
		fpanel.add(clabel2);
		fpanel.add(fcolor);
		timeSection.setLayout(new BorderLayout());
		freqSection.setLayout(new BorderLayout());
		timeSection.add(timeLabel,BorderLayout.NORTH);
		timeSection.add(tpanel,BorderLayout.CENTER);
		freqSection.add(freqLabel,BorderLayout.NORTH);
		freqSection.add(fpanel,BorderLayout.CENTER);
		buttonPanel.add(apply);
		buttonPanel.add(cancel);
		bottomPanel.setLayout(new BorderLayout());
		bottomPanel.add(buttonPanel,BorderLayout.CENTER);
		// The error label is hidden until collectSettings fails, and hidden again after a later
		// success.
		errorLabel.setVisible(false);
		bottomPanel.add(errorLabel,BorderLayout.SOUTH);
		answer.setLayout(new GridLayout(3,1));
		answer.add(timeSection);
		answer.add(freqSection);
		answer.add(bottomPanel);
		
		//return the completed panel
		return answer;
	}
	
	// this method reads the values from the user input fields and 
	// writes them into the SettingsHolder
	public boolean collectSettings(){
		//initialize tracking variable
		boolean valid = false;
		
		//try to read user input
		//display an error if there was an issue
		try{
			//get raw input
			double fx = Double.parseDouble(fmax.getText());
			// All three fields are parsed before anything is written, so a bad entry in any of
			// them leaves the holder untouched.
			double tn = Double.parseDouble(tmin.getText());
			double tx = Double.parseDouble(tmax.getText());
			
			//set the settings
			sh.setFreqMax(fx);
			// Order is tmin then tmax here, matching setTimeBounds(min, max); swapping them
			// silently inverts the range.
			sh.setTimeBounds(tn, tx);
			// parseColorString always returns a Color, so a missing selection becomes BLACK rather
			// than an exception.
			sh.setFColor(SettingHolder.parseColorString((String)fcolor.getSelectedItem()));
			sh.setTColor(SettingHolder.parseColorString((String)tcolor.getSelectedItem()));
			errorLabel.setVisible(false);
			valid = true;
			
		}
		catch(Exception ex){
    		// Any failure, including a parse error, lands here; the holder keeps its old values
    		// and the error label is shown.
    		System.out.println("Error parsing input");
    		ex.printStackTrace();
    		errorLabel.setVisible(true);
    		valid = false;
    	}
		
		//return the success or failure code
		return valid;
	}
	
}
