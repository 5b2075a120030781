/*
 * Drives the Advanced menu through the App harness. The wave tests generate a sine and a cosine,
 * then check the samples the recorder holds and the peak of their spectrum. The settings test
 * applies chart limits and colours, and checks both accepted input and refused input. assertWave
 * switches to Frequency Domain and back to Time Domain, so the graph is left in the time view.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import info.monitorenter.util.Range;

import java.awt.Color;

import javax.swing.AbstractButton;

import org.junit.Test;

public class AdvancedTest extends App
{
	/** Checks the held wave's length, first sample and graph, then its spectrum's peak. */
	static void assertWave(int first) throws Exception
	{
		int[] samples = App.main.sr.ampBuffer[0];
		// Two seconds at 44100 samples a second gives 88200 samples.
		assertEquals(2 * 44100, samples.length);
		assertEquals(first, samples[0]);
		// At 44100 samples a second, 44100 / 441 = 100 samples make one period; the tolerance of 1
		// allows for rounding.
		assertEquals(first, samples[100], 1); // a whole period of 441 hz later
		assertTrue(App.trace().getSize() > 0);
		App.click(App.menu("View", "Frequency Domain"));
		assertEquals(441, App.main.sr.getHighFreq(), 1);
		App.click(App.menu("View", "Time Domain"));
	}

	@Test
	public void generateSineWave() throws Exception
	{
		App.generate("Generate Sine Wave", 8000, 441, 2);
		// A sine starts at zero.
		assertWave(0);
	}

	@Test
	public void generateCosineWave() throws Exception
	{
		App.generate("Generate Cosine Wave", 8000, 441, 2);
		// A cosine starts at its full amplitude, here 8000.
		assertWave(8000);
	}

	@Test
	public void settingsApplyNumbersAndRefuseOthers() throws Exception
	{
		App.click(App.menu("Advanced", "Settings"));
		SettingsDialog dialog = App.await(SettingsDialog.class);
		dialog.tmax.setText("5000");
		dialog.tmin.setText("-3000");
		dialog.fmax.setText("80");
		dialog.tcolor.setSelectedItem("Green");
		dialog.fcolor.setSelectedItem("Magenta");
		AbstractButton apply = App.find(dialog, AbstractButton.class, "Apply");
		App.click(apply);
		Range y = App.main.chart.getAxisY().getRangePolicy().getRange();
		assertEquals(-3000, y.getMin(), 0);
		assertEquals(5000, y.getMax(), 0);
		assertEquals(Color.GREEN, App.trace().getColor());
		assertEquals(Color.MAGENTA, App.main.settings.getFColor());
		assertEquals(80, App.main.settings.getFMax(), 0);
		assertFalse(dialog.errorLabel.isVisible());

		// A non-numeric tmax with a valid tmin refuses the whole Apply: both limits keep 5000 and
		// -3000, so no field is applied on its own.
		dialog.tmax.setText("high");
		dialog.tmin.setText("-1");
		App.click(apply);
		assertTrue("Invalid Input shown", dialog.errorLabel.isVisible());
		assertEquals(5000, App.main.settings.getTMax(), 0);
		assertEquals(-3000, App.main.settings.getTMin(), 0);
		dialog.dispose();
	}
}
