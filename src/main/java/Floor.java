/*
 * Holds the people waiting on one floor and a color chosen when the floor is built. Floor 0 is
 * always light grey. Other floors pick a scheme by floorNum%5, with one channel random in
 * 150..249, so floors 1 and 6 would share a scheme.
 */
import java.awt.Color;
import java.util.ArrayList;

public class Floor {

	private ArrayList<Person> floorPersonList;
	private int floorNum;
	private Color floorColor;
	

	public Floor(int number, Building building) {
		floorPersonList = new ArrayList<Person>();
		floorNum = number;
		if (floorNum==0) { //if floor number = 0, set greyish
			floorColor = new Color(200, 200, 200);
		}else if (floorNum%5==0) { //color scheme cycles every 5 floors
			// Among the six floors built, only floor 5 reaches this branch: green stays 250 and
			// red varies.
			floorColor = new Color(150+(int)(100*Math.random()), 250, 100);
		}else if (floorNum%5==1) {
			floorColor = new Color(250, 100, 150+(int)(100*Math.random()));
		}else if (floorNum%5==2) {
			floorColor = new Color(100, 250, 150+(int)(100*Math.random()));
		}else if (floorNum%5==3) {
			floorColor = new Color(250, 150+(int)(100*Math.random()), 100);
		}else if (floorNum%5==4) {
			floorColor = new Color(100, 150+(int)(100*Math.random()), 250);
		}
	}

	public Color getFloorColor() {
		return floorColor;
	}

	public ArrayList<Person> getFloorPersonList(){
		return floorPersonList;
	}

	public int getFloorNum() {
		return floorNum;
	}

	public void addPerson(Person p) {
		floorPersonList.add(p);
	}

	public Person removePerson(Person person) {
		// Removes the first entry equal to person and returns it.
		return floorPersonList.remove(floorPersonList.indexOf(person));
	}

	public void removeAll(ArrayList<Person> people) {
		floorPersonList.removeAll(people);
	}
}
