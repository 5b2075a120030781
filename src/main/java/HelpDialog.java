/*
 * Shows a help window with a topic list on the left and a scrolling text area on the right.
 * Choosing a topic loads its text resource into the shared text field, copies that into the area
 * and scrolls back to the top; the constructor loads the starting topic before packing.
 */
import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.ListSelectionModel;
import javax.swing.ScrollPaneConstants;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

public class HelpDialog extends JDialog {

	private static final long serialVersionUID = 1L;

	/**
	 * The listener compares selections against these same literals, so renaming a topic means
	 * renaming its branch too.
	 */
	String[] helpTopics = {"Getting Started","Settings","Time Domain Graph",
						  "Frequency Domain Graph","Sine/Cosine wave generation"};
	final JTextArea helpArea = new JTextArea();
	final JList<String> helpList = new JList<String>(helpTopics);
	final JScrollPane scroll;
	
	/**
	 * Holds the most recently loaded file contents; readFiletoText writes it and callers then copy
	 * it into helpArea.
	 */
	String text;
	
	public HelpDialog()
	{
		JPanel top = new JPanel();
		top.setLayout(new BorderLayout());
		
		helpList.setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);
		helpList.setLayoutOrientation(JList.HORIZONTAL_WRAP);
		helpList.addListSelectionListener(new ListSelectionListener()
		{
			public void valueChanged(ListSelectionEvent e) {
				String s = helpList.getSelectedValue();
				if (s == "Getting Started") {
					readFiletoText("startHelp.txt");
				} else if (s == "Settings") {
					readFiletoText("settingHelp.txt");
				} else if (s == "Time Domain Graph") {
					readFiletoText("timeHelp.txt");
				} else if (s == "Frequency Domain Graph") {
					readFiletoText("freqHelp.txt");
				} else if (s == "Sine/Cosine wave generation") {
					readFiletoText("waveHelp.txt");
				}
				// If no branch matched, for example when the selection is cleared, text keeps the
				// last loaded contents and is shown again.
				helpArea.setText(text);
				resetWindow();
			}
			});
		
		helpArea.setWrapStyleWord(true);
		helpArea.setLineWrap(true);
		
		scroll = new JScrollPane(helpArea);
		scroll.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
		scroll.setPreferredSize(new Dimension(300, 600));
		
		top.add(helpList,BorderLayout.WEST);
		top.add(scroll,BorderLayout.CENTER);
		readFiletoText("startHelp.txt");
		helpArea.setText(text);
		
		
		add(top);
		pack();
		setTitle("Help");
		setIconImage(Toolkit.getDefaultToolkit().getImage(Main.class.getResource("sound-slug-logo.png")));
		setLocation(200,200);
		setSize(700,400);
	}

	public void resetWindow() {
		
		// Returns the scroll bar to the top so a newly loaded topic starts at its first line.
		scroll.getVerticalScrollBar().setValue(0);
	}
	
	void readFiletoText(String fileName) {
		// Resolves the name relative to this class's package on the classpath.
		InputStream stream = this.getClass().getResourceAsStream(fileName);
		try {
			BufferedReader reader = new BufferedReader(new InputStreamReader(stream));
			String line = null;
			// Reset before reading so lines build fresh contents, each ending with a newline.
			text = "";
			while ((line = reader.readLine()) != null) {
				text += line + "\n";
			}
			reader.close();
			return;
		} catch (Exception e) {e.printStackTrace();}
		
	}
	
}
