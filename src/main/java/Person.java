/**
 * Tracks one passenger's current floor, target floor and score. The target is drawn from 0 to 5
 * and redrawn until it differs from the start floor. setStartTime marks arrival, setPatience
 * records the latest tick, and points fall by one per tick from 10.
 */
public class Person {

	private int currentFloor;
	private int desiredFloor;
	private int patience;
	private long startTime;
	private int points;

	public Person(int floor, Building building) {
		currentFloor = floor;
		desiredFloor = (int)(6*Math.random()); //Picks random integer in range from 0 to 5
		startTime=0;
		patience=0;
		points = 10;
		while(currentFloor==desiredFloor){
			desiredFloor = (int)(6*Math.random());
		}
	}

	public void setCurrentFloor(int floor) {
		currentFloor = floor;
	}

	public int getCurrentFloor() {
		return currentFloor;
	}

	public int getDesiredFloor() {
		return desiredFloor;
	}
	
	public int getPatience() {
		return patience;
	}
	
	public void setPatience(int value) {
		patience = value;
		// For example, with start 3, tick 7 gives points = 10 - 4 = 6, and tick 14 gives -1.
		points=(int) (10 -(patience-startTime));
		
	}
	
	public long getStartTime() {
		return startTime;
	}
	
	public void setStartTime(long time) {
		startTime=time;
		patience=0;
	}
	
	public int getPoints() {
		return points;
	}
	
	public boolean bored() {
		// With start 3, this is true from tick 14 on.
		if(patience>10+startTime) {
			return true;
		}else {
			return false;
		}
	}
	
	public boolean direction() {
		//true if the person needs to go down, false if up
		if(currentFloor>desiredFloor) {
			return true;
		}
		else
			return false;
	}
	
	public boolean atDesiredFloor() {
		if(currentFloor==desiredFloor) {
			return true;
		}
		return false;
	}
}
