/*
 * Runs the scrolling play field. Each tick it can slow to a stop, counts down to the next rocket
 * volley and fires one, scrolls the background, and queues the next electrode or coin pattern. It
 * then moves and ticks obstacles, ticks sprites, and resolves FireBall hits. Electrodes and coins
 * live in `obstacles`, while the runner and rockets live in `sprites`; removeSprite drops an
 * object from both lists and counts dodges. setRunner must come before initEnvironment, which
 * gives the runner its floor, and both must come before the first tick.
 */
package in.veltafen.jpride.objects;

import in.veltafen.jpride.common.Config;

import java.util.Enumeration;
import java.util.Random;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public class World extends Sprite implements AttackListener,AttackDirections,RemoveSpriteListener{
	private static final int OBS_SMALL[]={Config.OBS_ELECTROD_S_H,Config.OBS_ELECTROD_S_L,Config.OBS_ELECTROD_S_R,Config.OBS_ELECTROD_S_V};
	/**
	 * The electrode types drawn at random by initEnvironment and updateObstacleQueue.
	 */
	private static final int OBS_ALL[]={Config.OBS_ELECTROD_S_H,Config.OBS_ELECTROD_S_L,Config.OBS_ELECTROD_S_R,Config.OBS_ELECTROD_S_V,
		Config.OBS_ELECTROD_L_H,Config.OBS_ELECTROD_L_L,Config.OBS_ELECTROD_L_R,Config.OBS_ELECTROD_L_V};
	/**
	 * Rocket grids: each row sits one rocket height below the last, each column one rocket width
	 * right, and every 1 cell fires one rocket. The first TOTAL_SMALL_MISSILE_PTRNS entries are
	 * the only ones used while the score is under 2000.
	 */
	public static final int MISSILE_PATTERN[][][]={
		//vertical triad cluster version 1 ( Normal a type)
		{
			{1,
			 0},
			{0,
			 1}
		},
		//vertical triad cluster version 2 (Normal B type)
		{
			{0,
			 1},
			{1,
			 0}
		},
		//vertical dyad small (Normal C type)
		{		
			{1},
			{1}		
		},
		//vertical triad small (Normal D type)
		{		
			{1},
			{1},
			{1}	
		},
		//3*2 matrix (E)
		{
			{1,
			 0},
			{0,
			 1},
			{1,
			 0}
		},
		//3*2 matrix (F)
		{
			{0,
			 1},
			{1,
			 0},
			{0,
			 1}
		},
		//3*3 matrix plus
		{
			{0,	0,	1},
			{0,	1,	0},
			{1,	0,	0}
		},
		//3*3 matrix cross
		{
			{1,	0,	0},
			{0,	1,	0},
			{0,	0,	1}
		},	
		//7*2 pairs split by a gap
		{
			{1,	0},
			{0,	1},
			{0,	0},
			{0,	0},
			{0,	0},
			{0,	1},
			{1,	0}
		},
		//7*1 column split by a gap
		{
			{1},
			{1},
			{0},
			{0},
			{0},
			{1},
			{1}
		},
		//8*4 columns on opposite sides
		{
			{1,0,0,0},
			{1,0,0,0},
			{0,0,0,0},
			{0,0,0,0},
			{0,0,0,0},
			{0,0,0,1},
			{0,0,0,1},
			{0,0,0,1}
		},
		//5* triangular short
		{
			{0,0,0,0,1},
			{0,0,0,1,0},	
			{0,0,1,0,0},
			{0,1,0,0,0},
			{1,0,0,0,0}
		},
		//5* triangular long mirrored
		{
			{1,0,0,0,0},
			{0,1,0,0,0},
			{0,0,1,0,0},
			{0,0,0,1,0},
			{0,0,0,0,1}
		},
		//5* triangular short mirrored
		{
			{1,0,0},
			{0,1,0},
			{0,0,1},
			{0,1,0},
			{1,0,0}
		},
		//5*3 zigzag
		{
			{0,0,1},
			{0,1,0},
			{1,0,0},
			{0,1,0},
			{0,0,1}
		},
		//row of one
		{		
			{1},
			{1},
			{1},
			{1},
			{1}	
		},
		{
			{0,	1},
			{1,	0},
			{0,	1},
			{1,	0},
			{0,	1}
		},
		{
			{1,	0},
			{0,	1},
			{1,	0},
			{0,	1},
			{1,	0}
		}
	};
	/**
	 * Coin grids, laid out the same way by insertObjects; rows may differ in length because each
	 * row is walked only to its own end.
	 */
	public static final int COIN_PATTERN[][][]={
			//pattern one
			{
				{1,1,0,1,1},
				{0,1,1,0,1,1},
				{0,0,1,1,0,1,1},
				{0,1,1,0,1,1},
				{1,1,0,1,1}
			},
			//pattern two
			{
				{0,0,0,0,0,1},
				{0,0,0,0,0,1,1},
				{1,1,1,1,1,1,1,1},
				{0,0,0,0,0,1,1},
				{0,0,0,0,0,1}
			},
			//pattern three
			{
				{0,0,0,0,0,1,1,1},
				{0,0,0,0,0,1,1,1},
				{1,1,1,1,1,1,1,1},
				{1,1,1,1,1,1,1,1},
				{0,0,0,0,0,1,1,1},
				{0,0,0,0,0,1,1,1}
			},
			//pattern four
			{
				{1,1,1},
				{0,1,1,1},
				{0,0,1,1,1},
				{0,1,1,1},
				{1,1,1}
			},
			//pattern five: two alternating rows, blocks of ten
			{
				{1,1,1,1,1,1,1,1,1,1,0,0,0,0,0,0,0,0,0,0,1,1,1,1,1,1,1,1,1,1,0,0,0,0,0,0,0,0,0,0},
				{0,0,0,0,0,0,0,0,0,0,1,1,1,1,1,1,1,1,1,1,0,0,0,0,0,0,0,0,0,0,1,1,1,1,1,1,1,1,1,1}
			},
			//pattern six: two alternating rows, blocks of five
			{
				{1,1,1,1,1,0,0,0,0,0,1,1,1,1,1,0,0,0,0,0},
				{0,0,0,0,0,1,1,1,1,1,0,0,0,0,0,1,1,1,1,1}
			},
			//pattern seven: two full rows
			{
				{1,1,1,1,1,1,1,1,1,1},
				{1,1,1,1,1,1,1,1,1,1}
			},
	};	
	public static final int TOTAL_SMALL_MISSILE_PTRNS=7;
	public static final int TOTAL_MISSILE_PTRNS=MISSILE_PATTERN.length;
	public static final int TOTOL_COIN_PTRNS=COIN_PATTERN.length;
	/**
	 * The gap between queued obstacles is drawn from [min_gap, max_gap), that is, one display
	 * width up to just under two.
	 */
	private static int min_gap=Controller.DIS_W;
	private static int max_gap=(Controller.DIS_W)<<1;
	/**
	 * Pixels scrolled per tick; a display width of 240 gives 5.
	 */
	private static final int DEFAULT_SPEED = Controller.DIS_W/45;
	private  Vector sprites;
	private WorldListener listener;
	private Runner runner;		
	private Random random=new Random();
	private int speed = DEFAULT_SPEED;
	private int dxLayer1,dxLayer2,dxLayer3, dxLayer4;
	Platform floor, ceiling;
	protected Vector obstacles;
	private boolean shouldStop;
	/**
	 * Ticks left before the next rocket volley; updateObstacleQueue also runs once this is 30 or
	 * less, even with rockets still in flight.
	 */
	private int  missileCounter = -1;
	private int missileDodgeCount;
	private int electrodDodgeCount;
	/**
	 * @param rect
	 */
	public World(XYRect rect) {
		super(rect, null);
		sprites = new Vector();
		obstacles = new Vector(20);
	}
	
	/**
	 * The first volley waits 60 to 309 ticks; the first electrode starts 2*max_gap, four display
	 * widths, to the right.
	 */
	public void initEnvironment(){
		missileCounter = (60) + random.nextInt(250);
		floor=new Platform(new XYRect(0,Controller.DIS_H-Config.FLOORING.getHeight(), Controller.DIS_W,Config.FLOORING.getHeight()),false,Config.FLOORING,this);
		ceiling=new Platform(new XYRect(0,0, Controller.DIS_W,Config.CEILING.getHeight()),false,Config.CEILING,this);
		runner.setBase(floor);
		int type=OBS_ALL[random.nextInt(OBS_ALL.length)];
		Electrods electrod=new Electrods((max_gap<<1), ceiling.rect.y+(ceiling.rect.height>>1),type,this);
		// Keeps the electrode's bottom one full ceiling height above the screen bottom; e.g.
		// height 320, ceiling 20, electrode 60 gives 320-10-10-60 = 240.
		int lowestY=Controller.DIS_H-(ceiling.rect.height>>1)-(ceiling.rect.height>>1)-electrod.rect.height;
		if(type == Config.OBS_ELECTROD_S_V){
			// A small upright electrode is put either at the very top or at the lowest allowed y,
			// never in between.
			electrod.rect.y=(random.nextInt(2) == 0)?0:lowestY; 
		}else{
			// Gives a y from 0 to lowestY-1; nextInt needs lowestY above zero.
			electrod.rect.y=random.nextInt(lowestY);
		}
		obstacles.addElement(electrod);
	}
	
	/**
	 * Painted back to front, so obstacles end up over sprites, and both end up over floor, ceiling
	 * and background.
	 */
	protected void draw(Graphics g) {
		// A second copy is drawn SCREEN_WIDTH further right so the background stays filled as
		// dxLayer4 grows and wraps.
		g.drawImage(Config.BG,-dxLayer4,rect.height-Config.BG.getHeight(),0);
		g.drawImage(Config.BG,Config.SCREEN_WIDTH-dxLayer4,rect.height-Config.BG.getHeight(),0);
		ceiling.draw(g);
		floor.draw(g);
		for(int j=0;j<sprites.size();j++) {
			((Sprite)sprites.elementAt(j)).draw(g);
		}
		for(Enumeration en=obstacles.elements();en.hasMoreElements();) {
				Obstacles obs=(Obstacles)en.nextElement();
				// Obstacles tick once per frame, in moveWithSpeed.
				obs.draw(g);
		}
	}

	/* (non-Javadoc)
	 * @see in.veltafen.jpride.objects.Sprite#tick()
	 */
	protected void tick() {
		//slow down game
		if(shouldStop && speed > 0) {
			// While shouldStop holds, speed falls by one per tick until it reaches zero.
			speed--;
			if(speed < 0)
				speed = 0;
		}
		shootMissile();
		updateScene();
		// New obstacles or coins are queued only when no FireBall remains, or when the next volley
		// is at most 30 ticks off.
		if(isAllMissileDestroyed() || missileCounter <= 30){
			updateObstacleQueue();
		}
		floor.tick();
		ceiling.tick();
		moveWithSpeed(speed);
		detectCollisionAmongAttacableSprites();
		for(int j=0;j<sprites.size();j++) {
			((Sprite)sprites.elementAt(j)).tick();
		}
		// gameOver is called again on every later tick while this holds.
		if(runner.hasFallen() || !runner.isAlive){
			if(listener != null){
				// The reason is GAME_OVER_FALLEN when the runner fell while still alive, and
				// GAME_OVER_KILLED when it died.
				listener.gameOver(runner.isAlive ? Config.GAME_OVER_FALLEN : Config.GAME_OVER_KILLED);
			}
		}
	}

	/**
	 * Counts down one per tick; at zero it fires one pattern aimed at the runner's height and
	 * rearms for 60 to 209 ticks.
	 */
	private void shootMissile(){
		if(missileCounter > 0){
			missileCounter--;
			return;
		}
		int ptrnIndex = random.nextInt( Controller.getController().getScore() < 2000 ? TOTAL_SMALL_MISSILE_PTRNS :  TOTAL_MISSILE_PTRNS);
		// Block height is rows times rocket height; 3 rows of 16-pixel rockets give 48.
		int h = MISSILE_PATTERN[ptrnIndex].length * Config.ROCKET[0].getHeight();
		int y = adjustedPatternPosition(h);
		// Rockets spawn two screen widths to the right, so they scroll in off screen; OBS_MISSILE
		// makes insertObjects fire one FireBall per set cell.
		insertObjects(2*Controller.DIS_W, y, MISSILE_PATTERN[ptrnIndex],Config.OBS_MISSILE);
		missileCounter = (60) + random.nextInt(150);
	}

	/**
	 * Centres a block on the runner vertically, then clamps it between half the ceiling height and
	 * the screen height minus half the floor height. Example: runner y 100, height 40, block 48
	 * gives 100 + (-8>>1) = 96. With height 320 and floor 20 the limit is 310, so a y of 280
	 * (ending at 328) moves up by 18 to 262. The bottom limit is tested first, so a block taller
	 * than the band stays pinned to the bottom.
	 */
	private int adjustedPatternPosition(int ptrnHeight) {
		int y = runner.rect.y + ((runner.rect.height -  ptrnHeight) >> 1);
		if(y + ptrnHeight > Controller.DIS_H - (floor.rect.height >> 1)){
			y -= (y + ptrnHeight) - (Controller.DIS_H - (floor.rect.height >> 1));
		}else if(y < ceiling.rect.height >> 1){
			y = ceiling.rect.height >> 1;
		}
		System.out.println("World.adjustedPatternPosition()........................y: "+y+"..............................pattern height: "+ptrnHeight);
		return y;
	}
	
	// objType OBS_MISSILE places rockets, PWR_COIN places coins
	private void insertObjects(int x, int y, int[][] ptrn, int objType){
		int x1   = x;
		// x1 returns to x for each row. Every cell, 0 or 1, steps right one object width, and
		// every row steps down one object height. Other objType values place nothing and move
		// nothing.
		for(int i = 0; i<ptrn.length; ++i){
			x1   = x;
			for(int j = 0; j<ptrn[i].length;){
				if(ptrn[i][j] == 1){
					switch (objType) {
					case Config.OBS_MISSILE:
						// Rockets go through attack, so they join `sprites` rather than
						// `obstacles` and fly left with the floor as their base.
						attack(x1, y, DIR_LEFT, FireBall.TYPE_MISSILE, floor);
						break;
					case Config.PWR_COIN:
						// Coins join `obstacles`, so they scroll and tick with the electrodes.
						obstacles.addElement(new ConsumableObstacle(x1, y, Config.COIN, Config.PWR_COIN, true, this));
						break;
					default:
						break;
					}
				}
				switch (objType) {
				case Config.OBS_MISSILE:
					x1 += Config.ROCKET[0].getWidth();
					break;
				case Config.PWR_COIN:
					x1 += Config.COIN[0].getWidth();
					break;
				default:
					break;
				}
				++j;
			}
			switch (objType) {
			case Config.OBS_MISSILE:
				y += Config.ROCKET[0].getHeight();
				break;
			case Config.PWR_COIN:
				y += Config.COIN[0].getHeight();
				break;
			default:
				break;
			}
		}
	}
	

	/**
	 * Stopping zeroes speed at once; resuming restores DEFAULT_SPEED rather than the speed before
	 * the stop.
	 */
	public void setShouldStop(boolean shouldStop) {
		this.shouldStop = shouldStop;
		if(shouldStop){
			speed = 0;
		}else{
			speed = DEFAULT_SPEED;
		}
	}

	private void moveWithSpeed(int speed) {
		rect.x-=speed;
		// Walked from the end, so an obstacle that removes itself makes none of the others skip
		// this move.
		for(int j=obstacles.size()-1;j>=0;j--){
			Obstacles obs=(Obstacles)obstacles.elementAt(j);
			obs.moveWithSpeed(speed);
			obs.tick();
		}
	}	
	
	private void updateScene() {
		dxLayer4+=(speed);
		// Keeps the background offset in [0, BG width).
		dxLayer4%=(Config.BG.getWidth());
	}
	
	/**
	 * @param sprite the sprite to set
	 */
	public void setRunner(Runner sprite) {
		this.runner = sprite;
		// The runner joins `sprites`, so it is drawn, ticked and checked against FireBalls; unlike
		// addSprite, this does not check for duplicates.
		sprites.addElement(sprite);
	}

	public void addSprite(Sprite sprite) {
		// Ignores null and sprites already present.
		if(sprite!=null && !sprites.contains(sprite)){
			sprites.addElement(sprite);
		}
	}
	
	/**
	 * @return the speed
	 */
	public int getSpeed() {
		return speed;
	}

	public void addListener(WorldListener listener) {
		// A null argument leaves the current listener in place; only one listener is kept.
		if(listener != null){
			this.listener = listener;
		}
	}
	
	/**
	 * Also true when `sprites` is empty.
	 */
	private boolean isAllMissileDestroyed(){
		for(int i = sprites.size() - 1; i >= 0; --i){
			if(sprites.elementAt(i) instanceof FireBall)
				return false;
		}
		return true;
	}
	
	private void updateObstacleQueue() {
		// lastElement throws on an empty Vector, so `obstacles` must hold an item; initEnvironment
		// adds the first. The last item may be a coin.
		Obstacles last = (Obstacles)obstacles.lastElement();
		int toss=random.nextInt(2);
		int gap=min_gap+random.nextInt(max_gap-min_gap);
		// Queues nothing until the last obstacle's right edge is on screen, then places the next
		// one a gap beyond that obstacle's left x.
		if(last.rect.x+last.rect.width<Controller.DIS_W){
			switch(toss)
			{
				case 1:
					//spawn collectible
					int ptrnIndex = random.nextInt(TOTOL_COIN_PTRNS);
					int h = COIN_PATTERN[ptrnIndex].length * Config.COIN[0].getHeight();
					int y = adjustedPatternPosition(h);
					insertObjects(last.rect.x +  gap , y , COIN_PATTERN[ptrnIndex],Config.PWR_COIN);
					break;
				default:
					//spawn electrod obstacle
					int type=OBS_ALL[random.nextInt(OBS_ALL.length)];
					Electrods electrod=new Electrods((last.rect.x+gap), ceiling.rect.y+(ceiling.rect.height>>1),type,this);
					// Electrodes are centred on the runner, except OBS_ELECTROD_L_V, which is
					// pinned against either the ceiling or the floor.
					electrod.rect.y=adjustedPatternPosition(electrod.rect.height);
					if(type == Config.OBS_ELECTROD_L_V){
						//switch upper and lower electrod
						electrod.rect.y=(random.nextInt(2) == 0)?(ceiling.rect.height>>1): Controller.DIS_H - (floor.rect.height>>1) - electrod.rect.height; 						
					}
					obstacles.addElement(electrod);
			}
		}
	}
	

	
	/**
	 * For each FireBall, every other AttackableSprite whose bounds meet its collision rect is told
	 * it is attacked. Only when that call returns true is the FireBall told in turn.
	 */
	private void detectCollisionAmongAttacableSprites() {
		for (int j = 0; j < sprites.size(); j++) {
			Sprite missile = (Sprite) sprites.elementAt(j);
			if (missile instanceof FireBall) {
				for (int i = 0; i < sprites.size(); i++) {
					Sprite s = (Sprite) sprites.elementAt(i);
					if (!s.equals(missile) && s instanceof AttackableSprite&& 
							s.intersectWith(((FireBall) missile).getCollisionRect())
							&& ((AttackableSprite) s)
									.beingAttacked(missile)) {
						((AttackableSprite) missile).beingAttacked(s);
					}
				}
			}
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * in.veltafen.jpride.objects.AttackListener#attack(int, int, int, int,
	 * in.veltafen.jpride.objects.Sprite)
	 */
	public void attack(int x, int y, int inDirection,
			int weaponType, Sprite base) {
		// The world is the FireBall's listener, so its own attacks and removals come back here.
		FireBall fireBall = new FireBall(x, y, inDirection, weaponType, this);
		fireBall.setBase(base);
		sprites.addElement(fireBall);
	}

	/* (non-Javadoc)
	 * @see in.veltafen.jpride.objects.RemoveSpriteListener#removeSprite(in.veltafen.jpride.objects.Sprite)
	 */
	public void removeSprite(Sprite sprite) {
		// Counts a dodge for every FireBall or Electrods passed in, whatever caused the removal,
		// then drops it from both lists.
		if(sprite != null){
			if(sprite instanceof FireBall){
				++missileDodgeCount;
			}else if(sprite instanceof Electrods){
				++electrodDodgeCount;
			}
			sprites.removeElement(sprite);
			obstacles.removeElement(sprite);
		}
	}
	
	public Runner getRunner(){
		return runner;
	}

	public int getShieldCollected() {
		return 0; 
	}

	public int getMissileDodgeCount() {
		return missileDodgeCount;
	}

	public int getElectrodDodgeCount() {
		return electrodDodgeCount;
	}
	
}
