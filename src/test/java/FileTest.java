/*
 * Exercises the File menu: New, Open, Save with its replace prompt, and Exit. Open, Save and Exit
 * are started with clickLater, because Open and Save show a modal chooser and Save may also show a
 * prompt. The test then awaits that dialog, answers it on the event dispatch thread, and calls
 * settle before reading results. Saved files are read back with javax.sound and decoded with
 * SoundRecorder.getUnscaledAmplitude, then compared with the recorder's ampBuffer. All files are
 * made in a TemporaryFolder, which JUnit creates for each test and deletes afterwards.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;
import java.security.Permission;

import javax.sound.sampled.AudioFileFormat;
import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class FileTest extends App
{
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/** Picks a file for the File menu's item through its chooser. */
	static void choose(String item, final File file) throws Exception
	{
		// approveSelection on the event dispatch thread closes the chooser with file as its
		// choice, and the blocked handler then goes on.
		App.clickLater(App.menu("File", item));
		final JFileChooser chooser = App.await(JFileChooser.class);
		App.edt(new Runnable()
		{
			public void run()
			{
				chooser.setSelectedFile(file);
				chooser.approveSelection();
			}
		});
	}

	/**
	 * option is a JOptionPane constant; the message is checked first, so a different prompt fails
	 * the test before it is answered.
	 */
	static void answer(final int option) throws Exception
	{
		final JOptionPane pane = App.await(JOptionPane.class);
		assertEquals("Replace existing file?", pane.getMessage());
		App.edt(new Runnable()
		{
			public void run()
			{
				pane.setValue(option);
			}
		});
	}

	/** Waits until the menu handler that the dialog held up has run to its end. */
	static void settle() throws Exception
	{
		// The empty task is queued behind the events already posted, so invokeAndWait returns only
		// after they have run.
		App.edt(new Runnable()
		{
			public void run()
			{
			}
		});
	}

	static int[] read(File file) throws Exception
	{
		// The decoder is given raw bytes alone, so the sample rate and sample size are asserted
		// first.
		AudioInputStream in = AudioSystem.getAudioInputStream(file);
		assertEquals(44100, in.getFormat().getSampleRate(), 0);
		assertEquals(16, in.getFormat().getSampleSizeInBits());
		return SoundRecorder.getUnscaledAmplitude(in.readAllBytes(), 1)[0];
	}

	@Test
	public void newEmptiesTheGraph() throws Exception
	{
		// A generated sine makes the graph non-empty before New is tested.
		App.generate("Generate Sine Wave", 5000, 300, 1);
		assertTrue(App.trace().getSize() > 0);
		App.click(App.menu("File", "New"));
		assertEquals(1, App.main.chart.getTraces().size());
		assertEquals(0, App.trace().getSize());
		// Checks the object itself, not just equal content, so the recorder and the chart share
		// one trace after New.
		assertSame("the recorder draws into the new trace", App.trace(), App.main.sr.trace);
	}

	@Test
	public void openGraphsAWavAndReportsBadFiles() throws Exception
	{
		// A sawtooth from -2500 to 2450 in steps of 50 that repeats every 100 samples; for
		// example, i = 150 gives 50 * 50 - 2500 = 0.
		int[] samples = new int[3000];
		for (int i = 0; i < samples.length; i++)
			samples[i] = (i % 100) * 50 - 2500;
		// The bytes come from the program's own intToBytes and are written as 16-bit signed
		// little-endian mono WAV at 44100 Hz, with one frame per sample.
		byte[] bytes = App.main.sr.intToBytes(samples).toByteArray();
		File wav = folder.newFile("tone.wav");
		AudioSystem.write(new AudioInputStream(new ByteArrayInputStream(bytes),
				new AudioFormat(44100, 16, 1, true, false), samples.length), AudioFileFormat.Type.WAVE, wav);
		choose("Open", wav);
		settle();
		assertArrayEquals(samples, App.main.sr.ampBuffer[0]);
		assertTrue(App.trace().getSize() > 0);

		// A file named .wav that holds text, and a path that does not exist; neither may replace
		// the held sound or close the window.
		File text = folder.newFile("notes.wav");
		Files.write(text.toPath(), "not a wav".getBytes());
		choose("Open", text);
		choose("Open", new File(folder.getRoot(), "missing.wav"));
		settle();
		assertArrayEquals("the held sound stays", samples, App.main.sr.ampBuffer[0]);
		assertTrue(App.window.isShowing());
	}

	@Test
	public void saveWritesTheSoundAndAsksBeforeReplacing() throws Exception
	{
		App.generate("Generate Sine Wave", 6000, 441, 2);
		// Saving to tone with no extension is expected to write tone.wav.
		File file = new File(folder.getRoot(), "tone");
		File saved = new File(folder.getRoot(), "tone.wav");
		choose("Save", file);
		settle();
		int[] first = read(saved);
		assertArrayEquals(App.main.sr.ampBuffer[0], first);

		// A cosine of different amplitude and length, so a replaced file differs from the first
		// one.
		App.generate("Generate Cosine Wave", 3000, 441, 1);
		choose("Save", file);
		answer(JOptionPane.NO_OPTION);
		settle();
		assertArrayEquals("kept after No", first, read(saved));

		choose("Save", file);
		answer(JOptionPane.YES_OPTION);
		settle();
		assertArrayEquals("replaced after Yes", App.main.sr.ampBuffer[0], read(saved));
	}

	@Test
	@SuppressWarnings("removal")
	public void exitEndsTheProgramWithStatusZero() throws Exception
	{
		// -1 means exit has not been called yet. checkExit records the status and throws so that
		// the test JVM keeps running; the empty checkPermission allows everything else.
		final int[] status = {-1};
		System.setSecurityManager(new SecurityManager()
		{
			public void checkPermission(Permission perm)
			{
			}

			public void checkExit(int code)
			{
				status[0] = code;
				throw new SecurityException("exit stopped by the test");
			}
		});
		try
		{
			// Polls up to 100 times, 20 ms apart, for the status to be recorded.
			App.clickLater(App.menu("File", "Exit"));
			for (int i = 0; i < 100 && status[0] == -1; i++)
				Thread.sleep(20);
		} finally
		{
			// Removes the manager even when the test fails, so later tests run without it.
			System.setSecurityManager(null);
		}
		assertEquals(0, status[0]);
	}
}
