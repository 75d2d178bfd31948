/*
 * Holds the elevator's riders and its floor. Moving with up, down or setCurrentFloor also updates
 * each rider's current floor. swap relies on that: it unloads riders at their target floor, then
 * boards people from the given floor until ten are aboard.
 */
import java.util.ArrayList;

public class Elevator {

	private ArrayList<Person> elevatorPersonList;

	private int currentFloor;

	public Elevator() {
		elevatorPersonList = new ArrayList<Person>();
		currentFloor=0;
	}

	public int getCurrentFloor() {
		return currentFloor;
	}

	public ArrayList<Person> getElevatorPersonList(){
		return elevatorPersonList;
	}

	public void addPerson(Person p) {
		// A size of 15 still passes this check, so up to 16 riders fit here.
		if (elevatorPersonList.size()<=15) { //16 people per elevator
			elevatorPersonList.add(p);
		}
	}

	public void removePerson(int index) {
		elevatorPersonList.remove(index);
	}

	public ArrayList<Person> swap(Floor floor) {
		// Riders are gathered first and removed after the loop, because removing inside a for-each
		// would throw ConcurrentModificationException.
		ArrayList<Person> toRemove = new ArrayList<Person>();
		ArrayList<Person> result = new ArrayList<Person>();
		for(Person person:elevatorPersonList){
			if(person.atDesiredFloor()){
				toRemove.add(person);
				result.add(person);
			}
		}
		
		elevatorPersonList.removeAll(toRemove);
		toRemove.removeAll(toRemove);
		
		for(Person person: floor.getFloorPersonList()){
			if(elevatorPersonList.size()<=9){
				elevatorPersonList.add(person);
				toRemove.add(person);
			}
		}
		floor.removeAll(toRemove);
		return result;
	}

	public void setCurrentFloor(int floor) {
		currentFloor = floor;
		for(Person p: elevatorPersonList) {
			p.setCurrentFloor(currentFloor);
		}
	}
	
	public void up() {
		setCurrentFloor(currentFloor+1);
	}
	
	public void down() {
		setCurrentFloor(currentFloor-1);
	}
	
	public void removeAll(ArrayList<Person> people) {
		elevatorPersonList.removeAll(people);
	}	
}
