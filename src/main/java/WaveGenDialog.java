/*
 * Builds a dialog where amplitude, frequency and duration are typed as whole numbers and read back
 * through the getters; the caller supplies the apply and cancel buttons and handles their actions.
 */
import java.awt.GridLayout;
import java.awt.Toolkit;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class WaveGenDialog extends JDialog
{
	private static final long serialVersionUID = 1L;
	JPanel top;
    JTextField ampBox,durationBox,hzBox;
	 JLabel ampLabel, durationLabel,hzLabel;

   public WaveGenDialog(JButton apply, JButton cancel, String title)
	{
		 top = new JPanel();
		 // Cells fill left to right in adding order, so each label sits beside its field and the
		 // two buttons share the fourth row.
		 top.setLayout(new GridLayout(4,2));
		 ampBox = new JTextField();
		 durationBox = new JTextField();
		 hzBox = new JTextField();
		 ampLabel = new JLabel("Amplitude");
		 durationLabel = new JLabel("Duration in seconds");
		 hzLabel = new JLabel("Frequency in hz");
		 top.add(ampLabel);
		 top.add(ampBox);
		 top.add(hzLabel);
		 top.add(hzBox);
		 top.add(durationLabel);
		 top.add(durationBox);
		 top.add(apply);
		 top.add(cancel);
		 this.add(top);
		 this.pack();
		 setTitle(title);
		 setIconImage(Toolkit.getDefaultToolkit().getImage(Main.class.getResource("sound-slug-logo.png")));
		 setLocation(200,200);
		 // Runs after pack, so this fixed 300 by 200 size replaces the packed size.
		 setSize(300,200);
   }
	 public int getAmp()
	 {
		 // Integer.parseInt throws NumberFormatException on empty or non-integer text such as
		 // "2.5".
		 return Integer.parseInt(ampBox.getText());
	 }
	 public int getDuration()
	 {
		 return Integer.parseInt(durationBox.getText());
	 }
	 public int getHz()
	 {
		 return Integer.parseInt(hzBox.getText());
	 }

}
