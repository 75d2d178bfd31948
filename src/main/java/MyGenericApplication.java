import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.ArrayList;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.Timer;

/**
 * This is a framework for a Java application.
 * 
 * 
 */
public class MyGenericApplication extends JPanel implements KeyListener, ActionListener {
	


	public static int WIDTH = 1000; 		//this is the width of the game panel
	public static int HEIGHT = 1000; 	//this is the height of the game panel
	private Font titleFont;			//this is the font for title text
	private Font regularFont;		//this is the font for description text

	Building building = new Building();
	Elevator el= new Elevator();
	String message;
	private Font floorFont = new Font("Arial", Font.BOLD, 50);
	private Font personFont = new Font("Arial", Font.PLAIN, 20);
	private Timer timer;
	private long timeElapsed;
	private int points;
	
	private boolean stopPlease;
	
	/**
	 * This is the constructor for the game class.
	 * In here we initialize things that we only do once.
	 */
	public MyGenericApplication() {
		titleFont = new Font("Roman", Font.BOLD, 18);
		regularFont = new Font("Helvetica", Font.PLAIN, 12);
		message = "test";
		// Fires actionPerformed every 1000 ms, so one tick of timeElapsed is one second.
		timer = new Timer(1000, this);
		timer.start();
		timeElapsed = 0;
		points = 0;
		stopPlease = false;
			
	}

	/**
	 * This starts the application. The following items happen:
	 * 1. The panel is added to the window.
	 * 2. The window is made visible.
	 * 
	 * @param args
	 */
	public static void main(String[] args) {
		MyGenericApplication app = new MyGenericApplication();
		JFrame window = new JFrame("My Generic Application");
		window.setSize(WIDTH, HEIGHT);
		window.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		window.getContentPane().add(app);
		window.addKeyListener(app);
		window.setVisible(true);
		window.setResizable(false);
	}

	/**
	 * This paints the game onto the screen. All of our drawing methods
	 * should be called here.
	 */
	 @Override
	 public void paintComponent(Graphics g) {
		
		 // stopPlease is set inside drawBuilding, so the game-over screen appears on the paint
		 // after a waiting person gets bored. From then on the timer stops and keys do nothing.
		 if(stopPlease == true) {
			 timer.stop();
			 g.setColor(Color.WHITE);
			 g.fillRect(0,0,WIDTH, HEIGHT);
			 
			 g.setFont(new Font("Arial", Font.BOLD, 69));
			 g.setColor(Color.BLACK);
			 g.drawString("Game Over, " + points + " points", 100, 250);
			 
		 }else {
			 
			 super.paintComponent(g);
		
			 g.setColor(Color.WHITE);
			 g.fillRect(0,0,getWidth(), getHeight());
		
		
			 g.setColor(Color.BLUE);
			 g.setFont(titleFont);
			 g.drawString("My Generic Application", 20, 20);
		
			 g.setColor(Color.BLACK);
			 g.drawString(message, 20, 100);
		
			 g.setFont(regularFont);
			 g.drawString("Version 1.0", 20, 40);
			 g.drawString(points + "", 20, 120);
			 drawBuilding(g);
			 drawElevator(g);
		 }
}
		
	
	public void drawBuilding(Graphics g) {
		 for(Floor floor: building.getFloorList()){
			 for(Person p: floor.getFloorPersonList()) {
				 // Any bored person still waiting on a floor ends the game.
				 if(p.bored()) {
					 stopPlease=true;
				 }
			 }
		 }
		 
			 
			
		
		for (Floor f : building.getFloorList()) { //Goes through floor numbers
			g.setColor(f.getFloorColor());
			// Floor 0 is drawn lowest, at y 700, and each higher floor sits 100 px above; floor 5
			// is at y 200.
			g.fillRect(200, 700-100*f.getFloorNum(), 600, 100);
			g.setColor(Color.BLACK);
			g.setFont(floorFont);
			g.drawRect(200, 700-100*f.getFloorNum(), 600, 100);
			g.drawRect(200, 700-100*f.getFloorNum(), 450, 100);
			g.drawString(f.getFloorNum()+"", 200, 700-100*f.getFloorNum()+92);

			for (int i = 0; i < f.getFloorPersonList().size(); i++) { //Set of people standing on each floor
				Person p = f.getFloorPersonList().get(i);
				g.setFont(personFont);
				g.setColor(Color.BLACK);
				// Waiting people fill 50 px squares left to right from the floor's left edge.
				g.fillRect(200+50*i, 700-100*f.getFloorNum(), 50, 50);
				g.setColor(Color.WHITE);
				g.drawRect(200+50*i, 700-100*f.getFloorNum(), 50, 50);
				g.setColor(getDesiredColor(p, building));
				g.drawString(p.getDesiredFloor()+"", 200+50*i+20, 700-100*f.getFloorNum()+30);
			}
		}
	}

	public void drawElevator(Graphics g) {
		// Uses the same 700 - 100 * floor rule as drawBuilding, so the car lines up with its
		// floor.
		int currentHeight = 700 - 100*el.getCurrentFloor();
		g.setFont(personFont);
		g.setColor(Color.GRAY);
		g.fillRect(100, currentHeight, 100, 100);
		g.setColor(Color.BLACK);

		ArrayList<Person> toRemove = new ArrayList<Person>();
		// Bored riders are dropped from the car without scoring rather than ending the game.
		for(Person p: el.getElevatorPersonList()) {
			if(p.bored()) {
				toRemove.add(p);
			}
		}
		el.removeAll(toRemove);
		
		int i = 0;
		// The car shows 3 rows of 33 px by 4 columns of 25 px, room for the ten riders that swap
		// lets aboard, filled from the bottom row up. The i check stops once everyone aboard has
		// been drawn.
		for(int r=2; r>=0; r--) {
			for(int c=0; c<4; c++) {
				if(i<el.getElevatorPersonList().size()) {     //makes sure i is not going outside of size of elevator
					g.setColor(Color.BLACK);
					g.fillRect(100+25*c+2, 33*r+currentHeight+4, 21, 25);	//filled square for each occupied spot
					i++;
				}
			}
		}
		
		i=0;
		g.setColor(Color.WHITE);
		for(int r=2; r>=0; r--) {
			for(int c=0; c<4; c++) {
				if(i<el.getElevatorPersonList().size()) {
					Person p = el.getElevatorPersonList().get(i);
					g.setColor(getDesiredColor(p, building));
					g.drawString(p.getDesiredFloor()+"", 100+25*c+5+2, 33*r+currentHeight+20+4);
					i++;
				}
			}
		}
		
		g.setColor(Color.WHITE);
		for(int c = 0; c<3;c++) {
			for(int r=0; r<4; r++) {
				g.drawRect(100+25*r+2, 33*c+currentHeight+4, 21, 25);
			}
		}
		
		
	}
	
	public long getTime() {
		return timeElapsed;
	}
	
	public Color getDesiredColor(Person p, Building building) {
		// The person's desired floor must exist in the building, or getFloorAtNum returns null and
		// this throws.
		return building.getFloorAtNum(p.getDesiredFloor()).getFloorColor();
	}
	
	/**
	 * Patience is set to the absolute tick count, not a duration. Person subtracts its start time
	 * to get the wait.
	 */
	public void updateTimes(long time) {
		for(Floor f: building.getFloorList()) {
			for(Person p: f.getFloorPersonList()) {
				p.setPatience((int)time);
			}
		}
		for(Person p: el.getElevatorPersonList()) {
			p.setPatience((int)time);
		}
	}

	
	
	public int getWIDTH() {
		return WIDTH;
	}
	
	public int getHEIGHT() {
		return HEIGHT;
	}

	@Override
	public void update(Graphics g) {
		paint(g);
	}


	// ***** Key Listener methods *****
	
	@Override
	public void keyTyped(KeyEvent e) {	}
	
	@Override
	public void keyPressed(KeyEvent e) {
		if(stopPlease == true) {
			return;
		}

		int key = e.getKeyCode();
		// These bounds keep the car between floor 0 and the top floor.
		if (key == KeyEvent.VK_UP && el.getCurrentFloor()<building.getFloorList().size()-1) {
			el.up();
		}

		if (key == KeyEvent.VK_DOWN && el.getCurrentFloor()>0) {
			el.down();
		}
		
		if (key == KeyEvent.VK_SPACE) {
			// Each delivered rider adds the points left at the last timer tick, and that value can
			// be negative.
			ArrayList<Person> result = el.swap(building.getFloorList().get(el.getCurrentFloor()));
			for(Person p: result){
				points = points+p.getPoints();
			}
			System.out.println(points);
		}
		repaint();
	}

	@Override
	public void keyReleased(KeyEvent e) { }

	@Override
	public void actionPerformed(ActionEvent event) {
		timeElapsed += 1;
		message = timeElapsed + "";
		updateTimes(timeElapsed);
		
		// The index is from 0 to size - 1. The three draws are independent, so several people can
		// land on the same floor.
		Floor f1 = building.getFloorList().get((int)(building.getFloorList().size()*Math.random()));
		Floor f2 = building.getFloorList().get((int)(building.getFloorList().size()*Math.random()));
		Floor f3 = building.getFloorList().get((int)(building.getFloorList().size()*Math.random()));
		Person p1 = new Person(f1.getFloorNum(), building);
		Person p2 = new Person(f2.getFloorNum(), building);
		Person p3 = new Person(f3.getFloorNum(), building);
		p1.setStartTime(timeElapsed);
		p2.setStartTime(timeElapsed);
		p3.setStartTime(timeElapsed);
		f1.addPerson(p1);
		f2.addPerson(p2);
		f3.addPerson(p3);
		repaint();
	}
}
