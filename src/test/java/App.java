/*
 * Starts the program and finds its frames, then gives tests helpers that run Swing work on the
 * event dispatch thread and wait for it. Other helpers find menu items, icon buttons and nested
 * components, and poll for dialogs. main and window are static and shared by every test that uses
 * them, so state one test leaves (held sound, view, zoom) is what the next test finds. A click
 * whose handler opens a modal dialog must use clickLater and then await, because click's
 * invokeAndWait would not return while that dialog is open.
 */
import info.monitorenter.gui.chart.ITrace2D;

import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.Window;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.AbstractButton;
import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;

import org.junit.BeforeClass;

/**
 * Test helper: starts the program as Main.main does, once for each test class that extends it, and
 * reaches its window, menus and buttons.
 */
public class App
{
	/**
	 * main is the frame that is a Main; window is another showing JFrame, whose menu bar and
	 * content pane the helpers search.
	 */
	static Main main;
	static JFrame window;

	@BeforeClass
	public static void start() throws Exception
	{
		Main.main(new String[0]);
		// Polls up to 100 times, 100 ms apart (about 10 seconds), until a showing JFrame is found;
		// if none appears, window stays null.
		for (int i = 0; i < 100 && window == null; i++)
		{
			Thread.sleep(100);
			for (Frame f : Frame.getFrames())
			{
				// Main is tested first, so the Main frame is never taken as window.
				if (f instanceof Main)
					main = (Main) f;
				else if (f instanceof JFrame && f.isShowing())
					window = (JFrame) f;
			}
		}
	}

	/** The trace the chart shows. */
	static ITrace2D trace()
	{
		// Takes the first trace of the chart's set; the tests expect the chart to hold a single
		// trace.
		return main.chart.getTraces().first();
	}

	/**
	 * Runs the Callable on the event dispatch thread and blocks until it ends; a checked exception
	 * is wrapped, and invokeAndWait then throws InvocationTargetException to the caller.
	 */
	static <T> T edt(final Callable<T> c) throws Exception
	{
		final AtomicReference<T> result = new AtomicReference<T>();
		EventQueue.invokeAndWait(new Runnable()
		{
			public void run()
			{
				try
				{
					result.set(c.call());
				} catch (Exception e)
				{
					throw new RuntimeException(e);
				}
			}
		});
		return result.get();
	}

	static void edt(final Runnable r) throws Exception
	{
		EventQueue.invokeAndWait(r);
	}

	/**
	 * Because doClick runs inside invokeAndWait, the button's listeners have finished when this
	 * returns, so a test can check their effects at once.
	 */
	static void click(final AbstractButton b) throws Exception
	{
		edt(new Runnable()
		{
			public void run()
			{
				b.doClick(0);
			}
		});
	}

	/** Clicks later, for a handler that opens a modal dialog. */
	static void clickLater(final AbstractButton b)
	{
		// Returns at once, so the test thread is free to await the dialog and answer it.
		EventQueue.invokeLater(new Runnable()
		{
			public void run()
			{
				b.doClick(0);
			}
		});
	}

	/**
	 * Takes the first menu with that text, then the first item in it with that text; it fails the
	 * test with an AssertionError if nothing matches.
	 */
	static JMenuItem menu(String menu, String item)
	{
		JMenuBar bar = window.getJMenuBar();
		for (int i = 0; i < bar.getMenuCount(); i++)
		{
			JMenu m = bar.getMenu(i);
			if (m.getText().equals(menu))
				for (int j = 0; j < m.getItemCount(); j++)
					if (m.getItem(j).getText().equals(item))
						return m.getItem(j);
		}
		throw new AssertionError("no menu item " + menu + " > " + item);
	}

	/** The main window's button whose icon is the named image. */
	static AbstractButton button(String icon)
	{
		// Searches only the content pane's direct children. An ImageIcon built from a URL takes
		// the URL as its description, so matching its tail finds a button by its image file.
		for (Component c : window.getContentPane().getComponents())
			if (c instanceof AbstractButton && ((AbstractButton) c).getIcon() instanceof ImageIcon
					&& ((ImageIcon) ((AbstractButton) c).getIcon()).getDescription().endsWith("/" + icon))
				return (AbstractButton) c;
		throw new AssertionError("no button " + icon);
	}

	/**
	 * Depth-first search that returns the first match in component order, or null. A null text
	 * matches any component; a non-null text casts to AbstractButton, so text only works for
	 * button types.
	 */
	static <T extends Component> T find(Container root, Class<T> type, String text)
	{
		for (Component c : root.getComponents())
		{
			if (type.isInstance(c) && (text == null || text.equals(((AbstractButton) c).getText())))
				return type.cast(c);
			if (c instanceof Container)
			{
				T found = find((Container) c, type, text);
				if (found != null)
					return found;
			}
		}
		return null;
	}

	/** Waits for a showing window that holds a component of the given type. */
	static <T extends Component> T await(Class<T> type) throws Exception
	{
		// Tries 100 times, 50 ms apart (about 5 seconds). Hidden windows are skipped, so dialogs
		// disposed by earlier tests are not picked up.
		for (int i = 0; i < 100; i++)
		{
			for (Window w : Window.getWindows())
			{
				T found = w.isShowing() ? (type.isInstance(w) ? type.cast(w) : find(w, type, null)) : null;
				if (found != null)
					return found;
			}
			Thread.sleep(50);
		}
		throw new AssertionError("no window with " + type.getSimpleName());
	}

	/** Fills a wave dialog opened by the named Advanced item and presses Apply. */
	static void generate(String item, int amp, int hz, int seconds) throws Exception
	{
		// Uses click, not clickLater, so this relies on the item's handler returning while its
		// dialog stays open.
		click(menu("Advanced", item));
		final WaveGenDialog dialog = await(WaveGenDialog.class);
		dialog.ampBox.setText("" + amp);
		dialog.hzBox.setText("" + hz);
		dialog.durationBox.setText("" + seconds);
		// Apply runs on the event dispatch thread and finishes before generate returns, so the new
		// samples are in place; the dialog is then disposed on that thread.
		click(find(dialog, AbstractButton.class, "Apply"));
		edt(new Runnable()
		{
			public void run()
			{
				dialog.dispose();
			}
		});
	}
}
