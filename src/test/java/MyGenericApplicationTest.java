/*
 * Drives MyGenericApplication the way its timer and keyboard would, by calling actionPerformed and
 * keyPressed directly, then paints it into an image and checks pixels and text. onSwingThread runs
 * each test body on the event thread and rethrows its failures. paint sizes the panel first, and
 * shows compares text only inside its drawn bounds. Together these cover start-up drawing, ticks
 * adding people and time, car movement limits, boarding and scoring, the car's rider cells,
 * dropping bored riders and game over.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;

import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * One test a job, through the game panel as main sets it up. Each test runs on the Swing event
 * thread, so that the panel's own timer can't tick in the middle of it.
 */
public class MyGenericApplicationTest {

	private static final Font SCORE_FONT = new Font("Helvetica", Font.PLAIN, 12);

	@Test
	public void startShowsSixFloorsTheCarAtFloorZeroAndNoPoints() throws Throwable {
		onSwingThread(() -> {
			MyGenericApplication app = new MyGenericApplication();
			BufferedImage screen = paint(app);
			assertEquals(6, app.building.getFloorList().size());
			for (int n = 0; n < 6; n++) {
				// Samples x 700 at y = 750 - 100n, one point per floor band: 750 for floor 0 up to
				// 250 for floor 5, so floor 0 is at the bottom.
				assertEquals(app.building.getFloorAtNum(n).getFloorColor().getRGB(), screen.getRGB(700, 750 - 100 * n));
			}
			// This is the floor 0 sample again, so floor 0's colour must be this light gray.
			assertEquals(new Color(200, 200, 200).getRGB(), screen.getRGB(700, 750));
			// Just inside the corner of the car, which starts at floor 0.
			assertEquals(Color.GRAY.getRGB(), screen.getRGB(101, 701));
			assertTrue(shows(screen, "0", SCORE_FONT, 20, 120));
		});
	}

	@Test
	public void eachTickAddsASecondAndThreePeopleWhosePointsDrop() throws Throwable {
		onSwingThread(() -> {
			MyGenericApplication app = new MyGenericApplication();
			tick(app);
			ArrayList<Person> first = waiting(app);
			assertEquals(3, first.size());
			for (Person p : first) {
				assertNotEquals(p.getCurrentFloor(), p.getDesiredFloor());
			}
			tick(app);
			assertEquals(2, app.getTime());
			assertEquals(6, waiting(app).size());
			for (Person p : waiting(app)) {
				// Each tick adds three people and costs everyone waiting one point, so those from
				// the first tick have 9 and the newest have 10.
				assertEquals(first.contains(p) ? 9 : 10, p.getPoints());
			}
			assertTrue(shows(paint(app), "2", new Font("Roman", Font.BOLD, 18), 20, 100));
		});
	}

	@Test
	public void upAndDownMoveTheCarOneFloorWithinTheBuilding() throws Throwable {
		onSwingThread(() -> {
			MyGenericApplication app = new MyGenericApplication();
			// Down at floor 0 and a sixth Up at floor 5 must both leave the car where it is.
			press(app, KeyEvent.VK_DOWN);
			assertEquals(0, app.el.getCurrentFloor());
			for (int i = 0; i < 6; i++) {
				press(app, KeyEvent.VK_UP);
			}
			assertEquals(5, app.el.getCurrentFloor());
			press(app, KeyEvent.VK_DOWN);
			assertEquals(4, app.el.getCurrentFloor());
		});
	}

	@Test
	public void spaceBoardsPeopleAndScoresRidersAtTheirFloor() throws Throwable {
		onSwingThread(() -> {
			MyGenericApplication app = new MyGenericApplication();
			Person p = new Person(0, app.building);
			app.building.getFloorAtNum(0).addPerson(p);
			PrintStream console = System.out;
			ByteArrayOutputStream printed = new ByteArrayOutputStream();
			// Captures printed output with autoflush. The finally block restores the console even
			// if an assertion fails mid-way.
			System.setOut(new PrintStream(printed, true));
			try {
				press(app, KeyEvent.VK_SPACE);
				assertTrue(app.el.getElevatorPersonList().contains(p));
				assertTrue(app.building.getFloorAtNum(0).getFloorPersonList().isEmpty());
				for (int i = 0; i < p.getDesiredFloor(); i++) {
					press(app, KeyEvent.VK_UP);
				}
				press(app, KeyEvent.VK_SPACE);
			} finally {
				System.setOut(console);
			}
			assertTrue(app.el.getElevatorPersonList().isEmpty());
			// The two presses together print the score before and after the delivery. Line
			// separators are normalised so the check does not depend on the platform.
			assertEquals("0\n10", printed.toString().trim().replace(System.lineSeparator(), "\n"));
			assertTrue(shows(paint(app), "10", SCORE_FONT, 20, 120));
		});
	}

	@Test
	public void theCarShowsAllTenRidersItTakes() throws Throwable {
		onSwingThread(() -> {
			MyGenericApplication app = new MyGenericApplication();
			for (int i = 0; i < 10; i++) {
				app.building.getFloorAtNum(0).addPerson(new Person(0, app.building));
			}
			press(app, KeyEvent.VK_SPACE);
			BufferedImage screen = paint(app);
			int cells = 0;
			// Scans rows 705, 738 and 771 across the car, counting each left edge of a black run
			// as one rider cell. The three rows together must hold ten.
			for (int y = 705; y < 800; y += 33) {
				for (int x = 100; x < 200; x++) {
					if (screen.getRGB(x, y) == Color.BLACK.getRGB() && screen.getRGB(x - 1, y) != Color.BLACK.getRGB()) {
						cells++;
					}
				}
			}
			assertEquals(10, cells);
		});
	}

	@Test
	public void aBoredRiderIsDroppedFromTheCar() throws Throwable {
		onSwingThread(() -> {
			MyGenericApplication app = new MyGenericApplication();
			Person p = new Person(0, app.building);
			app.building.getFloorAtNum(0).addPerson(p);
			press(app, KeyEvent.VK_SPACE);
			// Eleven ticks is past the ten-tick patience limit. paint runs before the check
			// because the test expects the rider to be gone once the panel has painted.
			for (int i = 0; i < 11; i++) {
				tick(app);
			}
			paint(app);
			assertFalse(app.el.getElevatorPersonList().contains(p));
		});
	}

	@Test
	public void aPersonLeftWaitingTooLongEndsTheGame() throws Throwable {
		onSwingThread(() -> {
			MyGenericApplication app = new MyGenericApplication();
			// Twelve ticks leave the first people waiting longer than ten ticks.
			for (int i = 0; i < 12; i++) {
				tick(app);
			}
			paint(app);
			assertTrue(shows(paint(app), "Game Over, 0 points", new Font("Arial", Font.BOLD, 69), 100, 250));
			Person rider = new Person(0, app.building);
			app.el.getElevatorPersonList().add(rider);
			app.el.setCurrentFloor(rider.getDesiredFloor());
			// After game over, delivering a rider at its desired floor must leave the message and
			// its score at 0.
			press(app, KeyEvent.VK_SPACE);
			assertTrue(shows(paint(app), "Game Over, 0 points", new Font("Arial", Font.BOLD, 69), 100, 250));
		});
	}

	private static void onSwingThread(Runnable steps) throws Throwable {
		try {
			SwingUtilities.invokeAndWait(steps);
		} catch (InvocationTargetException e) {
			// invokeAndWait wraps anything the steps throw, so the cause is rethrown and JUnit
			// reports the original assertion failure.
			throw e.getCause();
		}
	}

	private static void tick(MyGenericApplication app) {
		app.actionPerformed(new ActionEvent(app, ActionEvent.ACTION_PERFORMED, null));
	}

	private static void press(MyGenericApplication app, int key) {
		app.keyPressed(new KeyEvent(app, KeyEvent.KEY_PRESSED, 0, 0, key, KeyEvent.CHAR_UNDEFINED));
	}

	private static ArrayList<Person> waiting(MyGenericApplication app) {
		ArrayList<Person> people = new ArrayList<Person>();
		for (Floor f : app.building.getFloorList()) {
			people.addAll(f.getFloorPersonList());
		}
		return people;
	}

	/** Paints the panel at the size that main's window gives it. */
	private static BufferedImage paint(MyGenericApplication app) {
		// The panel is never put in a window, so its size would stay 0 by 0 and the BufferedImage
		// constructor rejects zero sizes.
		app.setSize(MyGenericApplication.WIDTH, MyGenericApplication.HEIGHT);
		BufferedImage screen = new BufferedImage(app.getWidth(), app.getHeight(), BufferedImage.TYPE_INT_RGB);
		Graphics g = screen.getGraphics();
		app.paintComponent(g);
		g.dispose();
		return screen;
	}

	/** True when the screen holds the text exactly where it would be drawn in black on white. */
	private static boolean shows(BufferedImage screen, String text, Font font, int x, int y) {
		BufferedImage expected = new BufferedImage(screen.getWidth(), screen.getHeight(), BufferedImage.TYPE_INT_RGB);
		Graphics g = expected.getGraphics();
		g.setColor(Color.WHITE);
		g.fillRect(0, 0, expected.getWidth(), expected.getHeight());
		g.setColor(Color.BLACK);
		g.setFont(font);
		g.drawString(text, x, y);
		FontMetrics metrics = g.getFontMetrics();
		g.dispose();
		// Compares only the text's box, from x to its string width and from ascent above y to
		// descent below it. Drawing outside the box is ignored, but inside it the screen must be
		// white except where the text is.
		for (int i = x; i < x + metrics.stringWidth(text); i++) {
			for (int j = y - metrics.getAscent(); j < y + metrics.getDescent(); j++) {
				if (screen.getRGB(i, j) != expected.getRGB(i, j)) {
					return false;
				}
			}
		}
		return true;
	}
}
