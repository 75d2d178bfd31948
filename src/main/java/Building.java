/*
 * Holds six floors numbered 0 to 5, which are built once and then looked up by number.
 */
import java.util.ArrayList;

public class Building {

	private ArrayList<Floor> floorList = new ArrayList<Floor>();

	public Building() {
		for (int i = 0; i < 6; i++) {
			floorList.add(new Floor(i, this));
		}
	}
	
	public ArrayList<Floor> getFloorList() {
		return floorList;
	}
	
	/**
	 * Scans the floors by number and returns null when none matches, such as for 6.
	 */
	public Floor getFloorAtNum(int floorNum) {
		for(Floor f : floorList) {
			if(floorNum == f.getFloorNum()) {
				return f;
			}
		}
		return null;
	}
}
