/*
 * Checks the Help menu. Each topic in the help dialog's list must show its text resource exactly.
 * The About box must be an option pane titled About, with a version message and a logo 64 pixels
 * wide.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.io.InputStream;
import java.util.Scanner;
import java.util.concurrent.Callable;

import javax.swing.Icon;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.junit.Test;

public class HelpTest extends App
{
	@Test
	public void eachHelpTopicShowsItsOwnText() throws Exception
	{
		App.click(App.menu("Help", "Help"));
		final HelpDialog help = App.await(HelpDialog.class);
		// Index i in this array must match entry i in the dialog's list.
		String[] files = {"startHelp.txt", "settingHelp.txt", "timeHelp.txt", "freqHelp.txt", "waveHelp.txt"};
		// Goes from last to first, so each call moves the selection to a new index and index 0 is
		// selected last.
		for (int i = files.length - 1; i >= 0; i--)
		{
			final int topic = i;
			// Selecting and reading happen in one task on the event dispatch thread, so the text
			// read is the one set for that selection.
			String shown = App.edt(new Callable<String>()
			{
				public String call()
				{
					help.helpList.setSelectedIndex(topic);
					return help.helpArea.getText();
				}
			});
			// The resource is looked up relative to Main's package.
			InputStream in = Main.class.getResourceAsStream(files[i]);
			assertNotNull(files[i], in);
			// Using the \A delimiter makes the Scanner read the whole stream as one token.
			String text = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
			// The resource must not be blank, so an empty help area cannot match it.
			assertTrue(files[i], text.trim().length() > 0);
			assertEquals(files[i], text, shown);
		}
		help.dispose();
	}

	@Test
	public void aboutBoxShowsTheLogo() throws Exception
	{
		// clickLater is used because the About box is modal; setValue at the end closes it.
		App.clickLater(App.menu("Help", "About"));
		JOptionPane about = App.await(JOptionPane.class);
		assertEquals("About", ((JDialog) SwingUtilities.getWindowAncestor(about)).getTitle());
		assertTrue(about.getMessage().toString().startsWith("Sound Slug Version"));
		Icon logo = about.getIcon();
		assertEquals(64, logo.getIconWidth());
		about.setValue(JOptionPane.OK_OPTION);
	}
}
