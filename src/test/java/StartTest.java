/*
 * Checks the window after start: its title, the four menus in order, the six icon buttons, and a
 * chart somewhere in its component tree.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import info.monitorenter.gui.chart.Chart2D;

import org.junit.Test;

public class StartTest extends App
{
	@Test
	public void startShowsTheMainWindow() throws Exception
	{
		assertNotNull("main window shown", App.window);
		assertEquals("Sound Slug", App.window.getTitle());
		assertEquals(4, App.window.getJMenuBar().getMenuCount());
		String[] menus = {"File", "View", "Advanced", "Help"};
		for (int i = 0; i < menus.length; i++)
			assertEquals(menus[i], App.window.getJMenuBar().getMenu(i).getText());
		assertTrue(App.button("media-record.png").isEnabled());
		// App.button throws when no button matches, so these calls only assert that each button is
		// present.
		App.button("media-playback-stop-7.png");
		App.button("arrow-right.png");
		App.button("media-playback-pause.png");
		App.button("dialog-more.png");
		App.button("edit-remove-3.png");
		assertNotNull(App.find(App.window, Chart2D.class, null));
	}
}
