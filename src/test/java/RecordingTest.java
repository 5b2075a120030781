/*
 * Records through the record and stop buttons and checks the held samples, their loudness, and a
 * spectrum peak within 5 Hz of 440, both live and after stopping. A later recording must replace
 * the earlier one rather than add to it.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Needs the stand-in sound device (stubs/pulse.pa, a 440 Hz sine as the microphone) running. */
public class RecordingTest extends App
{
	/** Records for the given time and returns how many points the graph held while recording. */
	static int record(long millis) throws Exception
	{
		App.click(App.button("media-record.png"));
		Thread.sleep(millis);
		// The size is read before stop is pressed, so it counts the points drawn live.
		int live = App.trace().getSize();
		App.click(App.button("media-playback-stop-7.png"));
		return live;
	}

	static int loudest(int[] samples)
	{
		// Starts at 0, so an empty array gives 0.
		int max = 0;
		for (int s : samples)
			max = Math.max(max, Math.abs(s));
		return max;
	}

	@Test
	public void recordThenStopHoldsTheSoundAndItsSpectrum() throws Exception
	{
		assertTrue("graph filled live", record(1000) > 0);
		int samples = App.main.sr.getAmpSize();
		// Accepts anything from half a second (22050 samples) up to three seconds.
		assertTrue("about a second held: " + samples, samples > 22050 && samples < 3 * 44100);
		assertTrue("not silent", loudest(App.main.sr.ampBuffer[0]) > 1000);
		assertTrue(App.trace().getSize() > 0);
		assertTrue(App.button("arrow-right.png").isEnabled());

		App.click(App.menu("View", "Frequency Domain"));
		assertEquals(440, App.main.sr.getHighFreq(), 5);
		assertTrue(App.trace().getName().contains("Highest"));

		// Recording with the frequency view chosen must fill the spectrum live, under the name
		// Frequency Domain.
		assertTrue("spectrum filled live", record(1500) > 0);
		assertEquals("Frequency Domain", App.trace().getName());

		Thread.sleep(3000);
		record(1000);
		samples = App.main.sr.getAmpSize();
		// Less than two seconds held shows the one-second recording did not add to the 1.5-second
		// one before it.
		assertTrue("a later recording holds only its own second: " + samples, samples < 2 * 44100);
	}
}
