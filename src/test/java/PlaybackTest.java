/*
 * Records through RecordingTest.record and then presses play, watching the recorder's
 * sourceDataLine. A full playback of one second must keep the line open for more than 500 ms and
 * drain the stream. Pause must close the line well before the sound's length, with bytes left
 * unread. Each wait ends after 10 seconds at most.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Needs the stand-in sound device (stubs/pulse.pa) running. */
public class PlaybackTest extends App
{
	@Test
	public void playSendsTheRecordingToTheSpeakerUntilItDrains() throws Exception
	{
		RecordingTest.record(1000);
		long start = System.currentTimeMillis();
		App.click(App.button("arrow-right.png"));
		while (App.main.sr.sourceDataLine.isOpen() && System.currentTimeMillis() - start < 10000)
			Thread.sleep(20);
		long took = System.currentTimeMillis() - start;
		assertFalse("line closed after draining", App.main.sr.sourceDataLine.isOpen());
		assertEquals("all of the sound was read", 0, App.main.sr.audioInputStream.available());
		assertTrue("played in real time: " + took, took > 500);
	}

	@Test
	public void pauseEndsAPlaybackEarly() throws Exception
	{
		RecordingTest.record(4000);
		long start = System.currentTimeMillis();
		App.click(App.button("arrow-right.png"));
		// Lets playback run for 300 ms before pause is pressed.
		Thread.sleep(300);
		App.click(App.button("media-playback-pause.png"));
		while (App.main.sr.sourceDataLine.isOpen() && System.currentTimeMillis() - start < 10000)
			Thread.sleep(20);
		long took = System.currentTimeMillis() - start;
		// Converts the sound's length to milliseconds; for example, 176400 samples * 1000 / 44100
		// = 4000 ms, so the playback must end before 3000 ms.
		long length = App.main.sr.getAmpSize() * 1000L / 44100;
		assertTrue("ended early: " + took + " of " + length + " ms", took < length - 1000);
		assertTrue("sound left unplayed", App.main.sr.audioInputStream.available() > 0);
	}
}
