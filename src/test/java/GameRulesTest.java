/*
 * Checks the game rules directly on Elevator, Floor, Person and Building, without the panel: how
 * many people board the car and in what order, how points and boredom follow patience, and which
 * floor numbers exist. JUnit makes a new instance for each test, so each test gets its own
 * Building.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;

import org.junit.Test;

/** The rules that the jobs rest on. */
public class GameRulesTest {

	private final Building building = new Building();

	@Test
	public void boardingStopsAtTenAndRidersGetOffFirst() {
		Elevator el = new Elevator();
		Floor ground = building.getFloorAtNum(0);
		for (int i = 0; i < 12; i++) {
			ground.addPerson(new Person(0, building));
		}
		// Nobody is riding yet, so no one gets off, and only ten of the twelve board, leaving two
		// waiting.
		assertTrue(el.swap(ground).isEmpty());
		assertEquals(10, el.getElevatorPersonList().size());
		assertEquals(2, ground.getFloorPersonList().size());

		Person rider = el.getElevatorPersonList().get(0);
		Floor stop = building.getFloorAtNum(rider.getDesiredFloor());
		Person waiting = new Person(stop.getFloorNum(), building);
		stop.addPerson(waiting);
		el.setCurrentFloor(stop.getFloorNum());
		ArrayList<Person> off = el.swap(stop);
		assertTrue(off.contains(rider));
		assertFalse(el.getElevatorPersonList().contains(rider));
		assertTrue(el.getElevatorPersonList().contains(waiting));
		// The car held ten; the waiting person boards after the riders leave. Anyone else bound
		// for the same floor gets off too, so the count is 11 minus everyone who got off.
		assertEquals(11 - off.size(), el.getElevatorPersonList().size());
	}

	@Test
	public void pointsDropPerTickAndMoreThanTenTicksIsBored() {
		Person p = new Person(0, building);
		// Patience 13 minus start 3 is ten ticks, which gives 0 points and not bored; at 14 it is
		// eleven ticks, which gives -1 and bored.
		p.setStartTime(3);
		p.setPatience(13);
		assertEquals(0, p.getPoints());
		assertFalse(p.bored());
		p.setPatience(14);
		assertEquals(-1, p.getPoints());
		assertTrue(p.bored());
	}

	@Test
	public void onlyFloorsZeroToFiveExist() {
		assertEquals(5, building.getFloorAtNum(5).getFloorNum());
		assertNull(building.getFloorAtNum(6));
	}
}
