/*
 * Runs against one 10-second, 441 Hz sine generated before this class's tests, and checks view
 * switching, the zoom buttons and the slider. The zoom and slider results are read through step
 * and the trace's maximum size. The tests share the program's view and zoom state.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import info.monitorenter.gui.chart.IAxis;
import info.monitorenter.gui.chart.ITracePoint2D;

import java.util.Iterator;

import javax.swing.AbstractButton;

import org.junit.BeforeClass;
import org.junit.Test;

public class ViewTest extends App
{
	@BeforeClass
	public static void generateALongSine() throws Exception
	{
		App.generate("Generate Sine Wave", 7000, 441, 10);
	}

	/** The sample step between the first two drawn points. */
	static long step()
	{
		Iterator<ITracePoint2D> points = App.trace().iterator();
		double x = points.next().getX();
		// Scales the x gap by 44100 to give samples; for example, a gap of 0.00059 gives
		// round(26.0) = 26.
		return Math.round((points.next().getX() - x) * 44100);
	}

	static void slide(final int value) throws Exception
	{
		App.edt(new Runnable()
		{
			public void run()
			{
				// Setting the value on the event dispatch thread means its listeners have run when
				// slide returns.
				App.main.graphSlider.setValue(value);
			}
		});
	}

	@Test
	public void viewsRebuildTheGraphForTheirDomain() throws Exception
	{
		AbstractButton zoom = App.button("dialog-more.png");
		App.click(App.menu("View", "Frequency Domain"));
		IAxis<?> x = App.main.chart.getAxisX();
		assertEquals("hz", x.getAxisTitle().getTitle());
		assertEquals("Magnitude", App.main.chart.getAxisY().getAxisTitle().getTitle());
		// In the frequency view the x axis stops at 5000 Hz, and both zoom and the slider are
		// turned off.
		assertEquals(5000, x.getRangePolicy().getRange().getMax(), 0);
		assertTrue(App.trace().getName().startsWith("Frequency Distribution -  Highest: "));
		assertTrue(App.trace().getName().endsWith(" at 441 hz"));
		assertFalse(zoom.isEnabled());
		assertFalse(App.main.graphSlider.isEnabled());

		App.click(App.menu("View", "Time Domain"));
		assertEquals("Time", App.main.chart.getAxisX().getAxisTitle().getTitle());
		assertEquals("Amplitude", App.main.chart.getAxisY().getAxisTitle().getTitle());
		assertEquals("Time Domain", App.trace().getName());
		assertTrue(App.trace().getSize() > 0);
		assertTrue(zoom.isEnabled());
		assertTrue(App.main.graphSlider.isEnabled());
	}

	@Test
	public void zoomStepsStayWithinTheirBounds() throws Exception
	{
		AbstractButton zoom = App.button("dialog-more.png");
		AbstractButton unzoom = App.button("edit-remove-3.png");
		// Each zoom takes 1000 off the trace's maximum size, down to a floor of 1000: 3000, 2000,
		// 1000, 1000. The two equal last steps show that the lowest level holds.
		int[] steps = {26, 18, 5, 5};
		for (int i = 0; i < steps.length; i++)
		{
			App.click(zoom);
			assertEquals(steps[i], step());
			assertEquals(Math.max(1000, 3000 - 1000 * i), App.trace().getMaxSize());
		}
		assertEquals(0, App.main.zoomLevel);
		// Each unzoom adds 1000 to the maximum size, up to 5000, and the step grows up to 50,
		// where it then stays.
		steps = new int[] {18, 26, 38, 50, 50};
		for (int i = 0; i < steps.length; i++)
		{
			App.click(unzoom);
			assertEquals(steps[i], step());
			assertEquals(Math.min(5000, 2000 + 1000 * i), App.trace().getMaxSize());
		}
		assertEquals(4, App.main.zoomLevel);
	}

	@Test
	public void sliderMovesTheDrawnWindow() throws Exception
	{
		App.click(App.menu("View", "Time Domain"));
		double end = App.trace().getMaxX();
		slide(4000);
		// 441000 samples over a slider of 5000 move 88 samples a tick
		double moved = (App.trace().getMaxX() - end) * 44100;
		// Moving from 5000 to 4000 is 1000 ticks, so the end moves back 88000 samples (about 2
		// seconds); the tolerance of 100 samples allows for rounding.
		assertEquals(-88 * 1000, moved, 100);
		slide(5000);
		// Assumes the slider sits at 5000 in the time view, so sliding back returns to the first
		// end.
		assertEquals(end, App.trace().getMaxX(), 0.01);
	}
}
