/*
 * Central static store for the game: resource file names, on-screen text, numeric codes for modes,
 * obstacles and colors, plus a mutable screen size and counters read across the app. Its helpers
 * turn percentages into pixel positions, wrap text by measured font width, draw that text centered
 * line by line, and load images from the jar root or a subfolder. loadBitmap fills the static
 * sprite arrays and scales each sprite by a factor derived from SCREEN_WIDTH and SCREEN_HEIGHT, so
 * those must be set before it runs. The help images, by contrast, load unscaled when the class is
 * first initialized.
 */
package in.veltafen.jpride.common;

import in.veltafen.jpride.midlet.MainMidlet;

import java.util.Random;
import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Holds only static members, so every value is one global copy shared by every caller, including
 * the mutable screen size, file names and gameCount.
 */
public class Config {

	public static String appName = "JetPackRide";

	public static final String blacktransparent = "trans_frame.png";

	/**
	 * Null until something assigns it; no code in this class does.
	 */
	public static  MainMidlet midlet;
	public static final String GAMESCREEN ="bg";
	public static String HOMESCREEN="homeScreen";
	public static String OBSTACLES_LARGE ="obstacles/large";
	public static String OBSTACLES_SMALL ="obstacles/small";
	public static String RUNNER ="runner";
	public static String SPLASHSCREEN ="splashScreen";


	public static final String GA_ID = "UA-XXXXXXXX-X";
	public static final String BannerID = "BANNER_ID";
	public static final String BillBoardID = "BILLBOARD_ID";

	public static final int RED=0x00ff0000;
	/**
	 * Both dimensions stay 0 until assigned. getX, getY and loadBitmap read them, so at 0 every
	 * percentage gives 0 and the sprite factor becomes min(0, 0) = 0.
	 */
	public static int SCREEN_WIDTH=0;
	public static int SCREEN_HEIGHT=0;
	public static final long GUID_PLAY=1000;
	public static final long GUID_PAUSE=1001;

	public static final long GUID_STOP_BGAPP=9999;


	public static final int GAME_OVER_KILLED=0;
	public static final int GAME_OVER_FALLEN=1;

	
	public static final int TYPE_CHALLENGE = 1;
	public static final int TYPE_TIMERMODE = 2;
	public static final int TYPE_CLASSIC = 3;
	
	/**
	 * Computed once from the current time in milliseconds when the class is initialized, so it
	 * stays the same for the rest of the run.
	 */
	public static final String SESSION_ID= String.valueOf(System.currentTimeMillis());
	
	public static int SPLASH_SCREEN_TIME = 2000;
	public static final String playbg = "game_bg.jpg";
	public static String play_bg="home1_bg.jpg";
	public static String splash = "splash.jpg";
	
	public static String serverUrl="http://log.server.example:8080//CommonService/log";
	public static String appWorldID="APP_WORLD_ID";
	/**
	 * Built once during class initialization from the value appWorldID holds at that moment.
	 * appWorldID is declared above, so it is already set here, but assigning appWorldID later does
	 * not change this final string.
	 */
	public static final String appworldUrl="http://appworld.blackberry.com/webstore/content/reviews/"+appWorldID;
	public static String splash_screen_bitmap="splash.jpg";
	public static final String BUBBLE_BURST_SOUND="/bubblesound.mp3";
	/**
	 * One generator shared by every caller of getRandomNumber, seeded by the default Random
	 * constructor.
	 */
	private static Random random=new Random();
	/**
	 * Returns an int from 0 to max - 1, so getRandomNumber(4) yields 0, 1, 2 or 3. max must be
	 * positive, or Random.nextInt throws IllegalArgumentException.
	 */
	public static int getRandomNumber(int max){
		return random.nextInt(max);
	}
	public static String home_bg="bg_home.jpg";
	public static String focusButton = "btn_play_focus.png";
	public static String unFocusButton = "btn_play.png";
	public static final String game_name_height="gamename-hight.jpg";
	public static final String POPUP_BG = "popup.png";
	public static String popup_focusButton = "btn_play_focus.png";
	public static final String popupunFocusButton = "btn_play.png";
	public static final String PIXEL_BITMAP_HEIGHT ="pixel_height.png";
	public static String tabButton="button1.png";
	public static String bubbleSelector="frame_focus.png";
	public static int gameCount=0;
	public static final int FOCUS_COLOR=0xffffff;
	public static final int NONFOCUS_COLOR=0x000000;
	public static final int POP_UP_TEXT_COLOR=0x000000;
	public static final String MORE_APPS_URL="http://appworld.blackberry.com/webstore/vendor/2004/?lang=en";
	public static final String HOME_SOUND = "/home_screen_sound.mp3";
	public static final int AD_MANAGER_HEIGHT = 55;
	public static  int MAX_LANES = 0;
	public static String[] reviewMessage = {"Liked it?","Please leave a 5 star review."};
	public static  String  reviewLaterMessage = "You can give review from menu";

	public static final String TOP_SCORE = "Top Scores";
	public static final String HELP = "Help";
	public static final String PLAY_TEXT = "New Game";
	public static final String SCORES = "Scores";
	public static final String MORE_APPS = "More Apps";
	public static final String RESUME = "Resume";
	public static final String SCORE = "Score: ";
	public static final String EXIT_MSG = "Are you sure you want to exit?";
	public static final String NO_TEXT = "No";
	public static final String YES_TEXT = "Yes";
	public static final String EXIT_TEXT = "Exit";
	public static final String LATER_TEXT = "Later";
	public static final String LEAVE_REVIEW_TEXT = "Leave Review";
	public static final String LIKED_IT_TEXT = "Liked It!!!";
	public static final String LEAVE_5STAR_REVIEW_TEXT = "Please leave 5 star review.";
	public static final String DISABLE_SOUND_TEXT = "Disable Sound";
	public static final String ENABLE_SOUND_TEXT = "Enable Sound";
	public static final String REPLAY_TEXT = "Replay";


	public static final String CONGRATS_TEXT = "Congratulations!!!";


	public static final String BEAT_SCORE_TEXT = "You beat previous high score.";

	public static final String PREVIOUS_SCORE = "Previous Score: ";

	public static final String HIGH_SCORE = "High Score: ";

	public static final String BEST_TEXT = "Best: ";

	public static final String YOU_LOSE = "You Lose!!!!";

	public static final String SCORE_TEXT = "Score: ";

	public static final String OK_TEXT = "Ok";


	public static final String HELP_GOAL_HEADER = "Goal";


	public static final String HELP_GOAL ="The Rider runs on the ground. Evade obstacles and stack up your score." ;


	public static final String HELP_1_HEADER = "Controls";


	public static final String HELP_1_1_BITMAP = "help_space.png";


	public static final String HELP_1_1_TEXT = "Press SPACE or TAP on the screen to fly the rider.";


	public static final String HELP_2_HEADER = "Powers";

	public static final String HELP_2_1_BITMAP = "coin.png";

	public static final String HELP_2_1_TEXT = "Redeem 2000 coins to get one life.";


	public static final String HELP_2_2_BITMAP = "jetfall_1.png";


	public static final String HELP_2_2_TEXT ="Jetpack: Jetpack makes the rider fly off the ground." ;


	public static final String HELP_3_HEADER = "Obstacles";


	public static final String HELP_3_1_BITMAP = "current_s_h_2x3.png";


	public static final String HELP_3_1_TEXT = "Electrodes: Avoid electrodes to continue playing";


	public static final String HELP_3_2_BITMAP ="rocket_1.png";


	public static final String HELP_3_2_TEXT ="Missiles: Avoid missiles to save life.";

	/**
	 * Indexed in step with helpImages: entry i of one belongs with entry i of the other, and both
	 * hold six entries. Adding a help item means adding to both arrays at the same index.
	 */
	public static String[] helpText ={HELP_GOAL,
		HELP_1_1_TEXT,
		HELP_2_1_TEXT,
		HELP_2_2_TEXT,
		HELP_3_1_TEXT,
		HELP_3_2_TEXT

	};

	/**
	 * Filled while the class is initialized, before loadBitmap and without scaling. The first slot
	 * is null because the goal text has no picture. RUNNER and OBSTACLES_SMALL are non-final and
	 * declared above, so they already hold their folder names here; moved below this array they
	 * would still be null, and the path would contain the word null. A missing file only leaves
	 * its slot null, because getImage and getFolderImage catch the failure.
	 */
	public static Image[] helpImages={null,
		getImage(HELP_1_1_BITMAP),
		getImage(HELP_2_1_BITMAP),
		getFolderImage(RUNNER, HELP_2_2_BITMAP),
		getFolderImage(OBSTACLES_SMALL, HELP_3_1_BITMAP),
		getImage(HELP_3_2_BITMAP)


	};


	public static final String REDEEM_COINS = "You can resume from here by redeeming your 2000 coins.";
	public static final String ENABLE_NOTIFICATION_TEXT = "Enable Notification";
	public static final String NOTIFICATION_TIME_TEXT = "Notification Time"; 
	public static final String DISABLE_NOTIFICATION_TEXT = "Disable Notification";
	public static final String FEEDBACK_TEXT = "Feedback";
	public static final String TOTAL_TEXT = "Total Coins :";


	public static final String COLLECTED_TEXT = "Collected";

	public static final String GAME_OVER_TEXT = "Game Over";

	public static final String SOUND_FOCUS_ENABLE = "sound_on_focus.png";
	public static final String SOUND_FOCUS_DISABLE = "sound_off_focus.png";
	public static final String SOUND_ENABLE = "sound_on.png";
	public static final String SOUND_DISABLE = "sound_off.png";
	public static final int WATER_COLOR=0x97E4FF;

	public static final String BG_SOUND = "BGSound.mp3";
	public static final String SOUND_WIN = "win.mp3";
	public static final String SOUND_LOOSE = "gameover.mp3";
	public static final String SOUND_JUMP = "jump.mp3";

	
	public static final int INITIAL_ROCKETS=3;
	public static final int LIFE_SHIELD_APPEAR_COUNTER=240;
	/**
	 * Obstacle codes 1 to 9 and the coin code 10 are all distinct, so one int tells every item
	 * kind apart.
	 */
	public static final int OBS_ELECTROD_S_H=1;
	public static final int OBS_ELECTROD_S_V=2;
	public static final int OBS_ELECTROD_S_R=3;
	public static final int OBS_ELECTROD_S_L=4;
	public static final int OBS_ELECTROD_L_H=5;
	public static final int OBS_ELECTROD_L_V=6;
	public static final int OBS_ELECTROD_L_R=7;
	public static final int OBS_ELECTROD_L_L=8;
	public static final int OBS_MISSILE=9;
	public static final int PWR_COIN=10;


	/**
	 * These sprite fields stay null until loadBitmap assigns them.
	 */
	public static Image[][] RUNNER_FRAMES;
	public static Image[][] ELECTRODS_S;
	public static Image[][] ELECTRODS_L;	
	public static Image BG;
	public static Image[] COIN;
	public static Image CEILING;
	public static Image FLOORING;
	public static Image[] ROCKET;
	public static Image[] JET_FALL;
	public static final int COIN_APPLE_COUNT = 10;
	/**
	 * The help text and REDEEM_COINS spell out 2000 as literal text, so changing this value does
	 * not change what the player reads.
	 */
	public static final long NUM_COIN_REDEEMABLE_TO_LIFE = 2000;
	public static Image[] EXPLOSION;
	public static final int MAX_COINS_TO_EARN_IN_DAY=1000;

	/**
	 * Splits text into lines no wider than areaWidth by trying one more word at a time and
	 * measuring from the current line start with font.substringWidth. Lines keep their trailing
	 * space. Null text gives an empty Vector, and an empty string gives one empty line. A word
	 * wider than areaWidth is never split; it ends up on a line of its own. Example, when only
	 * "ab" fits: "ab cd" becomes "ab " and "cd".
	 */
	static Vector wrap(String text, Font font, int areaWidth)
	{
		Vector result = new Vector();
		if (text == null) { return result; }

		// off is where the current line starts. prev is the index just before the next unmeasured
		// part, either the space after the last fitting word or the final char. next_prev is the
		// end of the word being tried. Starting both at -1 makes the first try begin at index 0.
		boolean next = true;
		int off = 0;
		int prev = -1;
		int next_prev = -1;

		while(next) {
			int lineWidth;
			// advance word by word until the line would overflow or the text ends
			do {
				prev = next_prev;
				// Reaching the final character ends the whole wrap. For an empty string, length -
				// 1 is -1, which equals the starting prev, so the loop ends at once and adds one
				// empty line.
				if (prev == text.length()-1) { next = false; break; }
				next_prev = text.indexOf(' ', prev+1);
				if (next_prev == -1) { next_prev = text.length()-1; }
				// The measured width runs from off up to, but not including, a space at next_prev,
				// so the space at the break point is not counted; a closing word is measured whole.
				lineWidth = font.substringWidth(text, off, next_prev - off + (text.charAt(next_prev) == ' ' ? 0 : 1));
			} while (lineWidth <= areaWidth);
			// prev + 1 is just past the space after the last fitting word, so the line keeps that
			// space. When the very first word of the text does not fit, prev is still -1 and the
			// first line is empty.
			String line = text.substring(off, prev+1);
			result.addElement(line);
			// The next line starts after that space. next_prev still points at the end of the word
			// that overflowed, so the inner loop's first step takes that word onto the new line
			// without measuring it alone; this is why an over-wide word still lands on a line.
			off = prev+1;
		}
		return result;
	}

	/**
	 * Casts toward zero, which matches floor only for non-negative values: 64.032 gives 64, but
	 * -2.5 gives -2.
	 */
	public static  int floor(double number) {
		return (int) number;
	}

	/**
	 * Percentage of SCREEN_HEIGHT using integer division. On a 480-pixel height, getY(13) is 6240
	 * / 100 = 62, with the remainder dropped.
	 */
	public static int getY(int percentage_height){
		return (SCREEN_HEIGHT * percentage_height) / 100;
	}

	/**
	 * Same as getY but for SCREEN_WIDTH: on a 360-pixel width, getX(25) is 9000 / 100 = 90.
	 */
	public static int getX(int percentage_width){
		return (SCREEN_WIDTH * percentage_width) / 100;
	}
	
	/**
	 * Sets the font on the context, wraps str to width with wrap, and draws each line one font
	 * height below the previous one, starting at y. Returns the y just below the last line, so a
	 * caller can stack further text there. A null str draws nothing and returns y unchanged.
	 */
	public static int drawMultilineString(Graphics context,Font f,String str,int x,int y,int justification,int width)
	{
		context.setFont(f);

		Vector v = wrap(str, f, width);
		for (int i = 0; i < v.size(); i++)
		{
			int liney = y+i*f.getHeight();
			// Each line is shifted right by half its unused width inside the box that starts at x,
			// so a 120-pixel line in a 200-pixel box is drawn at x + 40. The trailing space that
			// wrap leaves on a line counts toward its width. justification is passed through as
			// the anchor.
			context.drawString((String) v.elementAt(i), x+(width-context.getFont().stringWidth((String) v.elementAt(i)))/2, liney, justification);
		}

		// Three lines in a 16-pixel-high font starting at y = 50 return 50 + 3 * 16 = 98.
		return y + v.size() * f.getHeight();
	}

	/**
	 * Holds the factor from the latest calculateAspectRatioFit call; callers use the returned
	 * value.
	 */
	static float ratio;

	/**
	 * Loads every game sprite and stores the results in the static arrays, in the order written
	 * here. Sprites go through scaleBitmap, so all share one factor derived from SCREEN_WIDTH and
	 * SCREEN_HEIGHT, which must already be set. If a file handed to scaleBitmap is missing,
	 * getImage returns null and reading its width throws. The method then stops, and the arrays
	 * after that point keep their previous value. Calling it again reloads and rescales
	 * everything.
	 */
	public static void loadBitmap(){
		EXPLOSION=new Image[]{		
				scaleBitmap(Config.SCREEN_WIDTH,Config.SCREEN_HEIGHT,getImage("blast_1.png")),
				scaleBitmap(Config.SCREEN_WIDTH,Config.SCREEN_HEIGHT,getImage("blast_2.png")),
				scaleBitmap(Config.SCREEN_WIDTH,Config.SCREEN_HEIGHT,getImage("blast_3.png")),
				scaleBitmap(Config.SCREEN_WIDTH,Config.SCREEN_HEIGHT,getImage("blast_4.png")),
				scaleBitmap(Config.SCREEN_WIDTH,Config.SCREEN_HEIGHT,getImage("blast_5.png"))

		};

		JET_FALL=new Image[]{
				scaleBitmap(Config.SCREEN_WIDTH,Config.SCREEN_HEIGHT,getFolderImage(RUNNER, "jetfall_1.png")),
				scaleBitmap(Config.SCREEN_WIDTH,Config.SCREEN_HEIGHT,getFolderImage(RUNNER, "jetfall_2.png")),
				scaleBitmap(Config.SCREEN_WIDTH,Config.SCREEN_HEIGHT,getFolderImage(RUNNER, "jetfall_3.png")),
				scaleBitmap(Config.SCREEN_WIDTH,Config.SCREEN_HEIGHT,getFolderImage(RUNNER, "jetfall_4.png")),
				scaleBitmap(Config.SCREEN_WIDTH,Config.SCREEN_HEIGHT,getFolderImage(RUNNER, "jetfall_5.png")),
				scaleBitmap(Config.SCREEN_WIDTH,Config.SCREEN_HEIGHT,getFolderImage(RUNNER, "jetfall_6.png")),
				scaleBitmap(Config.SCREEN_WIDTH,Config.SCREEN_HEIGHT,getFolderImage(RUNNER, "jetfall_7.png"))
		};
		ROCKET=new Image[]{
				scaleBitmap(Config.SCREEN_WIDTH,Config.SCREEN_HEIGHT,getImage("rocket_1.png")),
				scaleBitmap(Config.SCREEN_WIDTH,Config.SCREEN_HEIGHT,getImage("rocket_2.png"))
		};

		// Floor and ceiling are stretched to the full width and a fixed share of the height,
		// ignoring their aspect ratio. At height 480 the floor is floor(64.032) = 64 pixels and
		// the ceiling floor(63.984) = 63.
		FLOORING=ScaleImage.CreateScaledImage(getFolderImage(GAMESCREEN, "bg_base.png"), SCREEN_WIDTH, floor(SCREEN_HEIGHT*13.34/100));
		CEILING=ScaleImage.CreateScaledImage(getFolderImage(GAMESCREEN, "bg_roof.png"), SCREEN_WIDTH, floor(SCREEN_HEIGHT*13.33/100));
		COIN=new Image[]{
				scaleBitmap(SCREEN_WIDTH,SCREEN_HEIGHT,getImage("coin.png")),
		};

		// The background is stretched to exactly the screen size rather than scaled by the sprite
		// factor.
		BG=ScaleImage.CreateScaledImage(getFolderImage(GAMESCREEN, "bg_layer1.png"),SCREEN_WIDTH,SCREEN_HEIGHT);

		// Row 0 holds the run frames, with run_1 loaded twice so it fills two of four slots. Row 1
		// holds the ten fly frames and row 2 the seven die frames. The rows differ in length, so
		// code stepping through a row must use that row's own length.
		RUNNER_FRAMES=new Image[][]{
				//run
				{
					scaleBitmap(Config.SCREEN_WIDTH,Config.SCREEN_HEIGHT,getFolderImage(RUNNER, "run_1.png")),
					scaleBitmap(Config.SCREEN_WIDTH,Config.SCREEN_HEIGHT,getFolderImage(RUNNER, "run_1.png")),
					scaleBitmap(Config.SCREEN_WIDTH,Config.SCREEN_HEIGHT,getFolderImage(RUNNER, "run_2.png")),
					scaleBitmap(Config.SCREEN_WIDTH,Config.SCREEN_HEIGHT,getFolderImage(RUNNER, "run_3.png"))},
					//fly
					{	scaleBitmap(Config.SCREEN_WIDTH,Config.SCREEN_HEIGHT,getFolderImage(RUNNER, "fly_1.png")),
						scaleBitmap(Config.SCREEN_WIDTH,Config.SCREEN_HEIGHT,getFolderImage(RUNNER, "fly_2.png")),
						scaleBitmap(Config.SCREEN_WIDTH,Config.SCREEN_HEIGHT,getFolderImage(RUNNER, "fly_3.png")),
						scaleBitmap(Config.SCREEN_WIDTH,Config.SCREEN_HEIGHT,getFolderImage(RUNNER, "fly_4.png")),
						scaleBitmap(Config.SCREEN_WIDTH,Config.SCREEN_HEIGHT,getFolderImage(RUNNER, "fly_5.png")),
						scaleBitmap(Config.SCREEN_WIDTH,Config.SCREEN_HEIGHT,getFolderImage(RUNNER, "fly_6.png")),
						scaleBitmap(Config.SCREEN_WIDTH,Config.SCREEN_HEIGHT,getFolderImage(RUNNER, "fly_7.png")),
						scaleBitmap(Config.SCREEN_WIDTH,Config.SCREEN_HEIGHT,getFolderImage(RUNNER, "fly_8.png")),
						scaleBitmap(Config.SCREEN_WIDTH,Config.SCREEN_HEIGHT,getFolderImage(RUNNER, "fly_9.png")),
						scaleBitmap(Config.SCREEN_WIDTH,Config.SCREEN_HEIGHT,getFolderImage(RUNNER, "fly_10.png"))

					},
					//die
					{
						scaleBitmap(Config.SCREEN_WIDTH,Config.SCREEN_HEIGHT,getFolderImage(RUNNER, "die_1.png")),
						scaleBitmap(Config.SCREEN_WIDTH,Config.SCREEN_HEIGHT,getFolderImage(RUNNER, "die_2.png")),
						scaleBitmap(Config.SCREEN_WIDTH,Config.SCREEN_HEIGHT,getFolderImage(RUNNER, "die_3.png")),
						scaleBitmap(Config.SCREEN_WIDTH,Config.SCREEN_HEIGHT,getFolderImage(RUNNER, "die_4.png")),
						scaleBitmap(Config.SCREEN_WIDTH,Config.SCREEN_HEIGHT,getFolderImage(RUNNER, "die_5.png")),
						scaleBitmap(Config.SCREEN_WIDTH,Config.SCREEN_HEIGHT,getFolderImage(RUNNER, "die_6.png")),
						scaleBitmap(Config.SCREEN_WIDTH,Config.SCREEN_HEIGHT,getFolderImage(RUNNER, "die_7.png"))
					}
		};

		// Four rows of eight frames each, in the order the file names show: h, r1, r2, v. Within a
		// row the 2x3 and 4x3 files are each loaded three times, so those two images fill six of
		// the eight slots; each repeat loads and scales the file again.
		ELECTRODS_S=new Image[][]{
				//OBS_ELECTROD_H
				{
					scaleBitmap(Config.SCREEN_WIDTH,Config.SCREEN_HEIGHT,getFolderImage(OBSTACLES_SMALL, "current_s_h_1.png")),
					scaleBitmap(Config.SCREEN_WIDTH,Config.SCREEN_HEIGHT,getFolderImage(OBSTACLES_SMALL, "current_s_h_2x3.png")),
					scaleBitmap(Config.SCREEN_WIDTH,Config.SCREEN_HEIGHT,getFolderImage(OBSTACLES_SMALL, "current_s_h_2x3.png")),
					scaleBitmap(Config.SCREEN_WIDTH,Config.SCREEN_HEIGHT,getFolderImage(OBSTACLES_SMALL, "current_s_h_2x3.png")),
					scaleBitmap(Config.SCREEN_WIDTH,Config.SCREEN_HEIGHT,getFolderImage(OBSTACLES_SMALL, "current_s_h_3.png")),
					scaleBitmap(Config.SCREEN_WIDTH,Config.SCREEN_HEIGHT,getFolderImage(OBSTACLES_SMALL, "current_s_h_4x3.png")),
					scaleBitmap(Config.SCREEN_WIDTH,Config.SCREEN_HEIGHT,getFolderImage(OBSTACLES_SMALL, "current_s_h_4x3.png")),
					scaleBitmap(Config.SCREEN_WIDTH,Config.SCREEN_HEIGHT,getFolderImage(OBSTACLES_SMALL, "current_s_h_4x3.png")),

				},
				//OBS_ELECTROD_R1
				{
					scaleBitmap(Config.SCREEN_WIDTH,Config.SCREEN_HEIGHT,getFolderImage(OBSTACLES_SMALL, "current_s_r1_1.png")),
					scaleBitmap(Config.SCREEN_WIDTH,Config.SCREEN_HEIGHT,getFolderImage(OBSTACLES_SMALL, "current_s_r1_2x3.png")),
					scaleBitmap(Config.SCREEN_WIDTH,Config.SCREEN_HEIGHT,getFolderImage(OBSTACLES_SMALL, "current_s_r1_2x3.png")),
					scaleBitmap(Config.SCREEN_WIDTH,Config.SCREEN_HEIGHT,getFolderImage(OBSTACLES_SMALL, "current_s_r1_2x3.png")),
					scaleBitmap(Config.SCREEN_WIDTH,Config.SCREEN_HEIGHT,getFolderImage(OBSTACLES_SMALL, "current_s_r1_3.png")),
					scaleBitmap(Config.SCREEN_WIDTH,Config.SCREEN_HEIGHT,getFolderImage(OBSTACLES_SMALL, "current_s_r1_4x3.png")),
					scaleBitmap(Config.SCREEN_WIDTH,Config.SCREEN_HEIGHT,getFolderImage(OBSTACLES_SMALL, "current_s_r1_4x3.png")),
					scaleBitmap(Config.SCREEN_WIDTH,Config.SCREEN_HEIGHT,getFolderImage(OBSTACLES_SMALL, "current_s_r1_4x3.png"))


				},

				//OBS_ELECTROD_R2
				{
					scaleBitmap(Config.SCREEN_WIDTH,Config.SCREEN_HEIGHT,getFolderImage(OBSTACLES_SMALL, "current_s_r2_1.png")),
					scaleBitmap(Config.SCREEN_WIDTH,Config.SCREEN_HEIGHT,getFolderImage(OBSTACLES_SMALL, "current_s_r2_2x3.png")),
					scaleBitmap(Config.SCREEN_WIDTH,Config.SCREEN_HEIGHT,getFolderImage(OBSTACLES_SMALL, "current_s_r2_2x3.png")),
					scaleBitmap(Config.SCREEN_WIDTH,Config.SCREEN_HEIGHT,getFolderImage(OBSTACLES_SMALL, "current_s_r2_2x3.png")),
					scaleBitmap(Config.SCREEN_WIDTH,Config.SCREEN_HEIGHT,getFolderImage(OBSTACLES_SMALL, "current_s_r2_3.png")),
					scaleBitmap(Config.SCREEN_WIDTH,Config.SCREEN_HEIGHT,getFolderImage(OBSTACLES_SMALL, "current_s_r2_4x3.png")),
					scaleBitmap(Config.SCREEN_WIDTH,Config.SCREEN_HEIGHT,getFolderImage(OBSTACLES_SMALL, "current_s_r2_4x3.png")),
					scaleBitmap(Config.SCREEN_WIDTH,Config.SCREEN_HEIGHT,getFolderImage(OBSTACLES_SMALL, "current_s_r2_4x3.png")),

				},

				//OBS_ELECTROD_V
				{
					scaleBitmap(Config.SCREEN_WIDTH,Config.SCREEN_HEIGHT,getFolderImage(OBSTACLES_SMALL, "current_s_v_1.png")),
					scaleBitmap(Config.SCREEN_WIDTH,Config.SCREEN_HEIGHT,getFolderImage(OBSTACLES_SMALL, "current_s_v_2x3.png")),
					scaleBitmap(Config.SCREEN_WIDTH,Config.SCREEN_HEIGHT,getFolderImage(OBSTACLES_SMALL, "current_s_v_2x3.png")),
					scaleBitmap(Config.SCREEN_WIDTH,Config.SCREEN_HEIGHT,getFolderImage(OBSTACLES_SMALL, "current_s_v_2x3.png")),
					scaleBitmap(Config.SCREEN_WIDTH,Config.SCREEN_HEIGHT,getFolderImage(OBSTACLES_SMALL, "current_s_v_3.png")),
					scaleBitmap(Config.SCREEN_WIDTH,Config.SCREEN_HEIGHT,getFolderImage(OBSTACLES_SMALL, "current_s_v_4x3.png")),
					scaleBitmap(Config.SCREEN_WIDTH,Config.SCREEN_HEIGHT,getFolderImage(OBSTACLES_SMALL, "current_s_v_4x3.png")),
					scaleBitmap(Config.SCREEN_WIDTH,Config.SCREEN_HEIGHT,getFolderImage(OBSTACLES_SMALL, "current_s_v_4x3.png"))
				}
		};


		// Same four-row, eight-frame layout as ELECTRODS_S, taken from the large obstacle folder.
		ELECTRODS_L=new Image[][]{
				//OBS_ELECTROD_H
				{
					scaleBitmap(Config.SCREEN_WIDTH,Config.SCREEN_HEIGHT,getFolderImage(OBSTACLES_LARGE, "current_l_h_1.png")),
					scaleBitmap(Config.SCREEN_WIDTH,Config.SCREEN_HEIGHT,getFolderImage(OBSTACLES_LARGE, "current_l_h_2x3.png")),
					scaleBitmap(Config.SCREEN_WIDTH,Config.SCREEN_HEIGHT,getFolderImage(OBSTACLES_LARGE, "current_l_h_2x3.png")),
					scaleBitmap(Config.SCREEN_WIDTH,Config.SCREEN_HEIGHT,getFolderImage(OBSTACLES_LARGE, "current_l_h_2x3.png")),
					scaleBitmap(Config.SCREEN_WIDTH,Config.SCREEN_HEIGHT,getFolderImage(OBSTACLES_LARGE, "current_l_h_3.png")),
					scaleBitmap(Config.SCREEN_WIDTH,Config.SCREEN_HEIGHT,getFolderImage(OBSTACLES_LARGE, "current_l_h_4x3.png")),
					scaleBitmap(Config.SCREEN_WIDTH,Config.SCREEN_HEIGHT,getFolderImage(OBSTACLES_LARGE, "current_l_h_4x3.png")),
					scaleBitmap(Config.SCREEN_WIDTH,Config.SCREEN_HEIGHT,getFolderImage(OBSTACLES_LARGE, "current_l_h_4x3.png")),

				},
				//OBS_ELECTROD_R1
				{
					scaleBitmap(Config.SCREEN_WIDTH,Config.SCREEN_HEIGHT,getFolderImage(OBSTACLES_LARGE, "current_l_r1_1.png")),
					scaleBitmap(Config.SCREEN_WIDTH,Config.SCREEN_HEIGHT,getFolderImage(OBSTACLES_LARGE, "current_l_r1_2x3.png")),
					scaleBitmap(Config.SCREEN_WIDTH,Config.SCREEN_HEIGHT,getFolderImage(OBSTACLES_LARGE, "current_l_r1_2x3.png")),
					scaleBitmap(Config.SCREEN_WIDTH,Config.SCREEN_HEIGHT,getFolderImage(OBSTACLES_LARGE, "current_l_r1_2x3.png")),
					scaleBitmap(Config.SCREEN_WIDTH,Config.SCREEN_HEIGHT,getFolderImage(OBSTACLES_LARGE, "current_l_r1_3.png")),
					scaleBitmap(Config.SCREEN_WIDTH,Config.SCREEN_HEIGHT,getFolderImage(OBSTACLES_LARGE, "current_l_r1_4x3.png")),
					scaleBitmap(Config.SCREEN_WIDTH,Config.SCREEN_HEIGHT,getFolderImage(OBSTACLES_LARGE, "current_l_r1_4x3.png")),
					scaleBitmap(Config.SCREEN_WIDTH,Config.SCREEN_HEIGHT,getFolderImage(OBSTACLES_LARGE, "current_l_r1_4x3.png"))

				},

				//OBS_ELECTROD_R2
				{
					scaleBitmap(Config.SCREEN_WIDTH,Config.SCREEN_HEIGHT,getFolderImage(OBSTACLES_LARGE, "current_l_r2_1.png")),
					scaleBitmap(Config.SCREEN_WIDTH,Config.SCREEN_HEIGHT,getFolderImage(OBSTACLES_LARGE, "current_l_r2_2x3.png")),
					scaleBitmap(Config.SCREEN_WIDTH,Config.SCREEN_HEIGHT,getFolderImage(OBSTACLES_LARGE, "current_l_r2_2x3.png")),
					scaleBitmap(Config.SCREEN_WIDTH,Config.SCREEN_HEIGHT,getFolderImage(OBSTACLES_LARGE, "current_l_r2_2x3.png")),
					scaleBitmap(Config.SCREEN_WIDTH,Config.SCREEN_HEIGHT,getFolderImage(OBSTACLES_LARGE, "current_l_r2_3.png")),
					scaleBitmap(Config.SCREEN_WIDTH,Config.SCREEN_HEIGHT,getFolderImage(OBSTACLES_LARGE, "current_l_r2_4x3.png")),
					scaleBitmap(Config.SCREEN_WIDTH,Config.SCREEN_HEIGHT,getFolderImage(OBSTACLES_LARGE, "current_l_r2_4x3.png")),
					scaleBitmap(Config.SCREEN_WIDTH,Config.SCREEN_HEIGHT,getFolderImage(OBSTACLES_LARGE, "current_l_r2_4x3.png")),

				},

				//OBS_ELECTROD_V
				{
					scaleBitmap(Config.SCREEN_WIDTH,Config.SCREEN_HEIGHT,getFolderImage(OBSTACLES_LARGE, "current_l_v_1.png")),
					scaleBitmap(Config.SCREEN_WIDTH,Config.SCREEN_HEIGHT,getFolderImage(OBSTACLES_LARGE, "current_l_v_2x3.png")),
					scaleBitmap(Config.SCREEN_WIDTH,Config.SCREEN_HEIGHT,getFolderImage(OBSTACLES_LARGE, "current_l_v_2x3.png")),
					scaleBitmap(Config.SCREEN_WIDTH,Config.SCREEN_HEIGHT,getFolderImage(OBSTACLES_LARGE, "current_l_v_2x3.png")),
					scaleBitmap(Config.SCREEN_WIDTH,Config.SCREEN_HEIGHT,getFolderImage(OBSTACLES_LARGE, "current_l_v_3.png")),
					scaleBitmap(Config.SCREEN_WIDTH,Config.SCREEN_HEIGHT,getFolderImage(OBSTACLES_LARGE, "current_l_v_4x3.png")),
					scaleBitmap(Config.SCREEN_WIDTH,Config.SCREEN_HEIGHT,getFolderImage(OBSTACLES_LARGE, "current_l_v_4x3.png")),
					scaleBitmap(Config.SCREEN_WIDTH,Config.SCREEN_HEIGHT,getFolderImage(OBSTACLES_LARGE, "current_l_v_4x3.png"))
				}
		};



	}

	/**
	 * Loads a resource from the jar root by prefixing "/". On any failure it prints the stack
	 * trace and returns null, so callers must cope with null.
	 */
	public static Image getImage(String filename) {
		try {
			return Image.createImage("/" + filename);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	} 

	/**
	 * Works like getImage but under a folder: getFolderImage("runner", "run_1.png") loads
	 * "/runner/run_1.png". Failures also give null.
	 */
	public static Image getFolderImage(String folder,String filename) {
		try {
			return Image.createImage("/" +folder+"/"+ filename);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	} 

	/**
	 * Sprites keep their aspect ratio and are multiplied by the same factor, a whole number from
	 * 320x240 up, so there the result is an exact multiple of the source size. The bitmap must not
	 * be null, because its width is read directly.
	 */
	public static Image scaleBitmap(int  targetScreenwidth,int targetScreenHeight ,Image bitmap){
		float scaleFactor=calculateAspectRatioFit(targetScreenwidth,targetScreenHeight);

		// Both sides are cut toward zero after scaling: at factor 0.8125 a 40x30 sprite becomes
		// 32x24, from 32.5 and 24.375.
		return ScaleImage.CreateScaledImage(bitmap, (int)(bitmap.getWidth()*scaleFactor), (int)(bitmap.getHeight()*scaleFactor)); 
	}

	/**
	 * From 320x240 up the factor is a whole number: 480x360 gives 1 and 640x480 gives 2, while a
	 * smaller screen keeps its fraction, so 240x260 gives min(0.8125, 1) = 0.8125.
	 * Sizes are compared in either orientation, so portrait screens use the same 320x240 baseline.
	 */
	public static float calculateAspectRatioFit(int srcWidth,int srcHeight ) {

		// A square screen takes the else branch: 480x480 gives min(1.5, 2) = 1.5, which is later
		// truncated to 1.
		if(srcWidth > srcHeight){
			ratio = Math.min(srcWidth / 320f, srcHeight / 240f); 

		}else{
			ratio = Math.min(srcHeight / 320f, srcWidth / 240f); 
		}
		// Truncated only from 1 up, so 480x360's min(1.5, 1.5) becomes 1.
		if (ratio > 1) {
			ratio = (int) ratio;
		}

		// Exactly 320x240 gives 1, which the truncation leaves as is because 1 is not greater than
		// 1.
		return ratio;
	}

}
